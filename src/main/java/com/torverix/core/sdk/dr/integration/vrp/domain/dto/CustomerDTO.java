/*
 * Serializable data holder for one customer: an id, a Location, a demand and a ready time, filled
 * either by the four-argument constructor or by the no-argument constructor followed by the
 * setters.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.dto;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;

import java.io.Serializable;

public class CustomerDTO implements Serializable {
	private Long id;
	private Location location;
	/**
	 * Boxed Double, so demand can be null, unlike readyTime.
	 */
	private Double demand;
	private long readyTime;

	public Long getId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public Double getDemand() {
		return demand;
	}

	public long getReadyTime() {
		return readyTime;
	}


	public void setId(Long id) {
		this.id = id;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setDemand(Double demand) {
		this.demand = demand;
	}

	public void setReadyTime(long readyTime) {
		this.readyTime = readyTime;
	}

	public CustomerDTO(Long id, Location location, Double demand, long readyTime){
		this.id = id;
		this.location = location;
		this.demand = demand;
		this.readyTime = readyTime;
	}

	/**
	 * Leaves id, location and demand null and readyTime at 0 until the setters are called.
	 */
	public CustomerDTO(){}
}
