package com.fenvirex.dompet.mine.ui.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.session.PackageFlavors
import adapters.ListAdapterBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import display.ColorAlpha as DimenUtils
import kotlin.LazyThreadSafetyMode
import ui.ids.LayoutRes
import ui.ids.ViewIds

class PhotoAdapter : ListAdapterBase<Uri>(LayoutRes.item_photo) {

    /**
     * Built once on first use: a 4dp corner radius in compact mode, otherwise 10dp. A later mode
     * change is not picked up.
     */
    private val roundedCornerOptions by lazy(LazyThreadSafetyMode.NONE) {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(DimenUtils.dp2px(
                if (PackageFlavors.checker.isCompactMode()) 4f else 10f
            ))
        )
    }

    /**
     * Only type 1 rows are bound. The add tile (type 0) needs no data.
     */
    override fun convert(holder: BaseViewHolder, item: Uri) {
        when (getItemViewType(holder.layoutPosition)) {
            1 -> {
                // A blank path shows iv_photo. A real path shows the close button instead.
                holder.setVisible(ViewIds.iv_photo, item.path.isNullOrBlank())
                holder.setVisible(ViewIds.iv_photo_close, !item.path.isNullOrBlank())
                Glide.with(getContext())
                    .load(item)
                    .apply(roundedCornerOptions)
                    .into(holder.getView<ImageView>(ViewIds.ivUri))
            }
        }
    }

    /**
     * The type depends on the list size, not the position. With exactly one item that item is the
     * add tile. With 3 items all three are type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getData().size == 1) {
            0
        } else {
            1
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val view = View.inflate(getContext(), LayoutRes.item_photo_add, null)
                BaseViewHolder(view)
            }
            else -> {
                val view = View.inflate(getContext(), LayoutRes.item_photo, null)
                BaseViewHolder(view)
            }
        }
    }
}
