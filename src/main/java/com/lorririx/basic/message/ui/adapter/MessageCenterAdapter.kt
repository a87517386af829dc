/*
 * Binds message-center items into a RecyclerView list where each row shows a title, a formatted
 * creation time and foldable content. setItems swaps in a new backing list and redraws every row,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills it. The expanded state of
 * each row's content sits in a map keyed by position, so it outlives view recycling until
 * clearFoldStates empties it.
 */
package com.lorririx.basic.message.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lorririx.basic.message.model.MessageCenterVO
import com.lorririx.basic.message.ui.widget.FoldMoreTextView
import display.ColorAlpha
import res.LayoutIds
import res.ViewIds

class MessageCenterAdapter(val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<MessageCenterVO.MessageCenterItemVO>()
    /**
     * Maps adapter position to an expanded flag; positions missing from the map bind collapsed.
     */
    private val foldStates = SparseArray<Boolean>()

    fun setItems(items: ArrayList<MessageCenterVO.MessageCenterItemVO>?) {
        // A null or empty list is ignored, so the rows already shown stay on screen.
        if (items.isNullOrEmpty()) return
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MessageCenterViewHolder) {
            val dataItem: MessageCenterVO.MessageCenterItemVO? = items[position]
            if (dataItem != null) {
                val vh = viewHolder
                vh.tvMessageTitle?.text = dataItem.title
                // A missing createTime falls back to the current moment at bind time.
                vh.tvDate?.text =
                    DateUtils.formatDate(dataItem.createTime ?: System.currentTimeMillis(), "dd/MM/yyyy HH:mm")

                vh.fmtvMessageContent?.apply {
                    val expanded = foldStates[position, false]
                    setExpandedOnly(expanded)
                    setFullString(dataItem.itemContent)
                    // remember the expanded state so it survives view recycling
                    setOnClickListener {
                        foldStates.put(position, isExpanded())
                    }
                }
            }

            // Recycled holders keep the margin from their last bind, so every row except the last
            // is reset to zero rather than left at 20dp.
            if (position == itemCount - 1) {
                setBottomMargin(viewHolder.itemView, 20f)
            } else {
                setBottomMargin(viewHolder.itemView, 0f)
            }
        }
    }

    private fun setBottomMargin(view: View?, bottomDp: Float) {
        // Nothing changes without a context to convert dp to pixels, or when the layout params
        // carry no margins.
        context ?: return
        view ?: return
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.bottomMargin = ColorAlpha.dpToPx(context, bottomDp)
            // Reassigning the params makes the view request a layout, so the new margin takes
            // effect.
            view.layoutParams = params
        }
    }

    fun clearFoldStates() {
        foldStates.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.msg_fm_home_item, parent, false)
        return MessageCenterViewHolder(view)
    }

    private inner class MessageCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then reused for later binds of the same
         * holder.
         */
        val tvMessageTitle by lazy {
            itemView.findViewById<TextView>(ViewIds.tv_message_title)
        }

        val fmtvMessageContent by lazy {
            itemView.findViewById<FoldMoreTextView>(ViewIds.fmtv_message_content)
        }

        val tvDate by lazy {
            itemView.findViewById<TextView>(ViewIds.tv_date)
        }
    }
}
