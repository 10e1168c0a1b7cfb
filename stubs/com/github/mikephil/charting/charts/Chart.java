/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain chart
 * that keeps what it is given and draws it simply. Only the members the app's graph and dashboard screens call.
 * What both charts share: the data, the description, and the x animation (drawing grows left to right,
 * or the slices round the circle, over the given time).
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;

public abstract class Chart<T> extends View {

    private final Description description = new Description();
    private T data;
    private float phaseX = 1f;
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** How much of the data the x animation has shown so far, 0..1. */
    protected float getPhaseX() {
        return phaseX;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing);
    }

    private void animate(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    protected final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
