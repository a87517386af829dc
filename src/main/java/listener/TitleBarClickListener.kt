package listener

/**
 * Taps on the title bar: the back arrow, or one of the bar's icons (TitleBarView passes 0 for the
 * right icon, 1 for customer service, 2 for messages).
 */
interface TitleBarClickListener {
    fun clickBack()

    fun clickBarView(type: Int)
}
