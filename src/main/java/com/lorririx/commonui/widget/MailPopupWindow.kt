package com.lorririx.commonui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.collections.asList
import res.ArrayResources
import res.IdRes
import res.LayoutResources
import res.StyleResources
import display.ColorAlpha as DisplayUtil

/**
 * Popup listing the common mail entries; the chosen entry is passed to the listener.
 */
class MailPopupWindow(private val context: Context, private val listener: (String) -> Unit) :
    PopupWindow() {

    init {
        initContentView(context)
    }

    private fun initContentView(context: Context) {
        // Inflated without a parent, so the layout root's size is ignored; width and height are
        // set below.
        val view = LayoutInflater.from(context).inflate(LayoutResources.common_mail_list, null)
        val rvType = view.findViewById<RecyclerView>(IdRes.rv_mail)
        val arrays = context.resources.getStringArray(ArrayResources.common_mail)
        val adapter = MailListAdapter()
        // position indexes the same array handed to the adapter, so it maps to the tapped entry.
        // The listener runs before the popup closes.
        adapter.setOnItemClickListener { _, _, position ->
            listener.invoke(arrays[position])
            dismiss()
        }
        rvType.adapter = adapter
        rvType.layoutManager = LinearLayoutManager(context)
        adapter.setItems(arrays.asList())
        contentView = view
        // The popup size is fixed at 160 × 100 dp, whatever the number of entries.
        width = DisplayUtil.dpToPx(context, 160f)
        height = DisplayUtil.dpToPx(context, 100f)
        setBackgroundDrawable(null)
        animationStyle = StyleResources.selectDataViewAnimation
    }
}
