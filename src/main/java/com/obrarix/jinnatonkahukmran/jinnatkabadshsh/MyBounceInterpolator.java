/*
 * Animation interpolator mapping progress t to 1 − e^(−t/amplitude)·cos(frequency·t): it starts at
 * 0, then swings around 1 with shrinking overshoot, like a bounce.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency){
    mAmplitude = amplitude;
    mFrequency = frequency;
    }

    @Override
public float getInterpolation(float input){
        return (float)(-1 * Math.pow(Math.E, -input/mAmplitude) * Math.cos(mFrequency * input) + 1);
        }
}
