/*
 * Top-level chart response that combines a display config, a numeric chart type and one data
 * series. getType() turns the raw Type number into a ChartType constant.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public @Keep class ChartResponseModel {
    @SerializedName("Config")
    private ConfigBean config;
    @SerializedName("Type")
    private int type;
    @SerializedName("DataPoint")
    private DataPointBean dataPoint;

    public ConfigBean getConfig() {
        return config;
    }

    public DataPointBean getDataPoint() {
        return dataPoint;
    }

    /**
     * Maps the raw number by enum position, so 2 yields bar. A value below 0 or above 6 throws
     * ArrayIndexOutOfBoundsException. This works because each constant's value equals its position
     * in the declaration.
     */
    public ChartType getType() {
        return ChartType.values()[type];
    }

    public enum ChartType {
        line(0), area(1), bar(2), column(3), pie(4), pipeline(5), bearing(6);
        private int type;

        ChartType(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }
    }

    @Override
    public String toString() {
        return "ChartResponseModsel{" +
                "config=" + config +
                ", type=" + type +
                ", dataPoint=" + dataPoint +
                '}';
    }
}
