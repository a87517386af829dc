package baseview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.tracking.AnalyticsTracker
import com.lanvaza.lib.event.EventType

/**
 * An input field that reports how long the user typed in it. Focus gained starts the clock; focus
 * lost sends an INPUT event with start_time, end_time and the extra event params:
 * - after setEventInfo(page, element) (also named setTrackInfo, setTrackingInfo, logEvent) as
 *   AnalyticsTracker.logFillEvent(page, element, ...);
 * - after eventName is set, as the event of that name.
 * Without either nothing is sent. Subclasses that override onFocusChange call super.
 */
open class EventTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener {

    /** Name of the INPUT event sent when the field loses focus. */
    var eventName: String? = null

    private var eventPage: String? = null
    private var eventElement: String? = null
    private var eventParams: Map<*, *>? = null
    private var focusListener: ((Boolean) -> Unit)? = null
    private var focusStartTime = 0L

    init {
        onFocusChangeListener = this
    }

    fun setEventInfo(page: String, element: String) {
        eventPage = page
        eventElement = element
    }

    fun setTrackInfo(page: String, element: String) = setEventInfo(page, element)

    fun setTrackingInfo(page: String, element: String) = setEventInfo(page, element)

    fun logEvent(page: String, element: String) = setEventInfo(page, element)

    /** Extra parameters sent with every input event of this field. */
    fun setEventParams(params: Map<*, *>?) {
        eventParams = params
    }

    /** Called with the new focus state before the input event is handled. */
    fun setFocusChangeListener(listener: ((Boolean) -> Unit)?) {
        focusListener = listener
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusListener?.invoke(hasFocus)
        if (hasFocus) {
            focusStartTime = System.currentTimeMillis()
        } else if (focusStartTime > 0) {
            reportInput(focusStartTime, System.currentTimeMillis())
            focusStartTime = 0
        }
    }

    private fun reportInput(startTime: Long, endTime: Long) {
        val page = eventPage
        val element = eventElement
        val name = eventName
        if ((page == null || element == null) && name.isNullOrEmpty()) return
        val params = HashMap<String, Any?>()
        params["start_time"] = startTime
        params["end_time"] = endTime
        eventParams?.forEach { (key, value) -> if (key != null) params[key.toString()] = value }
        if (page != null && element != null) {
            AnalyticsTracker.logFillEvent(page, element, params)
        } else if (name != null) {
            AnalyticsTracker.logEvent(name, EventType.INPUT, params)
        }
    }
}
