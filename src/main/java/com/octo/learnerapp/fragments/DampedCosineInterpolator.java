/*
 * Interpolator whose output oscillates about 1 with swings that shrink over time.
 */
package com.octo.learnerapp.fragments;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    private double decay = 1;
    private double frequency = 10;

    public DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        // Returns 1 - e^(-t/decay)·cos(frequency·t); t = 0 gives 0, and a larger decay keeps the
        // swings wider.
        return (float) (-1 * Math.pow(Math.E, -input / (decay)) * Math.cos(frequency * input) + 1);
    }
}
