/*
 * Contract that turns a routing solution into lists of customers grouped under a key of the
 * implementation's chosen type.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;

import java.util.List;
import java.util.Map;

public interface SolutionService<VehicleId_, Customer_> {
    public Map<VehicleId_, List<Customer_>> getRoutes(VehicleRoutingSolution bestSolution);
}
