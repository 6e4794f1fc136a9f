/*
 * One named chart series and its points, where each point holds x, y, label and stack as strings.
 * getMaxValue() and getMinValue() pick the numeric axis from the first point: if its x passes
 * isNum(), they scan every x, otherwise every y. Each scanned string is parsed as a float and
 * compared to find the extreme.
 */
package com.valdavo.iofficemx.network.model.chart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public @Keep class DataPointBean {

    @SerializedName("name")
    private String name;
    @SerializedName("datapoints")
    private List<DataPoint> points;

    /**
     * Accepts an optional sign followed by digits with an optional fraction, or by a fraction
     * alone. "-12", "+3.5" and ".5" match, while "1.", "1e3" and "" do not. A null argument throws
     * NullPointerException.
     */
    public static boolean isNum(String str) {
        return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$");
    }

    public float getMaxValue() {
        // The axis is chosen from the first point only. An empty list therefore throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException. Later x values
        // are parsed without the isNum() test, so a non-numeric one throws NumberFormatException.
        if (isNum(getPoints().get(0).getXValue())) {
            DataPoint point = points.get(0);
            float maxValue = Float.parseFloat(point.getXValue());
            for (DataPoint item : points) {
                float prov = Float.parseFloat(item.getXValue());
                if (prov > maxValue) {
                    maxValue = prov;
                }
            }
            return maxValue;
        } else {
            DataPoint point = points.get(0);
            // Example: y values "3", "7.5" and "1" give 7.5. Every y string must parse as a float,
            // or the scan throws.
            float maxValue = Float.parseFloat(point.getYValue());
            for (DataPoint item : points) {
                float prov = Float.parseFloat(item.getYValue());
                if (prov > maxValue) {
                    maxValue = prov;
                }
            }
            return maxValue;
        }
    }

    public float getMinValue() {
        // Same axis choice and failure cases as getMaxValue(). With x values "4", "-2" and "9" the
        // result is -2.
        if (isNum(getPoints().get(0).getXValue())) {
            DataPoint point = points.get(0);
            float minValue = Float.parseFloat(point.getXValue());
            for (DataPoint item : points) {
                float prov = Float.parseFloat(item.getXValue());
                if (prov < minValue) {
                    minValue = prov;
                }
            }
            return minValue;
        } else {
            DataPoint point = points.get(0);
            float minValue = Float.parseFloat(point.getYValue());
            for (DataPoint item : points) {
                float prov = Float.parseFloat(item.getYValue());
                if (prov < minValue) {
                    minValue = prov;
                }
            }
            return minValue;
        }
    }

    public String getName() {
        return name;
    }

    public List<DataPoint> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "DataPointBean{" +
                "name='" + name + '\'' +
                ", points=" + points +
                '}';
    }

    public static class DataPoint {

        @SerializedName("y")
        public String yValue;
        @SerializedName("x")
        public String xValue;
        @SerializedName("name")
        public String label;
        @SerializedName("stack")
        public String stackValue;

        public String getLabel() {
            return label;
        }

        public String getStackValue() {
            return stackValue;
        }

        public String getXValue() {
            return xValue;
        }

        public String getYValue() {
            return yValue;
        }
    }
}
