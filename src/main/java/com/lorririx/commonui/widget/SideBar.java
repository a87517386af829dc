/*
 * Draws an index of A to Z plus # in equal vertical bands and turns touches into letter
 * selections. onDraw centres each letter in its band and highlights selectedIndex.
 * dispatchTouchEvent maps the touch y to a band, updates selectedIndex, notifies the listener and
 * shows the optional hint TextView. A release or cancel clears all of that.
 */
package com.lorririx.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideBar extends View {
    // 触摸事件
    public OnTouchingLetterChangedListener touchingLetterListener;
    // 字母索引
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V","W", "X", "Y", "Z","#" };
    public int selectedIndex = -1; // 选中
    public Paint paint = new Paint();

    public TextView hintView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // This is integer division: a 550 px bar gives 20 px for each of the 27 entries, and the
        // 10 px left over falls at the bottom.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98));
            // 设置字体
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // 设置字体抗锯齿
            paint.setAntiAlias(true);
            // 设置字体大小
            paint.setTextSize(30);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // yPos is the text baseline at the bottom of band i, for example 20, 40 and so on up
            // to 540 on a 540 px bar.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Because the paint is reset after each letter, colour, typeface and size are set
            // again at the top of every pass.
            paint.reset();// 重置画笔
        }

    }

    /**
     * 触摸事件处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchingLetterListener;
        // For example, y=270 on a 540 px bar gives 0.5*27=13.5, which becomes 13 (N). The cast
        // truncates toward zero, so y=-10 still maps to 0 (A).
        final int index = (int) (y / getHeight() * LETTERS.length);// 点击y坐标所占总高度的比例*LETTERS数组的长度就等于点击的字母索引.

        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Lifting the finger or a cancelled gesture clears the highlight and hides the hint.
            setBackground(new ColorDrawable(0x00000000));
            selectedIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
            break;

        default:
            // The listener and hint fire only when the band changes, so dragging within one letter
            // reports it once. Out-of-range bands keep the old selection.
            if (oldIndex != index) {
                if (index >= 0 && index < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (hintView != null) {
                        hintView.setText(LETTERS[index]);
                        hintView.setVisibility(View.VISIBLE);
                    }

                    selectedIndex = index;
                    invalidate();
                }
            }
            break;
        }
        // Returning true claims every event without passing it on, so this view's onTouchEvent and
        // any touch listener never run.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchingLetterListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setTextView(TextView hintTextView) {
        this.hintView = hintTextView;
    }
}
