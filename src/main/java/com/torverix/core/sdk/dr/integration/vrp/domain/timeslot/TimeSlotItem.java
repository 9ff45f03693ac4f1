/*
 * Bean holding one slot: its day code, slot id, start and end times as java.sql.Time, and outlet
 * id. Every field is a boxed number or a reference, so an unset one reads as null, and the setters
 * store values as given.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.timeslot;

import java.sql.Time;

/**
 * One time slot of an outlet: a day of week code (see TimeSlotOfWeek.DAY) and a time span.
 */
public class TimeSlotItem {

    private Integer dayOfWeek;
    private Long timeSlotId;
    private Time fromTime;
    private Time toTime;
    private Long outletId;

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Long getTimeSlotId() {
        return timeSlotId;
    }

    public void setTimeSlotId(Long timeSlotId) {
        this.timeSlotId = timeSlotId;
    }

    public Time getFromTime() {
        return fromTime;
    }

    public void setFromTime(Time fromTime) {
        this.fromTime = fromTime;
    }

    public Time getToTime() {
        return toTime;
    }

    public void setToTime(Time toTime) {
        this.toTime = toTime;
    }

    public Long getOutletId() {
        return outletId;
    }

    public void setOutletId(Long outletId) {
        this.outletId = outletId;
    }
}
