/*
 * Serializable pair of a depot id and its LocationDTO, built whole or filled through setters.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.dto;

import java.io.Serializable;

public class DepotDTO implements Serializable {

    private Long id;
    private LocationDTO location;

    public Long getId() {
        return id;
    }

    public LocationDTO getLocation() {
        return location;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation(LocationDTO location) {
        this.location = location;
    }


    public DepotDTO(Long id, LocationDTO location){
        this.id = id;
        this.location = location;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public DepotDTO(){}
}
