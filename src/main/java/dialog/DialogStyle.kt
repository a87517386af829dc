package dialog

import com.lorririx.commonui.widget.DimensionSource

/**
 * Row sizes (pixels) of the bank account list dialog (BankCardDialog): the default look; the
 * brands' themes (theme.*Source) give their own values.
 */
open class DialogStyle(
    private val minHeight: Int = 144,
    private val maxHeight: Int = 0,
    private val paddingTop: Int = 12,
    private val paddingBottom: Int = 12,
    private val marginStart: Int = 48,
    private val marginEnd: Int = 48,
    private val cornerRadius: Int = 24
) : DimensionSource {
    override fun getMinHeight(): Int = minHeight
    override fun getMaxHeight(): Int = maxHeight
    override fun getPaddingTop(): Int = paddingTop
    override fun getPaddingBottom(): Int = paddingBottom
    override fun getMarginStart(): Int = marginStart
    override fun getMarginEnd(): Int = marginEnd
    override fun getCornerRadius(): Int = cornerRadius
}
