// Stand-in for MPAndroidChart's BarChart: a View that keeps its data and settings and draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    /**
     * Touch and drag flags are only stored here; this view has no touch handling, unlike
     * MPAndroidChart, which pans and highlights on touch when they are on.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean fitBars;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Only stored; onDraw never reads it, whereas MPAndroidChart widens the x-axis range by half a
     * bar on each side.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /**
     * Only stored; no grid background is drawn, unlike MPAndroidChart.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Draws only the bars and, when the x axis is enabled, its labels; the description, y axes and
     * legend that MPAndroidChart draws are left out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setColor(Color.GRAY);
                paint.setTextSize(12f * density);
                canvas.drawText(noDataText, 0, getHeight() / 2f, paint);
            }
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float labelHeight = xAxis.isEnabled() ? xAxis.getTextSize() * density * 1.5f : 0f;
        float chartHeight = getHeight() - labelHeight;
        int slots = (int) (maxX - minX) + 1;
        float slotWidth = getWidth() / (float) slots;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getValues()) {
                float left = (entry.getX() - minX) * slotWidth + slotWidth * 0.1f;
                float height = maxY > 0f ? entry.getY() / maxY * chartHeight : 0f;
                canvas.drawRect(left, chartHeight - height, left + slotWidth * 0.8f, chartHeight, paint);
            }
        }
        if (labelHeight > 0f) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = xAxis.getValueFormatter();
            int step = Math.max(1, (int) Math.ceil(xAxis.getTextSize() * density * 2.5f / slotWidth));
            for (int i = 0; i < slots; i += step) {
                float x = minX + i;
                String label = formatter != null ? formatter.getAxisLabel(x, xAxis) : String.valueOf((int) x);
                canvas.drawText(label, (i + 0.5f) * slotWidth, getHeight() - labelHeight * 0.25f, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
