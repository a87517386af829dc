/*
 * Draws a dashed oval over its area, plus optional yellow guide lines, in a stroke color that
 * callers can change. The setters trigger a redraw with postInvalidate, so they can be called from
 * any thread.
 */
package face.v2liveness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class FaceOverlayView extends View {

  public final Paint paint;
  public final DashPathEffect dashEffect;
  public RectF ovalRect;
  public int strokeColor;
  public boolean showOval = false;
  public boolean showGuideLines = false;

  public FaceOverlayView(Context context) {
    super(context);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    strokeColor = Color.WHITE;
    paint.setColor(Color.WHITE);
    // Dashes are 8 px on and 8 px off.
    dashEffect = new DashPathEffect(new float[]{8, 8}, 0);
  }

  public void setShowOval(boolean showOval) {
    this.showOval = showOval;
    postInvalidate();
  }

  public void setStrokeColor(int color) {
    strokeColor = color;
    postInvalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(strokeColor);
    paint.setPathEffect(dashEffect);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // The stroke is 1% of the view width, e.g. 6 px on a 600 px wide view.
    paint.setStrokeWidth(width * 0.01f);

    // The oval is computed from the width only and cached on the first draw, so later size changes
    // don't move it; e.g. width 600 gives left 156.96, top 100, right 443.04, bottom 500.
    if (ovalRect == null) {
      ovalRect = new RectF();
      ovalRect.left = 0.2616f * width;
      ovalRect.top = width / 6.0f;
      ovalRect.right = width - 0.2616f * width;
      ovalRect.bottom = width - width / 6.0f;
    }

    if (showOval) {
      canvas.drawOval(ovalRect, paint);
    }

    if (showGuideLines) {
      paint.setColor(Color.YELLOW);
      // The guide lines are two verticals at a quarter and three quarters of the width, running
      // from the top to five sixths of the height, joined by a horizontal line at that height.
      canvas.drawLine(width * 0.25f, 0, width * 0.25f, height * 0.8333333f, paint);
      canvas.drawLine(width * 0.25f, height * 0.8333333f, width * 0.75f, getMeasuredHeight() * 0.8333333f, paint);
      canvas.drawLine(width * 0.75f, 0, width * 0.75f, height * 0.8333333f, paint);
    }

    // The dash effect is removed after drawing so the shared paint holds no leftover path effect.
    paint.setPathEffect(null);
  }
}
