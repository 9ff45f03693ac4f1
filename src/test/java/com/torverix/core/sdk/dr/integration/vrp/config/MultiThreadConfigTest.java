/*
 * Checks that the shared MultiThreadConfig builds its factory and managers from the shipped solver
 * config. It also pins the score rules by scoring a hand-built one-vehicle route through a
 * SolutionManager over that config's factory.
 */
package com.torverix.core.sdk.dr.integration.vrp.config;

import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Depot;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.RoadLocation;
import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.solver.SolutionManager;

import static org.junit.jupiter.api.Assertions.*;

class MultiThreadConfigTest {

    private static final long TUESDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 0).getTimeInMillis();
    /**
     * Two days later in fixed milliseconds, 2 × 24 × 3,600,000 = 172,800,000, a day the Tuesday
     * slot does not serve.
     */
    private static final long THURSDAY = TUESDAY + 2 * 24 * 3_600_000L;

    @Test
    void buildsTheManagersFromTheShippedSolverConfig() throws Exception {
        MultiThreadConfig<?, ?> config = Singleton.getInstance(MultiThreadConfig.class);

        assertNotNull(config.getSolverFactory());
        assertNotNull(config.getSolverManager());
        assertNotNull(config.getScoreManager());
        assertTrue(DrConfig.getFile().isFile());
    }

    @Test
    void scoreRulesPenalizeCapacityWeekdayAndDistance() throws Exception {
        // Soft −123 is the route's distance, 100 + 20 + 3; capacity 3 covers demand 1 + 2, so
        // there is no hard penalty.
        assertEquals(HardSoftLongScore.of(0, -123), score(3.0, TUESDAY));
        // Capacity 2 under demand 3 costs one hard point.
        assertEquals(HardSoftLongScore.of(-1, -123), score(2.0, TUESDAY));
        // The second customer, due on the wrong weekday, costs one more hard point, −2 in all,
        // with the soft part unchanged.
        assertEquals(HardSoftLongScore.of(-2, -123), score(2.0, THURSDAY));
    }

    /**
     * Scores one Tuesday vehicle driving depot, customer 1 (demand 1), customer 2 (demand 2),
     * depot, over road distances of 100, 20 and 3.
     */
    @SuppressWarnings("unchecked")
    private static HardSoftLongScore score(double capacity, long secondReadyTime) throws Exception {
        // Tables are one-way: depot to 1 is 100 but 1 to depot is 7, and only the legs 100, 20 and
        // 3 are driven.
        RoadLocation depot = road(0, Map.of(1L, 100L, 2L, 40L));
        RoadLocation first = road(1, Map.of(0L, 7L, 2L, 20L));
        RoadLocation second = road(2, Map.of(0L, 3L, 1L, 50L));
        Vehicle parent = new Vehicle(1, capacity, capacity, new Depot(0, depot));
        parent.setTimeSlotItems("2_5_08:00:00_10:00:00_7");
        // The score is taken on the vehicle generated from the slot, not on the parent, as the
        // solver would see it.
        Vehicle vehicle = TimeSlotService.generateVehicleFromTimeSlot(List.of(parent)).get(0);
        Customer firstCustomer = new Customer(1, first, 1.0, TUESDAY);
        Customer secondCustomer = new Customer(2, second, 2.0, secondReadyTime);
        // Both directions of the chain and its anchors are wired by hand, as the solver would
        // leave them.
        firstCustomer.setPreviousStandstill(vehicle);
        secondCustomer.setPreviousStandstill(firstCustomer);
        vehicle.setNextCustomer(firstCustomer);
        firstCustomer.setNextCustomer(secondCustomer);
        firstCustomer.setVehicle(vehicle);
        secondCustomer.setVehicle(vehicle);

        // The config's factory is unwrapped with getDelegate, which SolutionManager.create takes.
        SolutionManager<VehicleRoutingSolution, HardSoftLongScore> solutionManager = SolutionManager.create(
                Singleton.getInstance(MultiThreadConfig.class).getSolverFactory().getDelegate());
        return solutionManager.update(new VehicleRoutingSolution(List.of(vehicle), List.of(firstCustomer, secondCustomer)));
    }

    /**
     * Coordinates stay 0; road distance reads only the table.
     */
    private static RoadLocation road(long id, Map<Long, Long> travelDistanceMap) {
        RoadLocation location = new RoadLocation();
        location.setId(id);
        location.setTravelDistanceMap(travelDistanceMap);
        return location;
    }
}
