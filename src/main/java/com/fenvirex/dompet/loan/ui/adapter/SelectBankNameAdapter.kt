/*
 * Shows bank names sorted into alphabetical groups, each group headed by its letter. sortByLetter
 * stamps every item with its uppercase first letter, or "#" for anything else, and sorts by that
 * stamp. updateItems swaps in a new list, reruns the sort and refreshes. During binding,
 * findLetterPosition finds the first row of a letter so only that row shows the group header.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import selectres.IdRes
import res.LayoutResources
import com.fenvirex.dompet.loan.model.BankBean
import com.lorririx.commonui.widget.selectlist.ISelectModel
import java.util.Locale

class SelectBankNameAdapter(
    var arrayList: ArrayList<BankBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null



    /**
     * Names must be non-empty, since substring(0, 1) reads the first character. Example: "bca",
     * "1Bank" and "Mandiri" get B, # and M and sort to B, M, #. The "#" group goes after every
     * letter group, and sortWith is stable, so items sharing a letter keep their earlier order.
     */
    fun sortByLetter() {
        if (arrayList.isEmpty()) return
        //将数据匹配首字母,并预先排好序
        val length = arrayList.size
        for (i in 0 until length) {
            //提取每一项名称的首字母
            val name = arrayList[i].name

            val l: String = name.substring(0, 1).uppercase(Locale.getDefault())
            if (l.matches(Regex("[A-Z]"))) { //正则表达式，判断首字母是否是英文字母
                arrayList[i].letter = l.uppercase(Locale.getDefault())
            } else {
                arrayList[i].letter = "#"
            }
        }
        arrayList.sortWith(Comparator<BankBean> { o1, o2 ->
            if (o1.letter == o2.letter) {
                0
            } else if (o1.letter == "@" || o2.letter == "#") {
                -1
            } else if (o1.letter == "#" || o2.letter == "@") {
                1
            } else {
                o1.letter.compareTo(o2.letter)
            }
        })
    }

    /**
     * Scans from the top and returns the first index whose letter starts with charValue, or -1
     * when no item does.
     */
    fun findLetterPosition(charValue: Int): Int {
        val position = -1
        for (index in 0 until itemCount) {
            if (arrayList[index].letter.uppercase(Locale.getDefault())[0].code == charValue) {
                return index
            }
        }
        return position
    }

    fun updateItems(infos: ArrayList<BankBean>) {
        arrayList = infos;
        sortByLetter()
        notifyDataSetChanged()
    }

    /**
     * Reads the first character of letter, so sortByLetter must have stamped the item first.
     */
    fun getLetterAt(i: Int): Int {
        return arrayList[i].letter[0].code
    }

    inner class SelectListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name by lazy { itemView.findViewById<TextView>(IdRes.name)!! }
        val divider by lazy { itemView.findViewById<View>(IdRes.divider)!! }
        val tag by lazy { itemView.findViewById<TextView>(IdRes.tag)!! }

    }

    override fun getItemCount(): Int = arrayList.size


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SelectListViewHolder

        val code = getLetterAt(position)
        val letterPosition = findLetterPosition(code)
        // Only the first row of each letter group shows the header tag; rows lettered B, B, M show
        // tags on rows 0 and 2.
        if (position == letterPosition) {
            holder.tag.visibility = View.VISIBLE
            holder.tag.text = arrayList[position].letter
        } else {
            holder.tag.visibility = View.GONE
        }

        // The click reports the position captured at bind time and its item. listener is
        // dereferenced with !!, so it must be set before any row is clicked.
        viewHolder.itemView.setOnClickListener {
            if (position >= 0 && position < arrayList.size) {
                listener!!.onItemClick(arrayList[position], position)
            }
        }
        holder.divider.visibility = if (position == arrayList.size - 1) View.GONE else View.VISIBLE
        holder.name.text = arrayList[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectListViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutResources.common_select_list, parent, false)
        )
    }

    interface OnItemClickListener {
        fun onItemClick(model: ISelectModel, position: Int)
    }
}
