/*
 * Holds tracking settings in memory: an enabled switch, start and stop times as strings and an int
 * interval, with no JSON annotations. Until set, the switch reads false, both times read null and
 * the interval reads 0. The unit of the interval isn't fixed here.
 */
package com.calbebex.sales.model;

public class ContinuousTracking {

	private boolean isTrackingEnabled;

	private String trackingStartTime, trackingStopTime;

	private int trackingInterval;

	public int getTrackingInterval() {
		return trackingInterval;
	}

	public String getTrackingStartTime() {
		return trackingStartTime;
	}

	public String getTrackingStopTime() {
		return trackingStopTime;
	}

	public boolean isTrackingEnabled() {
		return isTrackingEnabled;
	}

	public void setTrackingEnabled(boolean isTrackingEnabled) {
		this.isTrackingEnabled = isTrackingEnabled;
	}

	public void setTrackingInterval(int trackingInterval) {
		this.trackingInterval = trackingInterval;
	}

	public void setTrackingStartTime(String trackingStartTime) {
		this.trackingStartTime = trackingStartTime;
	}

	public void setTrackingStopTime(String trackingStopTime) {
		this.trackingStopTime = trackingStopTime;
	}

}
