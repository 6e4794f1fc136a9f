/*
 * Chart display options as Gson reads them: legend, title, subtitle, stacking, axis visibility,
 * the two axis definitions and a toolbox. Only the title can be changed after parsing.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class ConfigBean {
    @SerializedName("showLegend")
    private boolean showLegend;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("stack")
    private boolean stack;
    @SerializedName("showXAxis")
    private boolean showXAxis;
    @SerializedName("showYAxis")
    private boolean showYAxis;
    /**
     * The axes are typed as Object, so Gson stores a JSON object as a map, an array as a list, and
     * a primitive as a String, Double or Boolean. Callers must check the runtime type before use.
     */
    @SerializedName("xAxis")
    private Object xAxis;
    @SerializedName("yAxis")
    private Object yAxis;
    @SerializedName("toolbox")
    private ToolboxBean toolbox;


    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ToolboxBean getToolbox() {
        return toolbox;
    }

    public Object getXAxis() {
        return xAxis;
    }

    public Object getYAxis() {
        return yAxis;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public boolean isShowXAxis() {
        return showXAxis;
    }

    public boolean isShowYAxis() {
        return showYAxis;
    }

    public boolean isStack() {
        return stack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Nested beans print through their own toString(). ToolboxBean has none, so it shows Object's
     * default class-and-hash form.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "showLegend=" + showLegend +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", stack=" + stack +
                ", showXAxis=" + showXAxis +
                ", showYAxis=" + showYAxis +
                ", xAxis=" + xAxis +
                ", yAxis=" + yAxis +
                ", toolbox=" + toolbox +
                '}';
    }
}
