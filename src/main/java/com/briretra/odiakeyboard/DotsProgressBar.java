/*
 * Draws a horizontal row of filled dots with one highlighted, and moves the highlight back and
 * forth across the row every 300 ms. A Runnable posted on a Handler advances the index, redraws
 * the view and posts itself again. start() resets the index and reposts; it runs from init() and
 * again on attach, and detaching removes the pending callback. onMeasure fixes the height to one
 * dot diameter plus padding, and onDraw centres the row horizontally.
 */
package com.briretra.odiakeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

    private Paint activePaint;
    private Paint inactivePaint;
    private float dotRadius;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the view,
     * and the runnable runs there.
     */
    private Handler handler = new Handler();

    /**
     * Highlighted dot index; start() sets it to -1 so the first tick (step +1) lands on 0.
     */
    private int activeIndex = 0;
    private int measuredHeight;
    private int measuredWidth;

    private int dotSpacing = 7;
    private int dotsCount = 6;
    /**
     * Sweep direction, +1 or -1, flipped whenever the index runs past either end.
     */
    private int step = 1;

    private Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            // With 6 dots the index runs 0..5, overshoots to 6 and becomes 4 with step -1, then
            // runs down to 0, overshoots to -1 and becomes 1 with step +1.
            activeIndex += step;
            if (activeIndex < 0) {
                activeIndex = 1;
                step = 1;
            } else if (activeIndex > dotsCount - 1) {
                // With a single dot, 1 > 0 but 1 - 2 < 0, so the index stays at 0.
                if (dotsCount - 2 >= 0) {
                    activeIndex = dotsCount - 2;
                    step = -1;
                } else {
                    activeIndex = 0;
                    step = 1;
                }
            }
            invalidate();
            // Reschedules itself until the view leaves its window.
            handler.postDelayed(advanceRunnable, 300L);
        }
    };

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dotRadius = 8f;
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(getResources().getColor(R.color.dotactive));

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.BLACK);
        start();
    }

    public void start() {
        activeIndex = -1;
        // Removing first keeps repeated start() calls from queuing two copies, which would advance
        // twice per 300 ms.
        handler.removeCallbacks(advanceRunnable);
        handler.post(advanceRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(advanceRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For 6 dots of radius 8 and spacing 7: 6*16 + 5*7 = 131 pixels.
        float dotsWidth = dotsCount * dotRadius * 2 + (dotsCount - 1) * dotSpacing;
        float x = (measuredWidth - dotsWidth) / 2;
        float y = measuredHeight / 2;

        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(x, y, dotRadius,
                    (i == activeIndex) ? activePaint : inactivePaint);
            // Each dot centre moves right by 16 + 7 = 23.
            x += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast applies before the multiply: (int)8f * 2 = 16, plus top and bottom padding.
        measuredHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Nothing here redraws, so the new count shows at the next tick or draw.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }
}
