/*
 * Shared base of the location kinds: the id comes from AbstractPersistable, the name and
 * coordinates live here, and each subclass computes distance. Reading JSON into the abstract type
 * goes through PropertyPresentDeserializer, which yields an AirLocation when an airLocation key is
 * present and a RoadLocation otherwise. The subclasses opt out of it, so each reads by its own
 * properties.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.location;

import com.torverix.core.sdk.dr.integration.vrp.domain.AbstractPersistable;
import com.torverix.core.sdk.dr.integration.vrp.domain.PropertyPresentDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * A named place by its coordinates. Subclasses tell how far it is to another location. JSON is
 * read through PropertyPresentDeserializer, which picks the subclass.
 */
@JsonDeserialize(using = PropertyPresentDeserializer.class)
public abstract class Location extends AbstractPersistable {

    protected String name;
    protected double latitude;
    protected double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * @return the distance to the location in meters
     */
    public abstract long getDistanceTo(Location location);
}
