package util

/** Where a screen was opened from (the "source" extra). */
object SourceUtils {

    /** The bill (repayment) pages are the one source that waits for a result. */
    fun matches(source: String?): Boolean = source == "bill"
}
