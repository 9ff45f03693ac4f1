/*
 * Plain serializable holder of a location's id, name and coordinates, with no distance logic. The
 * no-argument constructor and setters let bean tools fill it; the four-argument constructor copies
 * values as given.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.dto;

import java.io.Serializable;

/**
 * Serializable carrier for one location: identity, name and coordinates.
 */
public class LocationDTO implements Serializable {

    /**
     * Boxed, so an unset id reads as null while unset coordinates read as 0.0.
     */
    private Long id;
    private String name;
    private double latitude;
    private double longitude;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LocationDTO(Long id, String name, double latitude, double longitude){
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationDTO(){}
}
