/*
 * Runs DefaultCaller against the shipped solver config on two vehicles, one per weekday slot, and
 * four customers, two per weekday. Each customer must land on the vehicle of its weekday, for the
 * plain and time-windowed solution types and after an early stopSolver. It also pins the status,
 * message and problem-id handling for null, vehicle-less, under-capacity and manager-less input.
 */
package com.torverix.core.sdk.dr.integration.vrp.call;

import com.torverix.core.sdk.dr.integration.vrp.config.MultiThreadConfig;
import com.torverix.core.sdk.dr.integration.vrp.config.Singleton;
import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Depot;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.Location;
import com.torverix.core.sdk.dr.integration.vrp.domain.timewindowed.TimeWindowedVehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.service.Response;
import com.torverix.core.sdk.dr.integration.vrp.service.Status;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DefaultCallerTest {

    /**
     * 9:00 in the default zone, two days apart, so each falls on a different slot day.
     */
    private static final long TUESDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 0).getTimeInMillis();
    private static final long THURSDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 17, 9, 0).getTimeInMillis();

    /**
     * Vehicle 1 drives on Tuesdays (slot 5), vehicle 2 on Thursdays (slot 6), from one depot;
     * customers 1 and 3 are due on Tuesday, 2 and 4 on Thursday.
     */
    static <S extends VehicleRoutingSolution> S problem(S problem, double capacity) {
        // Locations lie 0.01 degree apart along one axis, roughly 1.1 km each, all measured as air
        // distance.
        Depot depot = new Depot(1, location(0, 10.0, 106.0));
        Vehicle tuesday = new Vehicle(1, capacity, capacity, depot);
        tuesday.setTimeSlotItems("2_5_08:00:00_10:00:00_7");
        Vehicle thursday = new Vehicle(2, capacity, capacity, depot);
        thursday.setTimeSlotItems("4_6_08:00:00_10:00:00_7");
        // The type parameter lets the same setup fill a TimeWindowedVehicleRoutingSolution.
        problem.setVehicleList(List.of(tuesday, thursday));
        // Demand totals 4; with capacity 10, each day's two customers (demand 2) fit on their
        // vehicle with room to spare.
        problem.setCustomerList(List.of(
                new Customer(1, location(1, 10.01, 106.0), 1.0, TUESDAY),
                new Customer(2, location(2, 10.0, 106.01), 1.0, THURSDAY),
                new Customer(3, location(3, 10.02, 106.0), 1.0, TUESDAY),
                new Customer(4, location(4, 10.0, 106.02), 1.0, THURSDAY)));
        return problem;
    }

    /**
     * Air distance needs no travel table; names stay null since routes are checked by id.
     */
    static Location location(long id, double latitude, double longitude) {
        Location location = new AirLocation();
        location.setId(id);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static void assertRoutedByWeekday(Response<Map<String, List<CustomerDTO>>> response) {
        assertEquals(Status.SUCCESS.getCode(), response.getCode(), response.getMessage());
        // Ids go into sets, so the order the solver picks within a route does not matter.
        Map<String, Set<Long>> routes = response.getData().entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                e -> e.getValue().stream().map(CustomerDTO::getId).collect(Collectors.toSet())));
        // Keys are the vehicle id followed by the first two fields of its slot string, so vehicle
        // 1 with "2_5_…" gives "1_2_5"; a customer on the other day's vehicle fails here.
        assertEquals(Map.of("1_2_5", Set.of(1L, 3L), "2_4_6", Set.of(2L, 4L)), routes);
    }

    @Test
    void startSolverRoutesEachCustomerOnASlotOfItsWeekday() throws Exception {
        DefaultCaller caller = new DefaultCaller();
        VehicleRoutingSolution problem = problem(new VehicleRoutingSolution(), 10.0);

        assertRoutedByWeekday(caller.startSolver(problem));
        // The caller keeps the very problem object it was passed.
        assertSame(problem, caller.getSolution());
        // Each problem vehicle reports its own id as parent id: 1 and 2.
        assertEquals(List.of(1L, 2L), problem.getVehicleList().stream().map(Vehicle::getParentId).toList());
        // The caller uses the solver manager shared through the Singleton config, not one of its
        // own.
        assertSame(Singleton.getInstance(MultiThreadConfig.class).getSolverManager(), caller.getSolverManager());
    }

    @Test
    void startSolverSolvesATimeWindowedProblem() {
        assertRoutedByWeekday(new DefaultCaller().startSolver(problem(new TimeWindowedVehicleRoutingSolution(), 10.0)));
    }

    @Test
    void stopSolverEndsTheSolveEarly() throws Exception {
        // the solver config is loaded beforehand, so the solve starts at once
        Singleton.getInstance(MultiThreadConfig.class);
        DefaultCaller caller = new DefaultCaller();
        // Start is taken before the task is submitted, so the time bound covers setup as well.
        long start = System.currentTimeMillis();
        CompletableFuture<Response<Map<String, List<CustomerDTO>>>> solving =
                CompletableFuture.supplyAsync(() -> caller.startSolver(problem(new VehicleRoutingSolution(), 10.0)));
        // Gives the solve time to begin before the stop.
        Thread.sleep(500);

        // Stopped from the test thread while startSolver waits on a pool thread.
        caller.stopSolver();

        // An early stop still returns SUCCESS, with routes that must pass the weekday check.
        assertRoutedByWeekday(solving.get());
        // the shipped config ends a solve after 2 seconds
        assertTrue(System.currentTimeMillis() - start < 1500);
    }

    @Test
    void startSolverRejectsWhatItCannotSolve() throws Exception {
        DefaultCaller caller = new DefaultCaller();

        // A null problem answers NO_CONTENT with null data, yet still gets a problem id.
        Response<Map<String, List<CustomerDTO>>> response = caller.startSolver(null);
        assertEquals(Status.NO_CONTENT.getCode(), response.getCode());
        assertEquals("No Content [ Solution null ]", response.getMessage());
        assertNull(response.getData());
        UUID rejected = caller.getProblemId();
        assertNotNull(rejected);

        VehicleRoutingSolution noVehicles = problem(new VehicleRoutingSolution(), 10.0);
        noVehicles.setVehicleList(List.of());
        // No vehicles answers NO_CONTENT rather than PRECONDITION_FAILED, although a total
        // capacity of 0 is below the demand of 4.
        assertEquals(Status.NO_CONTENT.getCode(), caller.startSolver(noVehicles).getCode());
        // Every call gets a fresh problem id, rejected ones included.
        assertNotEquals(rejected, caller.getProblemId());
        // The rejected problem still becomes the caller's solution.
        assertSame(noVehicles, caller.getSolution());

        // two vehicles of capacity 1.5 can't carry the 4 customers' demand of 4
        response = caller.startSolver(problem(new VehicleRoutingSolution(), 1.5));
        assertEquals(Status.PRECONDITION_FAILED.getCode(), response.getCode());
        // The message is the Status text plus the bracketed reason.
        assertEquals("Precondition Failed [ Total capacity vehicle < total capacity customer ]", response.getMessage());

        // a config that failed to load leaves the solver manager null
        MultiThreadConfig config = Singleton.getInstance(MultiThreadConfig.class);
        var loaded = config.getSolverManager();
        // The config is a JVM-wide Singleton, so this null reaches every caller until it is
        // restored.
        config.setSolverManager(null);
        try {
            assertEquals(Status.INTERNAL_SERVER_ERROR.getCode(), caller.startSolver(problem(new VehicleRoutingSolution(), 10.0)).getCode());
        } finally {
            // Restored in finally so later tests still find a working manager.
            config.setSolverManager(loaded);
        }
    }
}
