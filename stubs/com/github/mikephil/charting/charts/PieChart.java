/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain chart
 * that keeps what it is given and draws it simply. Only the members the app's graph and dashboard screens call.
 * Draws the slices round a circle (with the hole and the see-through ring when asked), each slice's value
 * through the data's formatter, and the legend below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private boolean usePercentValues;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    /**
     * rotationEnabled and highlightPerTapEnabled are stored but never read, and there is no touch
     * handling, so the pie can't be spun or tapped; in MPAndroidChart these turn on rotating by
     * drag and highlighting a slice by tap.
     */
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;
    private Highlight[] highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space round the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The see-through ring's radius in percent of the pie's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Marks these values highlighted; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        // The highlights are kept but onDraw never uses them; MPAndroidChart draws highlighted
        // slices pushed outward by the selection shift.
        highlighted = highs;
        invalidate();
    }

    /** Works out where the pie goes in the view: a square in what the offsets and the legend leave. */
    public void calculateOffsets() {
        float left = dp(extraLeft);
        float top = dp(extraTop);
        float right = getWidth() - dp(extraRight);
        float bottom = getHeight() - dp(extraBottom) - (legend.isEnabled() ? legendHeight() : 0f);
        float size = Math.max(0f, Math.min(right - left, bottom - top));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circleBox.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    private float legendHeight() {
        return dp(legend.getTextSize()) * 2.5f * Math.max(1, legend.getCalculatedLineSizes().size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieData data = getData();
        if (data == null) {
            return;
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, data.getDataSet());
        }
        calculateOffsets();
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        float radius = circleBox.width() / 2f;
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float angle = rotationAngle;
        for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f * getPhaseX();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(circleBox, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float labelRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.1f : radius * 0.75f;
            float lx = cx + (float) (Math.cos(middle) * labelRadius);
            float ly = cy + (float) (Math.sin(middle) * labelRadius);
            if (entry.getValue() > 0f) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTypeface(data.getValueTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueText(data, usePercentValues ? entry.getValue() / total * 100f : entry.getValue()), lx, ly, paint);
                if (drawEntryLabels && entry.getLabel() != null) {
                    paint.setTextSize(dp(entryLabelTextSize));
                    paint.setTypeface(entryLabelTypeface);
                    canvas.drawText(entry.getLabel(), lx, ly + dp(entryLabelTextSize), paint);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }

    private static String valueText(PieData data, float value) {
        ValueFormatter formatter = data.getValueFormatter();
        if (formatter instanceof PercentFormatter) {
            return ((PercentFormatter) formatter).getPieLabel(value);
        }
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }

    private void drawLegend(Canvas canvas, PieDataSet set) {
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(8);
        float lineHeight = dp(legend.getTextSize()) * 2.5f;
        legend.getCalculatedLineSizes().clear();
        float x = 0f;
        int line = 0;
        float top = getHeight() - legendHeight();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel() == null ? "" : set.getEntryForIndex(i).getLabel();
            float width = formSize + dp(4) + paint.measureText(label) + dp(12);
            if (legend.isWordWrapEnabled() && x > 0f && x + width > getWidth()) {
                legend.getCalculatedLineSizes().add(x);
                x = 0f;
                line++;
            }
            float y = top + line * lineHeight + lineHeight / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, y, formSize / 2f, paint);
            } else if (legend.getForm() != Legend.LegendForm.NONE) {
                canvas.drawRect(x, y - formSize / 2f, x + formSize, y + formSize / 2f, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + formSize + dp(4), y + dp(legend.getTextSize()) / 3f, paint);
            x += width;
        }
        legend.getCalculatedLineSizes().add(x);
    }
}
