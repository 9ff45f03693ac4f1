/*
 * Subclass of VehicleRoutingSolution that adds no fields or behaviour of its own.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.timewindowed;

import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;

public class TimeWindowedVehicleRoutingSolution extends VehicleRoutingSolution {
}
