package com.selverel.hairtracker.utils;

import android.os.SystemClock;

/**
 * Internal class for measuring FPS.
 */
public class MFESmoothFPSMeter {

	// running FPS counter
	private double smoothedFPS;
	// the weight of the previous value during smoothing
	private double smoothingAlpha;

	private long startTime;
	private long previousEndTime;

	// Public function to return the smoothed FPS.
	public double averageFPS(){
		return smoothedFPS;
	}
	
	public MFESmoothFPSMeter(){
		smoothedFPS = 0;
		smoothingAlpha = 0.95d;
		start();
	}

	public MFESmoothFPSMeter(double _smoothingAlpha) {
		smoothedFPS = 0;
		smoothingAlpha = _smoothingAlpha;
		start();
	}
	
	public void start(){
		// This restarts smoothing from zero, so averageFPS reads low for the first ticks after
		// start.
		previousEndTime = startTime = SystemClock.elapsedRealtime();
		smoothedFPS = 0.0d;
	}
	
	public void tick(){
		smoothedFPS *= smoothingAlpha;
		// This is an exponential moving average of 1000 / frame milliseconds; with alpha 0.95 and
		// 20 ms frames it adds 2.5 per tick and settles near 50 FPS, starting from 0.
		long now = SystemClock.elapsedRealtime();
		smoothedFPS += (1d-smoothingAlpha) * 1000d / (double)Math.max(1L, now - previousEndTime);
		previousEndTime = now;
	}
}
