package utils

/**
 * A dotted version as one comparable number: major * 1,000,000 + minor * 1,000 + patch, so
 * "1.2.3" gives 1002003 and "2.0" gives 2000000. Non-digits inside a part are ignored, parts past
 * the third are dropped and a part above 999 counts as 999. Null, blank or digit-less text gives 0.
 */
fun parseVersion(version: String?): Int {
    if (version.isNullOrBlank()) return 0
    val parts = version.trim().split('.').take(3)
    var result = 0
    for (i in 0 until 3) {
        val digits = parts.getOrNull(i)?.filter { it.isDigit() }.orEmpty()
        val part = if (digits.isEmpty()) 0 else digits.take(4).toInt().coerceAtMost(999)
        result = result * 1000 + part
    }
    return result
}
