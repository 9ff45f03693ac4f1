/*
 * Start and end point of the vehicles; distance from it is measured by its location, whose class
 * picks air or road distance.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;

/**
 * Where a vehicle starts and ends its route.
 */
public class Depot extends AbstractPersistable {

    protected Location location;

    public Depot(long id, Location location) {
        super(id);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public long getDistanceTo(Standstill standstill) {
        return location.getDistanceTo(standstill.getLocation());
    }
}
