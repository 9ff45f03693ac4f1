/*
 * Great-circle distance from both points' coordinates by the haversine formula, in meters, with no
 * table needed; isAirLocation marks the type in JSON.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.location;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Measures the distance as the crow flies, over the earth's surface. Read from JSON as a plain
 * bean, not through Location's deserializer.
 */
@JsonDeserialize(using = JsonDeserializer.None.class)
public class AirLocation extends Location {

    private static final double EARTH_RADIUS_IN_METERS = 6_371_000;

    @Override
    public long getDistanceTo(Location location) {
        // Math trigonometry takes radians, so the degree differences are converted first.
        double latitudeDifference = Math.toRadians(location.getLatitude() - latitude);
        double longitudeDifference = Math.toRadians(location.getLongitude() - longitude);
        // sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlon/2), the haversine of the central angle.
        double haversine = Math.pow(Math.sin(latitudeDifference / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(location.getLatitude()))
                * Math.pow(Math.sin(longitudeDifference / 2), 2);
        // Example: 0.01° of latitude is 0.000174533 rad, times 6,371,000 is 1111.95, rounded to
        // 1112 meters.
        return Math.round(2 * EARTH_RADIUS_IN_METERS * Math.asin(Math.sqrt(haversine)));
    }

    /**
     * Written to JSON as "airLocation": true, the key by which PropertyPresentDeserializer reads an
     * AirLocation back; ignored when read.
     */
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    public boolean isAirLocation() {
        return true;
    }
}
