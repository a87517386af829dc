package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Single-layout list adapter on BRVAH's BaseQuickAdapter. Kotlin subclasses override convert;
 * Java subclasses written against the raw type override onBind, which convert calls.
 */
abstract class ListAdapterBase<T> @JvmOverloads constructor(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        onBind(holder, item)
    }

    /**
     * Binds one row. Does nothing unless a subclass overrides it (or convert).
     */
    open fun onBind(holder: BaseViewHolder, item: T) {
    }
}
