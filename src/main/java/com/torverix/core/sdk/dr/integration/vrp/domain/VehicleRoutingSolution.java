/*
 * Holds the solver's input and output: vehicles stay fixed, customers are the entities it moves,
 * and score holds the result once solved.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/**
 * A routing problem, and once solved its plan: each customer placed in a vehicle's chain.
 */
@PlanningSolution
public class VehicleRoutingSolution {

    /**
     * Also the "vehicleRange" values, so a customer's previousStandstill may be a vehicle, making
     * it that vehicle's first stop.
     */
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = "vehicleRange")
    protected List<Vehicle> vehicleList;

    /**
     * Both the entities moved and the "customerRange" values, so a customer may follow any other
     * customer.
     */
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "customerRange")
    protected List<Customer> customerList;

    /**
     * Null until scored; the hard part counts capacity and weekday breaches, the soft part the
     * negated distance (see MultiThreadConfigTest).
     */
    @PlanningScore
    protected HardSoftLongScore score;

    public VehicleRoutingSolution(List<Vehicle> vehicleList, List<Customer> customerList) {
        this.vehicleList = vehicleList;
        this.customerList = customerList;
    }

    /**
     * For the solver's planning clone.
     */
    public VehicleRoutingSolution() {
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public List<Customer> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<Customer> customerList) {
        this.customerList = customerList;
    }
}
