// Stand-in for MPAndroidChart's YAxis, with its AxisDependency.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;

    /**
     * MPAndroidChart also has a no-argument constructor that defaults to LEFT.
     */
    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
