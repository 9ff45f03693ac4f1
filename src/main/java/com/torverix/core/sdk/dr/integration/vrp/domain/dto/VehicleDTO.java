/*
 * Serializable data holder for one vehicle: its id, two capacity figures, the DepotDTO it starts
 * from and its time slot items carried as one String. Either the five-argument constructor sets
 * every field, or the empty constructor is used and the setters fill them one by one.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.dto;

import java.io.Serializable;

public class VehicleDTO implements Serializable {

    private Long id;
    /**
     * Boxed, so capacity and maximumCapacity can each be null; nothing here compares them or keeps
     * one within the other.
     */
    private Double capacity;
    private Double maximumCapacity;
    private DepotDTO depot;
    /**
     * Kept as a raw String; no parsing or checking happens in this class.
     */
    private String timeSlotItems;


    public Long getId() {
        return id;
    }

    public Double getCapacity() {
        return capacity;
    }

    public Double getMaximumCapacity() {
        return maximumCapacity;
    }

    public DepotDTO getDepot() {
        return depot;
    }

    public String getTimeSlotItems() {
        return timeSlotItems;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public void setMaximumCapacity(Double maximumCapacity) {
        this.maximumCapacity = maximumCapacity;
    }

    public void setDepot(DepotDTO depot) {
        this.depot = depot;
    }

    public void setTimeSlotItems(String timeSlotItems) {
        this.timeSlotItems = timeSlotItems;
    }

    public VehicleDTO(Long id, Double capacity, Double maximumCapacity, DepotDTO depot, String timeSlotItems){
        this.id = id;
        this.capacity = capacity;
        this.maximumCapacity = maximumCapacity;
        this.depot = depot;
        this.timeSlotItems = timeSlotItems;
    }

    /**
     * All five fields stay null until set.
     */
    public VehicleDTO(){

    }
}
