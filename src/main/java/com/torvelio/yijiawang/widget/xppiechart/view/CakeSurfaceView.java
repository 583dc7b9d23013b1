/*
 * Draws a ring chart and its legend straight onto a SurfaceView canvas rather than in onDraw.
 * setData copies the slices into the view's own list. Every redraw path (surface creation, size
 * change, setData, invalidate) goes through drawCake, which locks the canvas only while the
 * surface exists and has a size. drawOn splits the view in two: the ring is centred in the left
 * half, and the legend rows are stacked and vertically centred just right of the middle. Negative
 * values count as zero throughout.
 */
package com.torvelio.yijiawang.widget.xppiechart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvelio.yijiawang.widget.xppiechart.Bean.CakeValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 饼图: a ring of the values' shares, each in its colour, with a legend of name and percentage
 * beside it. It draws on its surface when the surface is created, on setData and on invalidate.
 */
public class CakeSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Own copy of the slices, so later changes to the caller's list show only after the next
     * setData.
     */
    private final List<CakeValue> mValues = new ArrayList<>();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Set and cleared only by the surface callbacks; any draw before surfaceCreated or after
     * surfaceDestroyed is skipped.
     */
    private boolean isSurfaceReady;

    public CakeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(0xFF333333);
        // 13sp: scaledDensity includes the user's font scale.
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<CakeValue> values) {
        mValues.clear();
        if (values != null) {
            mValues.addAll(values);
        }
        drawCake();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Also repaints the surface directly, since super.invalidate only schedules the ordinary
        // view pass.
        drawCake();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        drawCake();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawCake();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
    }

    private void drawCake() {
        if (!isSurfaceReady || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        SurfaceHolder holder = getHolder();
        // lockCanvas can return null, for example when the surface is not valid; then nothing is
        // drawn.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            drawOn(canvas);
        } finally {
            // In finally, so the canvas is posted and released even if drawing throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void drawOn(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth();
        int height = getHeight();
        float stroke = 18 * density;
        // Example: a 400x200 px view at density 1 gives stroke 18 and min(200, 200) - 18 - 16 =
        // 166. The stroke straddles the arc's rectangle, so the ring's outer radius is 83 + 9 =
        // 92, inside the 100 px half-height. A view too small for any diameter draws only the
        // white background.
        float diameter = Math.min(width / 2f, height) - stroke - 16 * density;
        if (diameter <= 0) {
            return;
        }
        float cx = width / 4f;
        float cy = height / 2f;
        mRect.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);
        mArcPaint.setStrokeWidth(stroke);

        double total = 0;
        for (CakeValue value : mValues) {
            total += Math.max(0, value.getItemValue());
        }
        // With no positive value to share, one light grey full ring is drawn and no legend.
        if (total <= 0) {
            mArcPaint.setColor(0xFFEEEEEE);
            canvas.drawArc(mRect, 0, 360, false, mArcPaint);
            return;
        }

        // -90 degrees starts the first slice at twelve o'clock; each later slice continues
        // clockwise from where the previous one ended.
        float start = -90;
        float legendX = width / 2f + 8 * density;
        float lineHeight = 26 * density;
        // Centres the legend rows on cy: three slices at 26 px per row put them at cy - 26, cy and
        // cy + 26.
        float legendY = cy - (mValues.size() - 1) * lineHeight / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (CakeValue value : mValues) {
            // Share of the clamped total: values 1 and 3 give 0.25 and 0.75, shown as "25.0%" and
            // "75.0%".
            float share = (float) (Math.max(0, value.getItemValue()) / total);
            int color = parseColor(value.getColors());
            mArcPaint.setColor(color);
            canvas.drawArc(mRect, start, share * 360f, false, mArcPaint);
            start += share * 360f;

            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
            dot.setColor(color);
            canvas.drawCircle(legendX + 5 * density, legendY, 5 * density, dot);
            String text = value.getItemName() + "  " + String.format(Locale.CHINA, "%.1f%%", share * 100);
            // Moving the baseline by half of ascent plus descent centres the text on the dot's y.
            canvas.drawText(text, legendX + 16 * density, legendY - (fm.ascent + fm.descent) / 2, mTextPaint);
            legendY += lineHeight;
        }
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.GRAY;
        }
    }
}
