/*
 * Checks that SolutionServiceIml.getRoutes turns a solved VehicleRoutingSolution into customer DTO
 * lists keyed per vehicle slot. The vehicles come from TimeSlotService splitting one parent by its
 * two slots, so the test also fixes how those split vehicles name their routes.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Depot;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.RoadLocation;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SolutionServiceImlTest {

    @Test
    void getRoutesGroupsCustomersByVehicleSlot() {
        Vehicle parent = new Vehicle(12, 10.0, 10.0, new Depot(1, new AirLocation()));
        parent.setTimeSlotItems("2_5_08:00:00_10:00:00_7$DIL$4_6_08:00:00_10:00:00_7");
        // Vehicle 12 splits into one vehicle per slot, giving route keys 12_2_5 and 12_4_6, built
        // from parent id, day code and slot id.
        List<Vehicle> vehicles = TimeSlotService.generateVehicleFromTimeSlot(List.of(parent));
        Vehicle unlisted = new Vehicle();
        unlisted.setParentId(99L);
        // This vehicle shares the first slot but has parent 99, so sharing a slot alone does not
        // put its customer on route 12_2_5.
        unlisted.setTimeSlotItem(vehicles.get(0).getTimeSlotItem());

        RoadLocation road = new RoadLocation();
        road.setId(3L);
        road.setName("Outlet 3");
        road.setLatitude(10.5);
        road.setLongitude(106.7);
        Customer first = customer(1, road, vehicles.get(0));
        Customer second = customer(2, new AirLocation(), vehicles.get(0));
        Customer third = customer(3, new AirLocation(), vehicles.get(1));
        Customer lost = customer(4, new AirLocation(), unlisted);

        Map<String, List<CustomerDTO>> routes = new SolutionServiceIml()
                .getRoutes(new VehicleRoutingSolution(vehicles, List.of(first, second, third, lost)));

        // the customer of a vehicle that is not in the list is left out
        assertEquals(2, routes.size());
        // Customers keep their input order within a route.
        assertEquals(List.of(1L, 2L), ids(routes.get("12_2_5")));
        assertEquals(List.of(3L), ids(routes.get("12_4_6")));
        CustomerDTO dto = routes.get("12_2_5").get(0);
        // Ready time 1001 is the helper's 1000 + id for customer 1, showing the DTO copies it.
        assertEquals(1000L + 1, dto.getReadyTime());
        assertEquals(1.0, dto.getDemand());
        // The road location comes out as an AirLocation carrying the same id, name and
        // coordinates.
        assertInstanceOf(AirLocation.class, dto.getLocation());
        assertEquals(3L, dto.getLocation().getId());
        assertEquals("Outlet 3", dto.getLocation().getName());
        assertEquals(10.5, dto.getLocation().getLatitude());
        assertEquals(106.7, dto.getLocation().getLongitude());

        // A null solution gives an empty map, but a customer with no vehicle throws instead of
        // being skipped.
        assertTrue(new SolutionServiceIml().getRoutes(null).isEmpty());
        Customer unassigned = customer(5, new AirLocation(), null);
        assertThrows(NullPointerException.class,
                () -> new SolutionServiceIml().getRoutes(new VehicleRoutingSolution(vehicles, List.of(unassigned))));
    }

    private static Customer customer(long id, Location location, Vehicle vehicle) {
        Customer customer = new Customer(id, location, 1.0, 1000L + id);
        customer.setVehicle(vehicle);
        return customer;
    }

    private static List<Long> ids(List<CustomerDTO> customers) {
        return customers.stream().map(CustomerDTO::getId).toList();
    }
}
