/*
 * Checks the TimeSlotService helpers: parsing the slot string, expanding vehicles per slot, and
 * the day and weekday tests. The slot string is entries joined by $DIL$, each being day code, slot
 * id, from time, to time and outlet id joined by underscores.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

import com.torverix.core.sdk.dr.integration.vrp.domain.Depot;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.location.AirLocation;
import com.torverix.core.sdk.dr.integration.vrp.domain.timeslot.TimeSlotItem;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TimeSlotServiceTest {

    // Tuesday 15 December 2026, in the default time zone
    private static final long TUESDAY_9AM = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 0).getTimeInMillis();
    private static final long HOUR = 3_600_000L;

    @Test
    void toTimeSlotItemsParsesEachEntry() {
        List<TimeSlotItem> items = TimeSlotService.toTimeSlotItems("2_5_08:00:00_10:00:00_7$DIL$0_6_13:30:00_15:00:00_8");

        assertEquals(2, items.size());
        TimeSlotItem first = items.get(0);
        assertEquals(2, first.getDayOfWeek());
        assertEquals(5L, first.getTimeSlotId());
        assertEquals(Time.valueOf("08:00:00"), first.getFromTime());
        assertEquals(Time.valueOf("10:00:00"), first.getToTime());
        assertEquals(7L, first.getOutletId());
        assertEquals(0, items.get(1).getDayOfWeek());
        assertEquals(6L, items.get(1).getTimeSlotId());
    }

    @Test
    void toTimeSlotItemsRejectsBadInput() {
        assertTrue(TimeSlotService.toTimeSlotItems(null).isEmpty());
        assertTrue(TimeSlotService.toTimeSlotItems("  ").isEmpty());
        // Parsing stops at the first bad field and the exception escapes: too few fields index
        // past the split array, a non-numeric day fails number parsing, and a time not in hh:mm:ss
        // is refused by Time.valueOf.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> TimeSlotService.toTimeSlotItems("2_5_08:00:00"));
        assertThrows(NumberFormatException.class, () -> TimeSlotService.toTimeSlotItems("x_5_08:00:00_10:00:00_7"));
        assertThrows(IllegalArgumentException.class, () -> TimeSlotService.toTimeSlotItems("2_5_8h_10:00:00_7"));
    }

    @Test
    void generateVehicleFromTimeSlotMakesOneVehiclePerSlot() {
        Depot depot = new Depot(1, new AirLocation());
        Vehicle twoSlots = new Vehicle(10, 5.0, 8.0, depot);
        twoSlots.setTimeSlotItems("2_5_08:00:00_10:00:00_7$DIL$4_6_08:00:00_10:00:00_7");
        Vehicle noSlots = new Vehicle(20, 5.0, 8.0, depot);
        Vehicle oneSlot = new Vehicle(30, 3.0, 4.0, depot);
        oneSlot.setTimeSlotItems("1_9_08:00:00_10:00:00_7");

        List<Vehicle> vehicles = TimeSlotService.generateVehicleFromTimeSlot(List.of(twoSlots, noSlots, oneSlot));

        // The vehicle with no slots yields nothing; the others yield one vehicle per slot, each
        // with a new id and the source vehicle's id as parent.
        assertEquals(List.of(0L, 1L, 4L), vehicles.stream().map(Vehicle::getId).toList());
        assertEquals(List.of(10L, 10L, 30L), vehicles.stream().map(Vehicle::getParentId).toList());
        assertEquals(List.of(5L, 6L, 9L), vehicles.stream().map(v -> v.getTimeSlotItem().getTimeSlotId()).toList());
        // Each copy shares the source's depot instance and keeps its capacity, maximum and full
        // slot string, not only its own slot.
        Vehicle last = vehicles.get(2);
        assertEquals(3.0, last.getCapacity());
        assertEquals(4.0, last.getMaximumCapacity());
        assertSame(depot, last.getDepot());
        assertEquals(oneSlot.getTimeSlotItems(), last.getTimeSlotItems());
    }

    @Test
    void timeHelpers() {
        // Results are milliseconds since midnight: 8.5 h × 3,600,000 = 30,600,000, and 23:59:59 is
        // 86,399 s.
        assertEquals(30_600_000L, TimeSlotService.toMillisecond(Time.valueOf("08:30:00")));
        assertEquals(86_399_000L, TimeSlotService.toMillisecond(Time.valueOf("23:59:59")));

        // From 09:00, +14 h is 23:00 the same day and +15 h is midnight of the next; the Timestamp
        // overload is tried at the other edge, where −9 h is 00:00 and −10 h the evening before.
        assertTrue(TimeSlotService.isSameDay(TUESDAY_9AM, TUESDAY_9AM + 14 * HOUR));
        assertFalse(TimeSlotService.isSameDay(TUESDAY_9AM, TUESDAY_9AM + 15 * HOUR));
        assertTrue(TimeSlotService.isSameDay(new Timestamp(TUESDAY_9AM), new Timestamp(TUESDAY_9AM - 9 * HOUR)));
        assertFalse(TimeSlotService.isSameDay(new Timestamp(TUESDAY_9AM), new Timestamp(TUESDAY_9AM - 10 * HOUR)));

        assertTrue(TimeSlotService.isSameDayOfWeek(TUESDAY_9AM, slotOnDay(2)));
        assertFalse(TimeSlotService.isSameDayOfWeek(TUESDAY_9AM, slotOnDay(3)));
        // Sunday is code 0, Saturday code 6
        assertTrue(TimeSlotService.isSameDayOfWeek(TUESDAY_9AM + 5 * 24 * HOUR, slotOnDay(0)));
        assertTrue(TimeSlotService.isSameDayOfWeek(TUESDAY_9AM + 4 * 24 * HOUR, slotOnDay(6)));
        // Code 7 does not wrap round to Sunday; only 0 matches it.
        assertFalse(TimeSlotService.isSameDayOfWeek(TUESDAY_9AM + 5 * 24 * HOUR, slotOnDay(7)));
    }

    /**
     * Only the day is set, which is all isSameDayOfWeek needs in these checks.
     */
    private static TimeSlotItem slotOnDay(int dayOfWeek) {
        TimeSlotItem item = new TimeSlotItem();
        item.setDayOfWeek(dayOfWeek);
        return item;
    }
}
