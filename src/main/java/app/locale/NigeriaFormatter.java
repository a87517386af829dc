/*
 * Formats and parses amounts for Nigeria and reports dial code 234. formatCurrency accepts already
 * grouped text, while parseAmount reverses it by stripping a leading symbol before parsing.
 * Failures in either are caught, leaving the input or 0.
 */
package app.locale;

import com.lanvaza.vn.commonres.utils.NumberUtils;
import com.lanvaza.vn.commonres.utils.StringUtils;

import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class NigeriaFormatter implements CurrencyFormatter {

	public final Locale locale = new Locale("english", "en_NGA");

	/**
	 * Matches an optional 234 prefix, an optional 0, then a nonzero digit followed by nine more
	 * digits.
	 */
	public String phonePattern = "^(234)?[0]?[1-9]\\d{9}$";

	@Override
	public int getCountryCode() {
		return 234;
	}

	@Override
	public int validate(String text) {
		if (!StringUtils.isEmpty(text)) {
			StringUtils.isDigits(text);
		} 

		return 0;
	}

	public final String stripSymbol(String text) {

		// Only a leading symbol is removed, and surrounding spaces are trimmed; null or
		// symbol-free text is returned untouched.
		return text != null && text.startsWith(getSymbol()) ? text.substring(getSymbol().length()).trim() : text;
	}

	@Override
	public String getSymbol() {
		return "\u20a6";
	}

	@Override
	public String formatCurrency(String value, boolean withSymbol) {

		try {

			Format fmt = NumberFormat.getNumberInstance(locale);

			// BigDecimal rejects grouped text such as "200,000", so it goes through removeCommas
			// first.
			value = NumberUtils.removeCommas(value);
			value = fmt.format(new BigDecimal(value));

			if (withSymbol) {
				value = getSymbol() + " " + value;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return value;
	}

	@Override
	public int parseAmount(String value) {

		try {

			// The parser would stop at a leading symbol, so it is removed first; intValue then
			// drops any fraction, and blank or unreadable text falls through to 0.
			value = stripSymbol(value);

			NumberFormat fmt = NumberFormat.getNumberInstance(locale);

			return fmt.parse(value).intValue();

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		return 0;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

}
