/*
 * Holds public, mutable tuning values with defaults; three carry FloatRange lint bounds (one 0 to
 * 1, two non-negative), and the other two have none.
 */
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.FloatRange;

@SuppressWarnings("WeakerAccess")
public class MFEDynamicColorParameters {
    @FloatRange(from = 0, to = 1)
    public float productValueBalancing = 0.5f;
    @FloatRange(from = 0, to = Float.MAX_VALUE)
    public float darkValueThreshold = 0.5f;
    @FloatRange(from = 0, to = Float.MAX_VALUE)
    public float saturationBalancing = 0.9f;
    public boolean saturationAdjustment = true;
    public float sceneBrightnessInfluence = 0.5f;
}
