/*
 * Turns any list into tappable text rows in a RecyclerView. onCreateViewHolder builds each row's
 * TextView from the optional DimensionSource. onBindViewHolder writes one item's text and a click
 * handler into that row. Taps go to the listener that setOnItemClickListener last stored, and the
 * size of the list is the row count.
 */
package adapters

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.commonui.widget.DimensionSource
import listener.OnItemClickListener

/**
 * A pick list whose rows take their height, padding and margins from a DimensionSource (the
 * brand's dialog theme); with no source the rows use 48dp and 16dp defaults. Item views are built
 * in code.
 */
open class OptionListAdapter(
    private val items: List<*>,
    private val dimensions: DimensionSource?
) : RecyclerView.Adapter<OptionListAdapter.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Pixels per dp. At density 2.0 the 16dp fallback margin is 32px and the 48dp fallback
        // height is 96px; toInt truncates, so at 1.33 the margin is 21px, not 21.28.
        val density = parent.resources.displayMetrics.density
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = dimensions?.marginStart ?: (16 * density).toInt()
        params.marginEnd = dimensions?.marginEnd ?: (16 * density).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            minHeight = dimensions?.minHeight ?: (48 * density).toInt()
            // A max height is applied only when the source gives one above 0; null, 0 or a
            // negative value leaves the TextView's own limit in place.
            dimensions?.maxHeight?.takeIf { it > 0 }?.let { maxHeight = it }
            setPadding(0, dimensions?.paddingTop ?: 0, 0, dimensions?.paddingBottom ?: 0)
            textSize = 15f
            setTextColor(Color.parseColor("#333333"))
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item shows as empty text; any other item shows its toString.
        holder.textView.text = items[position]?.toString() ?: ""
        holder.textView.setOnClickListener {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row has left the
            // adapter before the tap, and the listener receives that value as it is.
            itemClickListener?.onItemClick(it, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
