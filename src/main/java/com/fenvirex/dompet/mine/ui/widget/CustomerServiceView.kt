package com.fenvirex.dompet.mine.ui.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvirex.dompet.mine.model.KeyValueBean
import com.fenvirex.dompet.mine.ui.FeedbackAc
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import compat.ColorResolver.getColor
import app.external.ExternalAppLauncher
import app.prefs.AppConfigCache
import app.prefs.AppSwitches
import resources.ColorRes
import ui.ids.LayoutRes
import resources.StyleableRes
import ui.ids.ViewIds
import display.ColorAlpha

/**
 * Vertical list of customer-service rows built from the remote config. An "Online feedback" row
 * always comes first, and a divider separates each pair of rows.
 */
class CustomerServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, StyleableRes.CustomerServiceView)
        val dividerTop = ta.getDimensionPixelSize(StyleableRes.CustomerServiceView_dividerTop, 0)
        val dividerBottom =
            ta.getDimensionPixelSize(StyleableRes.CustomerServiceView_dividerBottom, 0)
        // Both dimensions are read before the TypedArray is recycled, because it cannot be read
        // afterwards.
        ta.recycle()

        orientation = VERTICAL

        // Customer service entries come from the remote config as a JSON list
        val keyValues: MutableList<KeyValueBean>? =
            AppConfigCache.getConfig()?.APP_CUSTOMER_SERVICE?.let { jsonStr ->
                runCatching {
                    // The TypeToken keeps the generic element type, which Gson would otherwise
                    // lose to erasure.
                    val type = object : TypeToken<List<KeyValueBean>>() {}.type
                    // Malformed JSON is caught by runCatching and becomes null, so the hotline
                    // fallback is used instead of crashing.
                    Gson().fromJson<List<KeyValueBean>>(jsonStr, type)
                }.getOrNull()?.toMutableList()
            }

        // The fallback applies only when the config or its JSON is missing or invalid. A valid
        // empty list "[]" gives no hotline row.
        val data = keyValues ?: mutableListOf(
            KeyValueBean("Phone number", AppSwitches.getCustomerServiceHotline(), "dial")
        )

        // The feedback row is inserted on every path, so the list always has at least one row.
        data.add(0, KeyValueBean("", "Online feedback", "feedback"))

        // Dividers go only before rows after the first, so n rows give n-1 dividers.
        data.forEachIndexed { index, item ->
            if (index != 0) {
                addDivider(context, dividerTop, dividerBottom)
            }
            addItem(context, item)
        }
    }

    fun addDivider(context: Context, dividerTop: Int, dividerBottom: Int) {
        val divider = View(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, ColorAlpha.dpToPx(context, 1f)
        )
        params.topMargin = dividerTop
        params.bottomMargin = dividerBottom
        divider.layoutParams = params
        divider.setBackgroundColor(getColor(context, ColorRes.public_F1F2F3))
        addView(divider)
    }

    fun addItem(context: Context, item: KeyValueBean) {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.customer_service_item, this, false)

        view.findViewById<TextView>(ViewIds.tv_cs_key).apply {
            // A null or empty key hides the label, as for the feedback row.
            visibility = if (TextUtils.isEmpty(item.key)) GONE else VISIBLE
            text = item.key
        }

        view.findViewById<TextView>(ViewIds.tv_cs_value).text = item.value

        view.findViewById<TextView>(ViewIds.tv_cs_action).apply {
            // Type matching ignores case. A null or unrecognised type shows "Copy".
            text = when (item.type?.lowercase()) {
                "feedback" -> "Submit"
                "dial" -> "Dial"
                else -> "Copy"
            }
            setOnClickListener { handleAction(item, context, it) }
        }

        addView(view)
    }

    companion object {
        /**
         * A null or unmatched type copies the value to the clipboard.
         */
        private fun handleAction(keyValue: KeyValueBean, context: Context, view: View) {
            when (keyValue.type?.lowercase()) {
                "feedback" -> context.startActivity(Intent(context, FeedbackAc::class.java))
                "whatsapp" -> ExternalAppLauncher.openWhatsApp(context, keyValue.value)
                "telegram" -> ExternalAppLauncher.openTelegram(context, keyValue.value)
                "email" -> ExternalAppLauncher.openEmail(context, keyValue.value)
                "dial" -> ExternalAppLauncher.dialPhone(context, keyValue.value)
                else -> ExternalAppLauncher.copyToClipboard(context, keyValue.value)
            }
        }
    }

}
