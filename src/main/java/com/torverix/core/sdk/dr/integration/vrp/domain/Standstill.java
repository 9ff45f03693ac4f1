/*
 * Lets customer chains start at a vehicle: vehicles and customers both answer for location,
 * distance, owning vehicle and the customer after them, so a route is walked the same way from any
 * node.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;

/**
 * A place in a vehicle's chain: the vehicle itself at its start, then its customers in visiting
 * order.
 */
@PlanningEntity
public interface Standstill {

    /**
     * @return the customer visited next, null at the end of the chain; kept by the solver
     */
    @InverseRelationShadowVariable(sourceVariableName = "previousStandstill")
    Customer getNextCustomer();

    /**
     * Set by the solver when a customer moves after this node; setting it by hand moves nothing
     * else.
     */
    void setNextCustomer(Customer nextCustomer);

    /**
     * @return the vehicle whose chain this is in, null while unassigned
     */
    Vehicle getVehicle();

    Location getLocation();

    /**
     * @return the driving distance from here to the standstill
     */
    long getDistanceTo(Standstill standstill);
}
