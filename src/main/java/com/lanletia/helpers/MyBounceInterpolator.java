package com.lanletia.helpers;

import android.view.animation.Interpolator;

/** A damped spring: overshoots and settles, the more often the higher the frequency. */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // 0 at time 0, tending to 1; a smaller amplitude damps faster, a higher frequency swings
        // more often.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
