/*
 * Static helpers that parse a vehicle's packed time-slot string into TimeSlotItem objects, compare
 * timestamps by calendar day or day of week, and expand vehicles into one copy per time slot.
 * generateVehicleFromTimeSlot relies on toTimeSlotItems for the parsing, while the other helpers
 * keep no state and can be called in any order.
 */
package com.torverix.core.sdk.dr.integration.vrp.service;

import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.timeslot.TimeSlotItem;
import com.torverix.core.sdk.dr.integration.vrp.domain.timeslot.TimeSlotOfWeek;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class TimeSlotService {

    public static List<TimeSlotItem> toTimeSlotItems(String availableTimeSlot) {

        List<TimeSlotItem> res = new ArrayList<>();
        // Null or blank input yields an empty list.
        if (StringUtils.isNotBlank(availableTimeSlot)) {
            String[] items = availableTimeSlot.split(Pattern.quote("$DIL$"));
            for (String item : items) {
                // Fields are day of week, slot id, from time, to time and outlet id, for example
                // "1_3_08:00:00_10:00:00_42". An item with fewer than five fields throws
                // ArrayIndexOutOfBoundsException, and a bad number or a time not in hh:mm:ss form
                // throws IllegalArgumentException.
                String[] fields = item.split(Pattern.quote("_"));
                TimeSlotItem timeSlotItem = new TimeSlotItem();
                timeSlotItem.setDayOfWeek(Integer.valueOf(fields[0]));
                timeSlotItem.setTimeSlotId(Long.valueOf(fields[1]));
                timeSlotItem.setFromTime(Time.valueOf(fields[2]));
                timeSlotItem.setToTime(Time.valueOf(fields[3]));
                timeSlotItem.setOutletId(Long.valueOf(fields[4]));
                res.add(timeSlotItem);
            }
        }

        return res;
    }

    public static long toMillisecond(Time time) {
        // Only the time of day counts, not the date: 08:30:00 gives (8*3600 + 30*60)*1000 =
        // 30600000, which fits in an int because a day is under 86400000 ms.
        return (time.getHours() * 3600 + time.getMinutes() * 60 + time.getSeconds()) * 1000;
    }

    public static boolean isSameDay(Timestamp timestamp1, Timestamp timestamp2) {
        Date d1 = new Date(timestamp1.getTime());
        Date d2 = new Date(timestamp2.getTime());
        // Compares era, year and day of year in the JVM's default time zone.
        return DateUtils.isSameDay(d1, d2);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Date d1 = new Date(millis1);
        Date d2 = new Date(millis2);
        return DateUtils.isSameDay(d1, d2);
    }

    public static boolean isSameDayOfWeek(long readyTime, TimeSlotItem item) {
        Calendar c = Calendar.getInstance();
        Date d = new Date(readyTime);
        c.setTime(d);
        // The weekday is read in the default time zone; the item matches only when its code and
        // this value belong to the same DAY constant.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        return (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.MONDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.MONDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.TUESDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.TUESDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.WEDNESDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.WEDNESDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.THURSDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.THURSDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.FRIDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.FRIDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.SATURDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.SATURDAY.getCalendar())
                || (item.getDayOfWeek().equals(TimeSlotOfWeek.DAY.SUNDAY.getCode()) && dayOfWeek == TimeSlotOfWeek.DAY.SUNDAY.getCalendar());
    }

    /**
     * Each TimeSlotItem of each input vehicle becomes a new Vehicle that shares its capacity,
     * depot and slot string, with parentId set to the source vehicle's id.
     */
    public static List<Vehicle> generateVehicleFromTimeSlot(List<Vehicle> vehicles) {
        List<Vehicle> result = new ArrayList<>();
        long vId = 0;
        for (Vehicle vehicle : vehicles) {
            String timeSlots = vehicle.getTimeSlotItems();
            List<TimeSlotItem> items = toTimeSlotItems(timeSlots);
            for (TimeSlotItem item : items) {
                Vehicle v = new Vehicle();
                v.setId(vId);
                v.setParentId(vehicle.getId());
                v.setCapacity(vehicle.getCapacity());
                v.setMaximumCapacity(vehicle.getMaximumCapacity());
                v.setTimeSlotItems(vehicle.getTimeSlotItems());
                v.setTimeSlotItem(item);
                v.setDepot(vehicle.getDepot());
                result.add(v);
                vId++;
            }
            // This extra increment leaves a gap in the ids: two vehicles with 2 and 1 slots get
            // ids 0 and 1, then 3.
            vId++;
        }
        return result;
    }
}
