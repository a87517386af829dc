/*
 * Builds styled hint text by finding the first occurrence of a marker substring and coloring that
 * range, first with the builder's text color at the given alpha and then with a resource color.
 * HintSpanHelper forwards to the same Context extensions for callers holding a context.
 */
package app.hint

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.color.withAlpha
import app.span.RangeSpan
import app.span.SpannableSource
import app.span.SpannableTextBuilder
import app.span.applyAlphaColor
import app.span.applyColor
import app.span.getColorCompat

fun Context.applyOptionalStyle(
	hintTips: String,
	alphaValue: Float,
	colorRes: Int
): Spanned {

	val builder: SpannableSource = SpannableTextBuilder(this, SpannableStringBuilder(hintTips))
	val text = "(optional)"
	// Only the first match is styled, and text without the marker is returned unstyled.
	val start = builder.text.indexOf(text)

	if (start != -1) {
		// The end is the inclusive last index of the match, so a marker found at 5 gives 5 to 14.
		val range = RangeSpan(
			builder.text,
			start,
			start + text.length - 1,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		val alphaColor = builder.textColor.withAlpha(alphaValue)
		range.applyAlphaColor(alphaColor)
		// This color is applied after the alpha color.
		range.applyColor(getColorCompat(colorRes))
	}

	// Build final Spanned
	return builder.build()
}

fun Context.applyKeywordStyle(
	hintTips: String,
	keyStr: String,
	alphaValue: Float,
	colorRes: Int
): Spanned {

	val builder: SpannableSource = SpannableTextBuilder(this, SpannableStringBuilder(hintTips))
	val text = keyStr
	// Matching is case-sensitive, like the fixed marker above.
	val start = builder.text.indexOf(text)

	if (start != -1) {
		val range = RangeSpan(
			builder.text,
			start,
			start + text.length - 1,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		val alphaColor = builder.textColor.withAlpha(alphaValue)
		range.applyAlphaColor(alphaColor)
		range.applyColor(getColorCompat(colorRes))
	}

	// Build final Spanned
	return builder.build()
}

/**
 * The two styles above for callers that pass the context as an argument.
 */
object HintSpanHelper {
	fun applyOptionalStyle(context: Context, hintTips: String, alphaValue: Float, colorRes: Int): Spanned =
		context.applyOptionalStyle(hintTips, alphaValue, colorRes)

	fun applyKeywordStyle(context: Context, hintTips: String, keyStr: String, alphaValue: Float, colorRes: Int): Spanned =
		context.applyKeywordStyle(hintTips, keyStr, alphaValue, colorRes)
}
