/*
 * Pins how JSON read as Location picks its class: an airLocation key, whatever its value, gives
 * AirLocation, and its absence gives RoadLocation, both alone and nested in a CustomerDTO. It also
 * round-trips routes from SolutionServiceIml.getRoutes through JSON.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.RoadLocation;
import com.torverix.core.sdk.dr.integration.vrp.service.SolutionServiceIml;
import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PropertyPresentDeserializerTest {

    /**
     * A plain mapper with no modules, so the annotations alone choose the deserializer.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void readsAnAirLocationWhenTheKeyIsPresentElseARoadLocation() throws Exception {
        Location air = mapper.readValue("{\"airLocation\":true,\"id\":1,\"name\":\"Depot\",\"latitude\":10.5,\"longitude\":106.7}", Location.class);
        assertInstanceOf(AirLocation.class, air);
        assertEquals(1L, air.getId());
        assertEquals("Depot", air.getName());
        assertEquals(10.5, air.getLatitude());
        assertEquals(106.7, air.getLongitude());

        // The same fields without the key read into a RoadLocation, whose travel table stays
        // empty.
        Location road = mapper.readValue("{\"id\":2,\"name\":\"Outlet\",\"latitude\":10.6,\"longitude\":106.8}", Location.class);
        assertInstanceOf(RoadLocation.class, road);
        assertEquals(2L, road.getId());
        assertEquals(106.8, road.getLongitude());

        // an explicit null still names the key
        CustomerDTO customer = mapper.readValue("{\"id\":3,\"demand\":2.0,\"readyTime\":5,\"location\":{\"airLocation\":null,\"id\":4}}", CustomerDTO.class);
        assertInstanceOf(AirLocation.class, customer.getLocation());
        assertEquals(4L, customer.getLocation().getId());
        // Without the key, a nested location is a RoadLocation.
        assertInstanceOf(RoadLocation.class, mapper.readValue("{\"location\":{\"id\":4}}", CustomerDTO.class).getLocation());

        // the subclasses read as plain beans
        assertEquals(5L, mapper.readValue("{\"airLocation\":true,\"id\":5}", AirLocation.class).getId());
        assertEquals(6L, mapper.readValue("{\"id\":6}", RoadLocation.class).getId());
    }

    @Test
    void routesReadBackWithAirLocations() throws Exception {
        // No depot is needed, since only slot generation and route mapping run here.
        Vehicle parent = new Vehicle(12, 10.0, 10.0, null);
        parent.setTimeSlotItems("2_5_08:00:00_10:00:00_7");
        // One slot entry yields one generated vehicle.
        Vehicle vehicle = TimeSlotService.generateVehicleFromTimeSlot(List.of(parent)).get(0);
        RoadLocation road = new RoadLocation();
        road.setName("Outlet 7");
        Customer customer = new Customer(1, road, 2.0, 1000L);
        customer.setVehicle(vehicle);
        Map<String, List<CustomerDTO>> routes = new SolutionServiceIml()
                .getRoutes(new VehicleRoutingSolution(List.of(vehicle), List.of(customer)));

        // Writing then reading with a type reference keeps the generic map and list types.
        Map<String, List<CustomerDTO>> read = mapper.readValue(mapper.writeValueAsString(routes),
                new TypeReference<Map<String, List<CustomerDTO>>>() { });

        // The key is parent id 12 followed by the first two slot fields.
        CustomerDTO dto = read.get("12_2_5").get(0);
        assertEquals(1000L, dto.getReadyTime());
        // The customer held a RoadLocation, yet its route entry reads back as an AirLocation that
        // keeps the name.
        assertInstanceOf(AirLocation.class, dto.getLocation());
        assertEquals("Outlet 7", dto.getLocation().getName());
    }
}
