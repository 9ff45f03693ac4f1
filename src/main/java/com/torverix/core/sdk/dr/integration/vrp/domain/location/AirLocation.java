package com.torverix.core.sdk.dr.integration.vrp.domain.location;

/**
 * Measures the distance as the crow flies, over the earth's surface.
 */
public class AirLocation extends Location {

    private static final double EARTH_RADIUS_IN_METERS = 6_371_000;

    @Override
    public long getDistanceTo(Location location) {
        double latitudeDifference = Math.toRadians(location.getLatitude() - latitude);
        double longitudeDifference = Math.toRadians(location.getLongitude() - longitude);
        double haversine = Math.pow(Math.sin(latitudeDifference / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(location.getLatitude()))
                * Math.pow(Math.sin(longitudeDifference / 2), 2);
        return Math.round(2 * EARTH_RADIUS_IN_METERS * Math.asin(Math.sqrt(haversine)));
    }
}
