/*
 * Checks that TimeSlotOfWeek sorts parsed slots into per-weekday lists, with day code 0 for Sunday
 * through 6 for Saturday.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.timeslot;

import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TimeSlotOfWeekTest {

    @Test
    void buildGroupsTimeSlotsByWeekday() {
        List<TimeSlotItem> items = TimeSlotService.toTimeSlotItems("1_5_08:00:00_10:00:00_7$DIL$2_6_08:00:00_10:00:00_7"
                + "$DIL$2_6_13:00:00_15:00:00_7$DIL$0_8_08:00:00_10:00:00_7$DIL$9_9_08:00:00_10:00:00_7");

        // build fills the instance from getInstance and returns it, so everything read below is
        // state of that shared singleton.
        TimeSlotOfWeek week = TimeSlotOfWeek.getInstance().build(items);

        assertSame(week, TimeSlotOfWeek.getInstance());
        // Each item becomes its own one-entry map from slot id to item, in input order.
        assertEquals(List.of(Map.of(5L, items.get(0))), week.getListTimeSlotOfMonday());
        // two slots with the same id on one day stay apart
        assertEquals(List.of(Map.of(6L, items.get(1)), Map.of(6L, items.get(2))), week.getListTimeSlotOfTuesday());
        assertEquals(List.of(Map.of(8L, items.get(3))), week.getListTimeSlotOfSunday());
        assertTrue(week.getListTimeSlotOfSaturday().isEmpty());
        assertEquals(Map.of(1L, week.getListTimeSlotOfMonday()), week.getMonday());
        assertEquals(Map.of(0L, week.getListTimeSlotOfSunday()), week.getSunday());
        // A day with no slots still keys its code to an empty list rather than being absent.
        assertEquals(Map.of(6L, List.of()), week.getSaturday());
        // day code 9 is no weekday and is dropped
        int grouped = week.getMonday().get(1L).size() + week.getTuesday().get(2L).size() + week.getWednesday().get(3L).size()
                + week.getThursday().get(4L).size() + week.getFriday().get(5L).size() + week.getSaturday().get(6L).size()
                + week.getSunday().get(0L).size();
        // Five items go in; only the four with codes 0 to 6 are grouped.
        assertEquals(4, grouped);
    }
}
