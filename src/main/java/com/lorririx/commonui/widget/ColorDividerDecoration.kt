/*
 * Draws solid-colour dividers between the cells of a RecyclerView grid and reserves the space they
 * need. getItemOffsets reads the span count from a GridLayoutManager or StaggeredGridLayoutManager
 * and splits dividerSize across the columns, so every cell gives up the same width. Any other
 * layout manager gets no offsets. onDrawOver then paints, over the item content, a horizontal
 * strip under each child and a vertical strip to its right. Both strips use one shared drawable
 * that is re-bounded before each draw.
 */
package com.lorririx.commonui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ColorDividerDecoration(context: Context, color: Int, dividerSize: Int) :
    RecyclerView.ItemDecoration() {

    private var spanCount: Int = 0
    private var dividerSize = 0
    /**
     * color is a colour resource id, resolved once through ContextCompat.getColor. The single
     * drawable is reused by every draw call, with only its bounds changing.
     */
    private var divider: Drawable = ColorDrawable(ContextCompat.getColor(context, color))

    init {
        this.dividerSize = dividerSize
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        spanCount = getSpanCount(parent)
        drawHorizontalDividers(c, parent)
        drawVerticalDividers(c, parent)
    }

    /**
     * Returns -1 for a null layout manager or any type other than the two grid managers, which
     * tells getItemOffsets to reserve nothing.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        var spanCount = -1

        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            // Margins are added on every side so the strip spans the child's full slot, including
            // its margins, not just its visible bounds.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val left: Int = view.left - params.leftMargin
            // The right edge is pushed out by dividerSize so the horizontal strip also fills the
            // square where it crosses the vertical strip to its right.
            val right: Int = view.right + params.rightMargin + dividerSize
            val top: Int = view.bottom + params.bottomMargin
            val bottom: Int = top + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val top: Int = view.top - params.topMargin
            val bottom: Int = view.bottom + params.bottomMargin
            // The vertical strip starts just past the child's right edge and margin, inside the
            // gap that getItemOffsets left there.
            val left: Int = view.right + params.rightMargin
            val right: Int = left + dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val spanCount = getSpanCount(parent)
        // Without a usable span count, outRect keeps whatever super set, so no space is reserved.
        if (spanCount <= 0) {
            return
        }
        val itemPosition = parent.getChildLayoutPosition(view)
        // The row and column are derived from the layout position, which treats every item as one
        // cell wide. For example, position 5 with 3 spans gives rank 1 and column 2.
        val rank = itemPosition / spanCount
        val column = itemPosition % spanCount
        // Each column gives up dividerSize*(spanCount-1)/spanCount in total. With 3 spans and size
        // 12, the offsets run left/right 0/8, 4/4, 8/0, so each gap between neighbours adds up to
        // 12.
        outRect.left = dividerSize * column / spanCount
        outRect.right = dividerSize * (spanCount - column - 1) / spanCount
        // The first row gets no top gap. Every later row reserves dividerSize above itself, and no
        // space is reserved below any item.
        if (rank == 0) {
            outRect.top = 0
        } else {
            outRect.top = dividerSize
        }
        outRect.bottom = 0
    }
}
