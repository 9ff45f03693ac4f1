/*
 * A delivery, with location, demand and due time, whose route position is the chained variable
 * previousStandstill. The solver points it at a vehicle to start that vehicle's chain, or at
 * another customer to follow it. From that variable the solver derives vehicle, the chain's
 * anchor, and nextCustomer, its inverse, so walking nextCustomer from a vehicle gives the visiting
 * order.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

/**
 * A delivery the solver places in a vehicle's chain, after that vehicle or after another customer.
 */
@PlanningEntity
public class Customer extends AbstractPersistable implements Standstill {

    protected Location location;
    protected Double demand;
    /**
     * The delivery time in milliseconds; its weekday must match the vehicle's time slot.
     */
    protected long readyTime;

    /**
     * Values come from both ranges; as a chained variable, each standstill has at most one
     * customer after it and every chain leads back to a vehicle.
     */
    @PlanningVariable(valueRangeProviderRefs = {"vehicleRange", "customerRange"},
            graphType = PlanningVariableGraphType.CHAINED)
    protected Standstill previousStandstill;

    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    protected Vehicle vehicle;

    /**
     * Kept by the solver through the inverse shadow declared on Standstill; tests that build
     * chains by hand set it themselves.
     */
    protected Customer nextCustomer;

    public Customer(long id, Location location, Double demand, long readyTime) {
        super(id);
        this.location = location;
        this.demand = demand;
        this.readyTime = readyTime;
    }

    /**
     * For the solver's planning clone.
     */
    public Customer() {
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public long getDistanceTo(Standstill standstill) {
        // Delegates to the location, so its class decides whether this is air or road distance.
        return location.getDistanceTo(standstill.getLocation());
    }

    public Double getDemand() {
        return demand;
    }

    public long getReadyTime() {
        return readyTime;
    }

    public Standstill getPreviousStandstill() {
        return previousStandstill;
    }

    public void setPreviousStandstill(Standstill previousStandstill) {
        this.previousStandstill = previousStandstill;
    }

    @Override
    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public Customer getNextCustomer() {
        return nextCustomer;
    }

    @Override
    public void setNextCustomer(Customer nextCustomer) {
        this.nextCustomer = nextCustomer;
    }
}
