// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting, not served), called members
// only: a labelled list of entries with its colours and value-label style.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries, with colours picked by index modulo their count and with value-label
 * settings.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    private final String label;
    private List<T> entries;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    /**
     * The library starts at 17 and converts sizes from dp. Here the default is 10, and
     * setValueTextSize stores its argument as given.
     */
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private boolean highlightEnabled = true;
    private float formLineWidth;
    private DashPathEffect formLineDashEffect;
    private float formSize;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<T> getEntries() {
        return entries;
    }

    /**
     * The library also recomputes the minimum and maximum here. This stub only swaps the list, and
     * notifyDataSetChanged is empty.
     */
    public void setEntries(List<T> entries) {
        this.entries = entries;
    }

    /** The chart redraws the set's entries as they are now. */
    public void notifyDataSetChanged() {
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Colours given as colour resources. */
    public void setColors(int[] colorRes, Context context) {
        colors = new ArrayList<>();
        for (int res : colorRes) {
            colors.add(ContextCompat.getColor(context, res));
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // This returns null until a formatter is set, whereas the library supplies a default
        // formatter.
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF iconsOffset) {
        this.iconsOffset = iconsOffset;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }

    public void setFormLineDashEffect(DashPathEffect formLineDashEffect) {
        this.formLineDashEffect = formLineDashEffect;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }
}
