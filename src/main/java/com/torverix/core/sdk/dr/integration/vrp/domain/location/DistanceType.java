package com.torverix.core.sdk.dr.integration.vrp.domain.location;

/**
The distance type.
 */
public enum DistanceType {

    /** The air distance. */
    AIR_DISTANCE,
    /** The road distance. */
    ROAD_DISTANCE,
    /** The segmented road distance. */
    SEGMENTED_ROAD_DISTANCE
}
