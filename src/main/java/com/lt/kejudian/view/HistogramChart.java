package com.lt.kejudian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bar chart of a month: one bar per day, its height the day's order count ("upCount") with the
 * count above it; the day numbers ("startPileNo") go into the label row below, and the day's
 * amount ("downCount") into the second row.
 */
public class HistogramChart extends View {

    private final ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean refresh;

    public HistogramChart(Context context) {
        this(context, null);
    }

    public HistogramChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFFE31436);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int step() {
        return (int) (44 * density);
    }

    /** Takes the days and fills the two label rows to match the bars. */
    public void setData(ArrayList<HashMap<String, Object>> list, LinearLayout textLayout, LinearLayout wholeTextLayout) {
        data.clear();
        data.addAll(list);
        fillRow(textLayout, "startPileNo");
        fillRow(wholeTextLayout, "downCount");
        if (refresh) {
            requestLayout();
        }
    }

    private void fillRow(LinearLayout row, String key) {
        if (row == null) {
            return;
        }
        row.removeAllViews();
        for (HashMap<String, Object> item : data) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(10);
            tv.setText(String.valueOf(item.get(key)));
            row.addView(tv, new LinearLayout.LayoutParams(step(), LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void clear() {
        data.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(data.size() * step(), getSuggestedMinimumWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (160 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = 1;
        for (HashMap<String, Object> item : data) {
            max = Math.max(max, count(item));
        }
        float chartHeight = getHeight() - 16 * density;
        float barWidth = step() * 0.5f;
        for (int i = 0; i < data.size(); i++) {
            float value = count(data.get(i));
            float center = i * step() + step() / 2f;
            float top = getHeight() - chartHeight * value / max;
            canvas.drawRect(center - barWidth / 2, top, center + barWidth / 2, getHeight(), barPaint);
            canvas.drawText(String.valueOf((int) value), center, top - 4 * density, textPaint);
        }
    }

    private static float count(HashMap<String, Object> item) {
        try {
            return Float.parseFloat(String.valueOf(item.get("upCount")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
