// Stand-in for Android-PickerView's WheelView (wheelview library, not served here): a vertical
// picker wheel. It draws the adapter's items around the current item (centre colour for the
// current one, outer colour, optionally fading, for the others), with divider lines above and
// below the centre (full width, or wrapped around the current text). Dragging or flinging turns
// the wheel; it then settles on the nearest item, and when that is a different item it becomes
// the current item and the item-selected listener gets its index. setCurrentItem only moves the
// wheel. A wheel that is not set to show options (setIsOptions(false)) shows its item and does
// not turn.
package com.greecloud.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import wheel.WheelAdapter;

public class WheelView extends View {
    public enum DividerType {
        FILL,
        WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final float LINE_SPACING = 1.8f;
    /** How far a fling carries, in pixels per pixel-per-second of speed. */
    private static final float FLING_FACTOR = 0.25f;

    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisibleCount = 5;
    private boolean cyclic = true;
    private boolean isOptions = true;
    private boolean alphaGradient;
    private DividerType dividerType = DividerType.FILL;
    private int textColorOut = Color.GRAY;
    /** The position of the wheel: item index times item height at the centre line. */
    private float scrollPosition;
    private boolean flung;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centrePaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centrePaint.setColor(Color.BLACK);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelSettle();
                flung = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollPosition = clampPosition(scrollPosition + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                settleTo(Math.round((scrollPosition - velocityY * FLING_FACTOR) / getItemHeight()));
                return true;
            }
        });
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // This stub reads the size as sp, so it follows the user's font scale. The library
        // multiplies the size by the screen density instead, as dp, and ignores a size that is not
        // above zero.
        float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centrePaint.setTextSize(pixels);
        outerPaint.setTextSize(pixels);
        scrollPosition = currentItem * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centrePaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // This stub keeps the count as given, raised to at least one. The library rounds an even
        // count up to the next odd one and then adds two, for the partly shown items at the top
        // and bottom.
        itemsVisibleCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** Whether the wheel offers items to pick from; without options it does not turn. */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        cancelSettle();
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = 0;
        }
        scrollPosition = currentItem * getItemHeight();
        requestLayout();
        invalidate();
    }

    /** Moves the wheel to the item without telling the listener. */
    public void setCurrentItem(int index) {
        cancelSettle();
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        scrollPosition = currentItem * getItemHeight();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        Paint.FontMetrics metrics = centrePaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * LINE_SPACING;
    }

    private float clampPosition(float position) {
        if (cyclic) {
            return position;
        }
        float max = Math.max(0, getItemsCount() - 1) * getItemHeight();
        return Math.max(0f, Math.min(position, max));
    }

    private int indexAt(int position) {
        int count = getItemsCount();
        if (cyclic) {
            return Math.floorMod(position, count);
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, (int) Math.ceil(centrePaint.measureText(textAt(i))));
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(getItemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        float reach = itemsVisibleCount / 2f + 0.5f;
        int centrePosition = Math.round(scrollPosition / itemHeight);
        int range = itemsVisibleCount / 2 + 1;
        for (int offset = -range; offset <= range; offset++) {
            int position = centrePosition + offset;
            if (!cyclic && (position < 0 || position >= count)) {
                continue;
            }
            float y = centreY + position * itemHeight - scrollPosition;
            float distance = Math.abs(y - centreY) / itemHeight;
            if (distance >= reach) {
                continue;
            }
            Paint paint = centrePaint;
            if (distance >= 0.5f) {
                paint = outerPaint;
                paint.setColor(textColorOut);
                if (alphaGradient) {
                    paint.setAlpha((int) (Color.alpha(textColorOut) * (1f - distance / reach)));
                }
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(textAt(indexAt(position)), centreX, baseline, paint);
        }
        float top = centreY - itemHeight / 2f;
        float bottom = centreY + itemHeight / 2f;
        float left = 0f;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half = centrePaint.measureText(textAt(indexAt(centrePosition))) / 2f + itemHeight / 4f;
            left = Math.max(0f, centreX - half);
            right = Math.min(getWidth(), centreX + half);
        }
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub passes touches on, so the wheel never turns, while isOptions is false, and the
        // flag starts as true. In the library the flag only changes how the text and its label are
        // laid out, it starts as false, and wheels left without options still turn.
        if (!isOptions || getItemsCount() < 2 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung) {
            settleTo(Math.round(scrollPosition / getItemHeight()));
        }
        return true;
    }

    private void settleTo(int position) {
        cancelSettle();
        final int target = cyclic ? position : indexAt(position);
        float to = target * getItemHeight();
        long duration = (long) Math.max(150, Math.min(600, Math.abs(to - scrollPosition) / getItemHeight() * 80));
        settleAnimator = ValueAnimator.ofFloat(scrollPosition, to);
        settleAnimator.setDuration(duration);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    select(target);
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void select(int position) {
        final int index = indexAt(position);
        scrollPosition = index * getItemHeight();
        invalidate();
        if (index == currentItem) {
            return;
        }
        currentItem = index;
        if (onItemSelectedListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(index);
                    }
                }
            });
        }
    }
}
