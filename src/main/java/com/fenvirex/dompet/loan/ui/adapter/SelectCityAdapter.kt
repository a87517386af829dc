/*
 * Lists cities grouped under letter headers. updateCities replaces the list, gives each city a
 * letter from its name's first character, sorts by that letter and redraws. A list passed to the
 * constructor is shown as given, without letters assigned or sorting. On bind, a row shows its
 * header only when it is the first row with its letter, found by a linear scan. Taps go through
 * the companion handleItemClick to the listener with the city as an ISelectModel and its position.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import commonui.IdRes
import res.LayoutResources

import com.fenvirex.dompet.loan.model.CityBean
import com.lorririx.commonui.widget.selectlist.ISelectModel

import java.util.Locale

class SelectCityAdapter(
    private var cities: ArrayList<CityBean> // 使用 ArrayList
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

 companion object {
     // "@" sorts before everything, "#" after everything, the rest by letter
     fun compareByLetter(o1: CityBean, o2: CityBean): Int {
         // Equal letters tie first, so a pair of "@" or a pair of "#" returns 0 before the marker
         // checks. For example, "@" against "B" gives -1 and "#" against "B" gives 1.
         if (o1.letter == o2.letter) {
             return 0
         } else if ("@" == o1.letter || "#" == o2.letter) {
             return -1
         } else if ("#" == o1.letter || "@" == o2.letter) {
             return 1
         } else {
             return o1.letter.compareTo(o2.letter)
         }
     }

     fun handleItemClick(position: Int, adapter: SelectCityAdapter, view: View) {
         // Out-of-range positions are ignored; inside the range a listener must already be set,
         // since it is dereferenced with !!.
         if (position >= 0 && position < adapter.cities.size) {
             adapter.itemClickListener!!.onCityClick(adapter.cities[position],position)
         }
     }
 }

    private fun sortCitiesByLetter() {
        // Returns early on an empty list, leaving nothing to letter or sort.
        if (cities.isEmpty()) return

        for (i in 0 until cities.size) {
            // Each name must be non-empty, because substring(0, 1) throws on an empty string. A
            // name starting "b" gets "B", while one starting with a digit or a non-Latin character
            // gets "#".
            val firstChar = cities[i].name.substring(0, 1).uppercase(Locale.getDefault())
            if (firstChar.matches(Regex("[A-Z]"))) { // 检查是否为 A-Z
                cities[i].letter = firstChar.uppercase(Locale.getDefault())
            } else {
                cities[i].letter = "#"
            }
        }

        // sortWith is stable, so cities sharing a letter keep their incoming order.
        cities.sortWith { o1, o2 -> compareByLetter(o1, o2) }
    }

    private fun getSectionChar(itemPosition: Int): Int {
        // Returns the character code of the city's letter, which findPositionForSection matches
        // against; the letter must be non-empty.
        return cities[itemPosition].letter[0].toInt()
    }

    /**
     * Scans from the top and returns the first index whose uppercased letter has this code, or -1
     * if none does. For letters A, A, B and section 'B' the result is 2.
     */
    fun findPositionForSection(section: Int): Int {
        for (i in 0 until itemCount) {
            val sortStr = cities[i].letter
            val firstCh = sortStr.uppercase(Locale.getDefault())[0].toInt()
            if (firstCh == section) {
                return i
            }
        }
        return -1
    }

    fun updateCities(infos: ArrayList<CityBean>) { // 使用 ArrayList
        cities = infos
        sortCitiesByLetter()
        notifyDataSetChanged()
    }

    private var itemClickListener: OnCityClickListener? = null

    interface OnCityClickListener {
        fun onCityClick(model: ISelectModel, position: Int)
    }

    fun setOnItemClickListener(listener: OnCityClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = cities.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectListViewHolder
        // the letter header is shown only on the first item of its section
        val sectionPosition = findPositionForSection(getSectionChar(position))
        // With letters A, A, B, the row at position 1 finds section position 0, so its header is
        // hidden.
        if (position == sectionPosition){
            viewHolder.tagView.visibility = View.VISIBLE
            viewHolder.tagView.text = cities[position].letter
        }else{
            viewHolder.tagView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {handleItemClick(position, this, it) }
        // The divider is hidden on the last row only.
        if (position != cities.size - 1) {
            viewHolder.dividerView.visibility = View.VISIBLE
        } else {
            viewHolder.dividerView.visibility = View.GONE
        }
        viewHolder.nameView.text = cities[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.common_select_list, parent, false)
        return SelectListViewHolder(itemView)
    }

    // inner 内部类，省略inner则默认为嵌套类。也可以使用别名
    inner class SelectListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder on first use; the !! means the layout must
         * contain these ids.
         */
        val nameView by lazy { itemView.findViewById<TextView>(IdRes.name)!!}
        val dividerView by lazy { itemView.findViewById<View>(IdRes.divider)!!}
        val tagView by lazy { itemView.findViewById<TextView>(IdRes.tag)!!}
    }
}
