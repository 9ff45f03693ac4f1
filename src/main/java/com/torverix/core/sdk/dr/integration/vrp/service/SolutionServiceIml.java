/*
 * Groups the customers of a routing solution by their assigned vehicle and copies each one into a
 * CustomerDTO. Vehicles are first indexed by a key built from parent id, day of week and time slot
 * id. Each customer's vehicle yields a key the same way, and only customers whose key matches an
 * indexed vehicle are added to that key's list.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionServiceIml implements SolutionService<String, CustomerDTO> {

    @Override
    public Map<String, List<CustomerDTO>> getRoutes(VehicleRoutingSolution bestSolution) {
        Map<String, List<CustomerDTO>> result = new HashMap<>();
        // A null solution leaves both lists null, so an empty map is returned.
        List<Customer> customers = bestSolution != null ? bestSolution.getCustomerList() : null;
        List<Vehicle> vehicles = bestSolution != null ? bestSolution.getVehicleList() : null;
        Map<String, Vehicle> vehicleMap = new HashMap<>();
        String key = "";
        if (vehicles != null && vehicles.size() > 0) {
            for (Vehicle vehicle : vehicles) {
                // Example: parent 7, day 2, slot 15 gives the key "7_2_15"; when several vehicles
                // share a key, only the first one seen is kept.
                key = vehicle.getParentId() + "_" + vehicle.getTimeSlotItem().getDayOfWeek() + "_"
                        + vehicle.getTimeSlotItem().getTimeSlotId();
                if (!vehicleMap.containsKey(key)) {
                    vehicleMap.put(key, vehicle);
                }
            }
        }
        if (customers != null && customers.size() > 0) {
            for (Customer customer : customers) {
                // There is no null check here, so every customer must have a vehicle that carries
                // a time slot item.
                Vehicle vehicle = customer.getVehicle();

                key = vehicle.getParentId() + "_" + vehicle.getTimeSlotItem().getDayOfWeek() + "_"
                        + vehicle.getTimeSlotItem().getTimeSlotId();
                if (vehicleMap.containsKey(key)) {
                    List<CustomerDTO> customerVehicles = null;
                    // A key's list is created the first time that key is seen, and customers keep
                    // their order from the solution list.
                    if (result.containsKey(key)) {
                        customerVehicles = result.get(key);
                    } else {
                        customerVehicles = new ArrayList<>();
                        result.put(key, customerVehicles);
                    }
                    CustomerDTO c = new CustomerDTO();
                    // The location is copied field by field into a new AirLocation, so the DTO
                    // holds its own Location object rather than the customer's.
                    Location location = new AirLocation();
                    Location l = customer.getLocation();
                    location.setId(l.getId());
                    location.setName(l.getName());
                    location.setLatitude(l.getLatitude());
                    location.setLongitude(l.getLongitude());

                    c.setId(customer.getId());
                    c.setReadyTime(customer.getReadyTime());
                    c.setDemand(customer.getDemand());
                    c.setLocation(location);

                    customerVehicles.add(c);
                }
            }
        }
        return result;
    }
}
