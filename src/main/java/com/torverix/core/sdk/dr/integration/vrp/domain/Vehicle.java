/*
 * Models a delivery vehicle that is also the first Standstill of its route: getVehicle returns the
 * vehicle itself, its location and distances come from its depot, and nextCustomer links to the
 * customer that follows it. Its capacity fields feed checkCapacity, and its timeSlotItem feeds the
 * day-of-week check through TimeSlotService.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.timeslot.TimeSlotItem;
import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;

public class Vehicle extends AbstractPersistable implements Standstill {

    /**
     * None of the id-based constructors set this, so it stays null unless it is set through the
     * setter or the last constructor.
     */
    protected Long parentId;
    protected Double capacity; // hold total capacity at now time
    protected Depot depot;
    protected Double maximumCustomer; // hold maximum of customer at a time
    protected Double maximumCapacity; // hold maximum capacity of vehicle
    protected String timeSlotItems;
    protected TimeSlotItem timeSlotItem;
    /**
     * Being a primitive, this is 0 whenever a constructor does not set it.
     */
    protected long deliveryDay;

    protected Customer nextCustomer;

    /**
     * maximumCapacity stays null here, so it must be set before checkCapacity or any other code
     * unboxes it.
     */
    public Vehicle(long id, Double capacity, Depot depot) {
        super(id);
        this.capacity = capacity;
        this.depot = depot;
    }

    public Vehicle(long id, Double capacity, Double maximumCapacity, Depot depot) {
        super(id);
        this.capacity = capacity;
        this.maximumCapacity = maximumCapacity;
        this.depot = depot;
    }

    public Vehicle(long id, Double capacity, Depot depot, Double maximumCustomer, Double maximumCapacity,
            long deliveryDay) {
        super(id);
        this.capacity = capacity;
        this.depot = depot;
        this.maximumCustomer = maximumCustomer;
        this.maximumCapacity = maximumCapacity;
        this.deliveryDay = deliveryDay;
    }

    @Override
    public Customer getNextCustomer() {
        return nextCustomer;
    }

    @Override
    public void setNextCustomer(Customer nextCustomer) {
        this.nextCustomer = nextCustomer;
    }

    @Override
    public Vehicle getVehicle() {
        return this;
    }

    @Override
    public Location getLocation() {
        // Needs a non-null depot; getDistanceTo and toString depend on the depot in the same way.
        return depot.getLocation();
    }

    public long getDistanceTo(Standstill standstill) {
        return depot.getDistanceTo(standstill);
    }

    public boolean checkCapacity(Double demand) {
        // && binds tighter than ||, so this is true when the current capacity is below the maximum
        // and the demand exceeds it, or when the demand exceeds the maximum. Example with capacity
        // 40 and maximum 100: demand 50 gives true, 30 gives false and 120 gives true. When
        // capacity is at or above the maximum, only the second test counts. All three values are
        // unboxed, so none may be null.
        return (capacity < maximumCapacity) && (demand > capacity) || demand > maximumCapacity;
    }

    public boolean checkTimeSlotDayOfWeek(long readyTime) {
        // True when TimeSlotService.isSameDayOfWeek reports false for readyTime against this
        // vehicle's timeSlotItem.
        return !TimeSlotService.isSameDayOfWeek(readyTime, timeSlotItem);
    }

    @Override
    public String toString() {
        Location location = getLocation();
        // Without a location name only the superclass text is returned; otherwise the name is put
        // in front of it, separated by a slash.
        if (location.getName() == null) {
            return super.toString();
        }
        return location.getName() + "/" + super.toString();
    }
    
    //getter

    /**
     * @return the parentId
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * @return the capacity
     */
    public Double getCapacity() {
        return capacity;
    }

    /**
     * @return the depot
     */
    public Depot getDepot() {
        return depot;
    }

    /**
     * @return the maximumCustomer
     */
    public Double getMaximumCustomer() {
        return maximumCustomer;
    }

    /**
     * @return the maximumCapacity
     */
    public Double getMaximumCapacity() {
        return maximumCapacity;
    }

    /**
     * @return the timeSlotItems
     */
    public String getTimeSlotItems() {
        return timeSlotItems;
    }

    /**
     * @return the timeSlotItem
     */
    public TimeSlotItem getTimeSlotItem() {
        return timeSlotItem;
    }

    /**
     * @return the deliveryDay
     */
    public long getDeliveryDay() {
        return deliveryDay;
    }
    
    //setter

    /**
     * @param parentId the parentId to set
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * @param capacity the capacity to set
     */
    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    /**
     * @param depot the depot to set
     */
    public void setDepot(Depot depot) {
        this.depot = depot;
    }

    /**
     * @param maximumCustomer the maximumCustomer to set
     */
    public void setMaximumCustomer(Double maximumCustomer) {
        this.maximumCustomer = maximumCustomer;
    }

    /**
     * @param maximumCapacity the maximumCapacity to set
     */
    public void setMaximumCapacity(Double maximumCapacity) {
        this.maximumCapacity = maximumCapacity;
    }

    /**
     * @param timeSlotItems the timeSlotItems to set
     */
    public void setTimeSlotItems(String timeSlotItems) {
        this.timeSlotItems = timeSlotItems;
    }

    /**
     * @param timeSlotItem the timeSlotItem to set
     */
    public void setTimeSlotItem(TimeSlotItem timeSlotItem) {
        this.timeSlotItem = timeSlotItem;
    }

    /**
     * @param deliveryDay the deliveryDay to set
     */
    public void setDeliveryDay(long deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    /**
     * Unlike the other constructors, this one passes no id to the superclass and relies on
     * AbstractPersistable's no-argument constructor; it sets every field, including nextCustomer.
     */
    public Vehicle(Long parentId, Double capacity, Depot depot, Double maximumCustomer, Double maximumCapacity, String timeSlotItems, TimeSlotItem timeSlotItem, long deliveryDay, Customer nextCustomer) {
        this.parentId = parentId;
        this.capacity = capacity;
        this.depot = depot;
        this.maximumCustomer = maximumCustomer;
        this.maximumCapacity = maximumCapacity;
        this.timeSlotItems = timeSlotItems;
        this.timeSlotItem = timeSlotItem;
        this.deliveryDay = deliveryDay;
        this.nextCustomer = nextCustomer;
    }

    /**
     * Leaves every field at its default, so capacity, maximumCapacity and depot are null until
     * they are set.
     */
    public Vehicle() {
    }
}
