package clipboard

import android.content.ClipboardManager
import android.content.Context

class ClipboardReader(appContext: Context) {
    /**
     * Null if the service is missing or not a ClipboardManager, so every use goes through a safe
     * call.
     */
    @JvmField
    val clipboardManager: ClipboardManager? = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    /**
     * Empty until refresh is first called.
     */
    @JvmField
    var clipText = ""

    /** @return :
     * Returns true, if clipboard has a primary clip
     * else;
     *
     * Returns false **/
    fun hasClip(): Boolean = clipboardManager?.hasPrimaryClip() ?: false

    /** @return :
     * Text of the first clip item, or its HTML text if the plain text is empty
     * or:
     * Empty String, if hasClip() returns false or
     * no text is available
     */
    fun readClipText(): String {
        if (hasClip()) {
            val clip = clipboardManager?.primaryClip

            if (clip != null && clip.itemCount > 0) {
                // Only the first item is read; null or empty text falls back to its HTML.
                if (!clip.getItemAt(0).text.isNullOrEmpty()) {
                    return clip.getItemAt(0).text.toString()
                }
                else {
                    val html: String? = clip.getItemAt(0).htmlText

                    if (html != null) {
                        return html
                    }
                }
            }
        }
        return ""
    }

    /** Stores the current clipboard text **/
    fun refresh() {
        clipText = readClipText()
    }

    /** @return the text stored by the last [refresh] call */
    fun lastClipText(): String = clipText
}
