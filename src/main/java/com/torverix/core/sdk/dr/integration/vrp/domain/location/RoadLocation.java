/*
 * Road distance comes only from a table filled from outside, keyed by target location id;
 * coordinates are never used.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.location;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures the distance by road, from the distances it holds to the other locations. Read from
 * JSON as a plain bean, not through Location's deserializer.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class RoadLocation extends Location {

    /**
     * The road distance in meters to each other location, by that location's id.
     */
    protected Map<Long, Long> travelDistanceMap = new HashMap<>();

    public Map<Long, Long> getTravelDistanceMap() {
        return travelDistanceMap;
    }

    /**
     * Keeps the given map itself, so later changes to it show through.
     */
    public void setTravelDistanceMap(Map<Long, Long> travelDistanceMap) {
        this.travelDistanceMap = travelDistanceMap;
    }

    @Override
    public long getDistanceTo(Location location) {
        // Looked up by the target's id alone. A target with no entry throws rather than counting
        // as 0, and that includes this location itself unless the table lists its own id. Example:
        // the table {1: 100, 2: 40} gives 100 for location 1.
        Long distance = travelDistanceMap.get(location.getId());
        if (distance == null) {
            throw new IllegalArgumentException("No road distance from " + this + " to " + location);
        }
        return distance;
    }
}
