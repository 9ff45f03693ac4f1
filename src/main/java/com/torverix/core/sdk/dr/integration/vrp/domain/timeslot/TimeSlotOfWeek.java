/*
 * Groups TimeSlotItem records by weekday. build walks the item list, wraps each item in a
 * one-entry map keyed by its time slot id, and appends that map to the list for the item's day. It
 * then stores each day's list in a per-day map under that day's numeric code. The per-day maps
 * hold the same list objects as the list fields, so both views always show the same entries.
 * Nothing in this class clears the lists, so a second build on the same object appends to what the
 * first one added.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain.timeslot;

import com.torverix.core.sdk.dr.integration.vrp.config.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TimeSlotOfWeek {
/**
 * One list per weekday, holding one single-entry map per item in input order.
 */
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfMonday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfTuesday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfWednesday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfThursday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfFriday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfSaturday = new ArrayList<>();
protected final List<Map<Long,TimeSlotItem>> listTimeSlotOfSunday = new ArrayList<>();
/**
 * Each of these maps ends up with one key only, its day's code as a long, mapped to the matching
 * list field itself, not a copy.
 */
protected final Map<Long,List<Map<Long,TimeSlotItem>>> monday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> tuesday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> wednesday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> thursday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> friday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> saturday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
protected final Map<Long,List<Map<Long,TimeSlotItem>>> sunday = new HashMap<Long, List<Map<Long, TimeSlotItem>>>();
	/**
	 * If Singleton.getInstance throws InstantiationException or IllegalAccessException, the stack
	 * trace is printed and null is returned, so callers must check for null.
	 */
	public static TimeSlotOfWeek getInstance(){
		TimeSlotOfWeek instance = null;
		try {
			instance = Singleton.getInstance(TimeSlotOfWeek.class);
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * Despite the set prefix, this and the six methods below each append one map and never replace
	 * the list.
	 */
	private void setListTimeSlotOfMonday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfMonday.add(itemMap);
	}

	private void setListTimeSlotOfTuesday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfTuesday.add(itemMap);
	}

	private void setListTimeSlotOfWednesday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfWednesday.add(itemMap);
	}

	private void setListTimeSlotOfThursday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfThursday.add(itemMap);
	}

	private void setListTimeSlotOfFriday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfFriday.add(itemMap);
	}

	private void setListTimeSlotOfSaturday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfSaturday.add(itemMap);
	}

	private void setListTimeSlotOfSunday(Map<Long,TimeSlotItem> itemMap){
		this.listTimeSlotOfSunday.add(itemMap);
	}

	/**
	 * The key is the enum code widened to long, so Monday is stored under 1L and Sunday under 0L.
	 */
	private void setMonday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.monday.put((long)DAY.MONDAY.getCode(),listTimeSlotOfDay);
	}

	private void setTuesday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.tuesday.put((long)DAY.TUESDAY.getCode(),listTimeSlotOfDay);
	}

	private void setWednesday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.wednesday.put((long)DAY.WEDNESDAY.getCode(),listTimeSlotOfDay);
	}

	private void setThursday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.thursday.put((long)DAY.THURSDAY.getCode(),listTimeSlotOfDay);
	}

	private void setFriday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.friday.put((long)DAY.FRIDAY.getCode(),listTimeSlotOfDay);
	}

	private void setSaturday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.saturday.put((long)DAY.SATURDAY.getCode(),listTimeSlotOfDay);
	}

	private void setSunday(List<Map<Long,TimeSlotItem>> listTimeSlotOfDay){
		this.sunday.put((long)DAY.SUNDAY.getCode(),listTimeSlotOfDay);
	}

	/**
	 * An item whose day matches none of the seven codes is silently skipped, and a null day throws
	 * NullPointerException. Example: an item with day 3 and slot id 12 becomes {12=item} appended
	 * to the Wednesday list.
	 */
	public TimeSlotOfWeek build(List<TimeSlotItem> items){
		for (TimeSlotItem item : items){
			// A fresh map for each item means two items with the same slot id on the same day stay
			// separate entries instead of one overwriting the other.
			Map<Long,TimeSlotItem> timeSlot = new HashMap<>();
			timeSlot.put(item.getTimeSlotId(),item);
			if(item.getDayOfWeek().equals(DAY.MONDAY.code))
				setListTimeSlotOfMonday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.TUESDAY.code))
				setListTimeSlotOfTuesday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.WEDNESDAY.code))
				setListTimeSlotOfWednesday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.THURSDAY.code))
				setListTimeSlotOfThursday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.FRIDAY.code))
				setListTimeSlotOfFriday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.SATURDAY.code))
				setListTimeSlotOfSaturday(timeSlot);
			else if (item.getDayOfWeek().equals(DAY.SUNDAY.code))
				setListTimeSlotOfSunday(timeSlot);
		}
		// Runs after the loop; putting the same key again only swaps in the same list reference.
		// Returning this allows chaining after getInstance.
		setMonday(getListTimeSlotOfMonday());
		setTuesday(getListTimeSlotOfTuesday());
		setWednesday(getListTimeSlotOfWednesday());
		setThursday(getListTimeSlotOfThursday());
		setFriday(getListTimeSlotOfFriday());
		setSaturday(getListTimeSlotOfSaturday());
		setSunday(getListTimeSlotOfSunday());
		return this;
	}

	/**
	 * The getters return the live collections, so changes made by callers change this instance.
	 */
	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfMonday() {
		return listTimeSlotOfMonday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfTuesday() {
		return listTimeSlotOfTuesday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfWednesday() {
		return listTimeSlotOfWednesday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfThursday() {
		return listTimeSlotOfThursday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfFriday() {
		return listTimeSlotOfFriday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfSaturday() {
		return listTimeSlotOfSaturday;
	}

	public List<Map<Long, TimeSlotItem>> getListTimeSlotOfSunday() {
		return listTimeSlotOfSunday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getMonday() {
		return monday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getTuesday() {
		return tuesday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getWednesday() {
		return wednesday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getThursday() {
		return thursday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getFriday() {
		return friday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getSaturday() {
		return saturday;
	}

	public Map<Long, List<Map<Long, TimeSlotItem>>> getSunday() {
		return sunday;
	}

	/**
	 * code runs from Monday 1 to Saturday 6 with Sunday 0, and calendar is always code plus one,
	 * e.g. Sunday 0 to 1 and Saturday 6 to 7.
	 */
	public enum DAY {
	MONDAY(1,"MONDAY", 2),
	TUESDAY(2,"TUESDAY", 3),
	WEDNESDAY(3,"WEDNESDAY", 4),
	THURSDAY(4,"THURSDAY", 5),
	FRIDAY(5,"FRIDAY", 6),
	SATURDAY(6,"SATURDAY", 7),
	SUNDAY(0,"SUNDAY", 1);


	protected Integer code;
	protected Integer calendar;
	protected String day;

	public Integer getCode() {
		return code;
	}

	public Integer getCalendar() {
		return calendar;
	}

	public String getDay() {
		return day;
	}

	/**
	 * Takes code, day name and then calendar, an order that differs from the field declarations,
	 * so constant arguments must follow this signature.
	 */
	DAY(int code,String day, int calendar){
		this.code = code;
		this.day = day;
		this.calendar = calendar;
	}
}}
