/*
 * Inflates one layout resource per page for a ViewPager. Each page's view is its own key object,
 * which isViewFromObject compares by identity and destroyItem removes again.
 */
package com.fenvirex.dompet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages that are plain layouts (the guide's pages): page i inflates layouts[i]. */
class LayoutPagerAdapter(private val layouts: List<Int>, context: Context) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = layouts.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With attachToRoot false, inflate returns the page view itself, which the next line adds.
        val page = inflater.inflate(layouts[position], container, false)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
