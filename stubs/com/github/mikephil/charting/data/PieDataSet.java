/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain chart
 * that keeps what it is given and draws it simply. Only the members the app's graph and dashboard screens call.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor = 0xff000000;
    private float sliceSpace;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF(0, 0);
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private boolean usingSliceColorAsValueLineColor;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(0xff8ceaff);
    }

    public int getEntryCount() {
        return values.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    /** The colour of slice index, the colours repeating as the library's do. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * The space is kept as given; the library clamps it to 0 to 20 and converts it from dp to px.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    /**
     * This setter and the icon and value-line setters below only store their values, which no
     * getter reads, so here they change nothing, unlike the library.
     */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        usingSliceColorAsValueLineColor = enabled;
    }
}
