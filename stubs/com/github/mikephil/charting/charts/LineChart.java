/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain chart
 * that keeps what it is given and draws it simply. Only the members the app's graph and dashboard screens call.
 * Draws each data set as a line (filled below when asked, with its circles) against the left or right
 * axis, with grid lines and axis labels; a tap picks the nearest point for the value-selected listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends Chart<LineData> {

    private static final int LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    /**
     * dragEnabled, scaleEnabled, pinchZoom and highlightPerDragEnabled are stored but never read,
     * so this chart never pans, zooms or highlights while dragging; in MPAndroidChart these
     * setters turn those gestures on.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    // ---- geometry -------------------------------------------------------------------------------

    private float left() {
        // The margins are fixed at 40 dp for an enabled axis and 8 dp otherwise; MPAndroidChart
        // measures the widest y label to size the offset.
        return axisLeft.isEnabled() ? dp(40) : dp(8);
    }

    private float right() {
        return getWidth() - (axisRight.isEnabled() ? dp(40) : dp(8));
    }

    private float top() {
        return dp(8);
    }

    private float bottom() {
        return getHeight() - dp(28);
    }

    /** min and max of x over all points, or the axis' own when set. */
    private float[] xRange() {
        float[] range = dataRange(null, true);
        return fixed(xAxis, range);
    }

    private float[] yRange(YAxis axis) {
        // The y range is the data's exact min and max (or the axis' fixed bounds), with no extra
        // space; MPAndroidChart's YAxis adds 10 percent of the range above and below by default.
        return fixed(axis, dataRange(axis.getAxisDependency(), false));
    }

    private float[] dataRange(YAxis.AxisDependency side, boolean x) {
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        LineData data = getData();
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (side != null && set.getAxisDependency() != side) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = x ? set.getEntryForIndex(i).getX() : set.getEntryForIndex(i).getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return min > max ? new float[]{0f, 1f} : new float[]{min, max};
    }

    private static float[] fixed(AxisBase axis, float[] range) {
        float min = Float.isNaN(axis.getAxisMinimum()) ? range[0] : axis.getAxisMinimum();
        float max = Float.isNaN(axis.getAxisMaximum()) ? range[1] : axis.getAxisMaximum();
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private float screenX(float x, float[] xr) {
        return left() + (x - xr[0]) / (xr[1] - xr[0]) * (right() - left());
    }

    private float screenY(float y, float[] yr) {
        return bottom() - (y - yr[0]) / (yr[1] - yr[0]) * (bottom() - top());
    }

    // ---- drawing --------------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        float[] xr = xRange();
        drawAxes(canvas, xr);
        LineData data = getData();
        if (data == null) {
            return;
        }
        float shownUpTo = xr[0] + getPhaseX() * (xr[1] - xr[0]);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            int drawn = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > shownUpTo) {
                    break;
                }
                float px = screenX(e.getX(), xr);
                float py = screenY(e.getY(), yr);
                if (drawn == 0) {
                    line.moveTo(px, py);
                    firstX = px;
                } else {
                    line.lineTo(px, py);
                }
                lastX = px;
                drawn++;
            }
            if (drawn == 0) {
                continue;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom());
                fill.lineTo(firstX, bottom());
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < drawn; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float px = screenX(e.getX(), xr);
                    float py = screenY(e.getY(), yr);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), paint);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, float[] xr) {
        paint.setStrokeWidth(1f);
        if (xAxis.isEnabled()) {
            text(xAxis);
            // There are always five labels at equal steps from min to max, so x from 0 to 100
            // gives 0, 25, 50, 75 and 100. MPAndroidChart instead rounds the step to a readable
            // interval and follows the axis' label count.
            for (int i = 0; i < LABELS; i++) {
                float value = xr[0] + i * (xr[1] - xr[0]) / (LABELS - 1);
                float px = screenX(value, xr);
                if (xAxis.isDrawGridLinesEnabled()) {
                    gridLine(canvas, px, top(), px, bottom());
                }
                text(xAxis);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, bottom() + dp(14));
                canvas.drawText(xAxis.getFormattedLabel(value), px, bottom() + dp(14), paint);
                canvas.restore();
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            float[] yr = yRange(axis);
            boolean isLeft = axis == axisLeft;
            for (int i = 0; i < LABELS; i++) {
                float value = yr[0] + i * (yr[1] - yr[0]) / (LABELS - 1);
                float py = screenY(value, yr);
                if (axis.isDrawGridLinesEnabled()) {
                    gridLine(canvas, left(), py, right(), py);
                }
                text(axis);
                paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getFormattedLabel(value), isLeft ? left() - dp(4) : right() + dp(4), py, paint);
            }
        }
    }

    private void gridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1f);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void text(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- touch ----------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        selectNearest(event.getX(), event.getY());
        return performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float tx, float ty) {
        LineData data = getData();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = dp(24);
        float[] xr = xRange();
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            float[] yr = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = (float) Math.hypot(screenX(e.getX(), xr) - tx, screenY(e.getY(), yr) - ty);
                if (d <= bestDistance) {
                    best = e;
                    bestSet = s;
                    bestDistance = d;
                }
            }
        }
        if (listener == null) {
            return;
        }
        if (best != null) {
            listener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        } else {
            listener.onNothingSelected();
        }
    }
}
