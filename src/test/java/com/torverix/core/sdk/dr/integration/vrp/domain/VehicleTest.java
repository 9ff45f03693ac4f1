/*
 * Checks Vehicle's capacity, weekday and distance rules by building vehicles, depots and customers
 * directly. Distances are tried with air locations, whose values follow from coordinates, and with
 * road locations, whose values come from per-location lookup maps.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.RoadLocation;
import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class VehicleTest {

    @Test
    void checkCapacityTellsWhenTheDemandDoesNotFit() {
        // Capacity 5 under a maximum of 10: true means the demand does not fit, so 7 is already
        // over, while 5, equal to the capacity, still fits.
        Vehicle belowMaximum = new Vehicle(1, 5.0, 10.0, null);
        assertFalse(belowMaximum.checkCapacity(5.0));
        assertTrue(belowMaximum.checkCapacity(7.0));
        assertTrue(belowMaximum.checkCapacity(11.0));

        // Here the maximum of 10 is the lower bound, so 10 fits and only 10.5 is refused; across
        // both vehicles the tighter of the two values decides.
        Vehicle aboveMaximum = new Vehicle(2, 12.0, 10.0, null);
        assertFalse(aboveMaximum.checkCapacity(9.0));
        assertFalse(aboveMaximum.checkCapacity(10.0));
        assertTrue(aboveMaximum.checkCapacity(10.5));
    }

    @Test
    void checkTimeSlotDayOfWeekTellsAWrongWeekday() {
        Vehicle vehicle = new Vehicle();
        // day code 2 is Tuesday
        vehicle.setTimeSlotItem(TimeSlotService.toTimeSlotItems("2_5_08:00:00_10:00:00_7").get(0));
        // The two times sit either side of midnight, so the result follows the calendar day of the
        // time; true flags a weekday other than the slot's.
        long tuesday = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 23, 0).getTimeInMillis();
        long wednesday = new GregorianCalendar(2026, Calendar.DECEMBER, 16, 1, 0).getTimeInMillis();

        assertFalse(vehicle.checkTimeSlotDayOfWeek(tuesday));
        assertTrue(vehicle.checkTimeSlotDayOfWeek(wednesday));
    }

    @Test
    void getDistanceToMeasuresFromTheDepot() {
        Vehicle vehicle = new Vehicle(1, 5.0, 10.0, new Depot(1, air(1, 10.0, 106.0)));
        Customer oneDegreeNorth = new Customer(2, air(2, 11.0, 106.0), 1.0, 0);
        Customer oneDegreeEast = new Customer(3, air(3, 10.0, 107.0), 1.0, 0);

        // The expected values match a great-circle distance on a 6,371 km sphere, rounded to
        // metres: one degree of arc is about 111,195 m, and one degree of longitude at latitude 10
        // is that times cos 10°, about 109,506 m.
        assertEquals(111_195, vehicle.getDistanceTo(oneDegreeNorth));
        assertEquals(109_506, vehicle.getDistanceTo(oneDegreeEast));
        assertEquals(vehicle.getDistanceTo(oneDegreeNorth), oneDegreeNorth.getDistanceTo(vehicle));

        RoadLocation depot = new RoadLocation();
        depot.setId(10L);
        depot.setTravelDistanceMap(Map.of(20L, 1500L));
        RoadLocation outlet = new RoadLocation();
        outlet.setId(20L);
        outlet.setTravelDistanceMap(Map.of(10L, 1700L));
        Vehicle roadVehicle = new Vehicle(4, 5.0, 10.0, new Depot(4, depot));
        Customer roadCustomer = new Customer(5, outlet, 1.0, 0);

        // Road distance is read from the map of the location measured from, keyed by the other
        // location's id, so the directions differ: 1500 out of the depot, 1700 back.
        assertEquals(1500, roadVehicle.getDistanceTo(roadCustomer));
        assertEquals(1700, roadCustomer.getDistanceTo(roadVehicle));
        // Mixing a road depot with an air customer throws rather than falling back to coordinates.
        assertThrows(IllegalArgumentException.class, () -> roadVehicle.getDistanceTo(oneDegreeNorth));
    }

    private static Location air(long id, double latitude, double longitude) {
        Location location = new AirLocation();
        location.setId(id);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
