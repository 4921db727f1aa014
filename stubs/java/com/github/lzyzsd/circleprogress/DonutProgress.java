/*
 * Stand-in for the circleprogress library's DonutProgress (not served on Maven Central): a ring that
 * fills to progress/max and shows the percentage, with the setters the update checker calls.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private float progress;
  private int max = 100;
  private int finishedStrokeColor = Color.rgb(66, 145, 241);

  public DonutProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(12f);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(36f);
  }

  public float getProgress() {
    return progress;
  }

  /**
   * Clamps to max, where the library takes the progress modulo max once it exceeds max.
   */
  public void setProgress(float progress) {
    this.progress = Math.min(progress, max);
    invalidate();
  }

  public int getMax() {
    return max;
  }

  /**
   * Takes any value, where the library keeps the old max unless the new one is positive.
   */
  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public int getFinishedStrokeColor() {
    return finishedStrokeColor;
  }

  public void setFinishedStrokeColor(int color) {
    finishedStrokeColor = color;
    invalidate();
  }

  public void setTextColor(int color) {
    textPaint.setColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float inset = ringPaint.getStrokeWidth();
    bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
    ringPaint.setColor(Color.LTGRAY);
    canvas.drawArc(bounds, 0, 360, false, ringPaint);
    ringPaint.setColor(finishedStrokeColor);
    canvas.drawArc(bounds, -90, 360 * progress / max, false, ringPaint);
    canvas.drawText((int) progress + "%", getWidth() / 2f,
        getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
  }
}
