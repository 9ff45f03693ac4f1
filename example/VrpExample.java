/*
 * Builds a small routing problem by hand (one depot, two vehicles with weekday time slots, five
 * customers due at 9:00 on chosen days) and hands it to DefaultCaller.startSolver. It then prints
 * the status line, and each returned route as its slot key followed by the customers' names and
 * the weekdays of their ready times. The two helpers make air-distance locations and turn a day
 * into epoch milliseconds. Printing converts back through the same default zone, so each weekday
 * shown is the one its customer was built with.
 */
import com.torverix.core.sdk.dr.integration.vrp.call.DefaultCaller;
import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Depot;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.service.Response;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

/**
 * Routes five customers with one van that drives on Mondays and Wednesdays and one truck that
 * drives on Fridays, then prints the response and each route.
 */
public class VrpExample {

    public static void main(String[] args) {
        Depot depot = new Depot(1, location(0, "Depot", 10.776, 106.700));
        Vehicle van = new Vehicle(1, 10.0, 10.0, depot);
        // Two slot entries joined by "$DIL$", one per driving day, where the truck's string below
        // holds one.
        van.setTimeSlotItems("1_11_08:00:00_12:00:00_100$DIL$3_12_08:00:00_12:00:00_100");
        Vehicle truck = new Vehicle(2, 20.0, 20.0, depot);
        truck.setTimeSlotItems("5_21_13:00:00_17:00:00_100");

        // Customer days are offsets from this Monday: plus 2 falls on the Wednesday and plus 4 on
        // the Friday, the vehicles' driving days.
        LocalDate monday = LocalDate.of(2026, 12, 14);
        // Demand per day fits: Monday 3 + 4 = 7 and Wednesday 2 on the van's 10, Friday 5 + 6 = 11
        // on the truck's 20.
        VehicleRoutingSolution problem = new VehicleRoutingSolution(List.of(van, truck), List.of(
                new Customer(1, location(1, "Ben Thanh", 10.772, 106.698), 3.0, readyTime(monday)),
                new Customer(2, location(2, "Thu Thiem", 10.787, 106.721), 4.0, readyTime(monday)),
                new Customer(3, location(3, "Cho Lon", 10.750, 106.651), 2.0, readyTime(monday.plusDays(2))),
                new Customer(4, location(4, "Tan Dinh", 10.790, 106.690), 5.0, readyTime(monday.plusDays(4))),
                new Customer(5, location(5, "Phu My Hung", 10.729, 106.719), 6.0, readyTime(monday.plusDays(4)))));

        // Returns once the solve ends, with routes keyed by vehicle and slot.
        Response<Map<String, List<CustomerDTO>>> response = new DefaultCaller().startSolver(problem);

        System.out.println(response.getCode() + " " + response.getMessage());
        if (response.getData() != null) {
            response.getData().forEach((vehicleSlot, customers) -> {
                StringBuilder route = new StringBuilder(vehicleSlot + ":");
                for (CustomerDTO customer : customers) {
                    route.append(" ").append(customer.getLocation().getName()).append(" (")
                            .append(Instant.ofEpochMilli(customer.getReadyTime()).atZone(ZoneId.systemDefault()).getDayOfWeek())
                            .append(")");
                }
                System.out.println(route);
            });
        }
        // The solver manager's threads outlive the call.
        System.exit(0);
    }

    private static long readyTime(LocalDate day) {
        return day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Location location(long id, String name, double latitude, double longitude) {
        Location location = new AirLocation();
        location.setId(id);
        location.setName(name);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
