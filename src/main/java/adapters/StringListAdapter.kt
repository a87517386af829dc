package adapters

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.OnItemClickListener

/**
 * One centred line of text per item, for bottom pick lists. Item views are built in code.
 */
open class StringListAdapter(private val items: List<*>) :
    RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val density = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            minHeight = (48 * density).toInt()
            textSize = 15f
            setTextColor(Color.parseColor("#333333"))
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position]?.toString() ?: ""
        // The position is read at tap time, so a row moved since binding reports its new place.
        holder.textView.setOnClickListener {
            itemClickListener?.onItemClick(it, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
