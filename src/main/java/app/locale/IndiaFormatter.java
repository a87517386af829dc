/*
 * Formats amounts as locale-grouped numbers with an optional currency symbol and reports dial code
 * 91; validate and parseAmount return 0 for any input.
 */
package app.locale;

import com.lanvaza.vn.commonres.utils.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class IndiaFormatter implements CurrencyFormatter {

	public final Locale locale = new Locale("english", "en_IN");

	@Override
	public int getCountryCode() {
		return 91;
	}

	@Override
	public int validate(String text) {

		if (!StringUtils.isEmpty(text)) {

			StringUtils.isDigits(text);
		}

		return 0;
	}

	@Override
	public String getSymbol() {
		return "\u20b9";
	}

	@Override
	public String formatCurrency(String value, boolean withSymbol) {

		// Any text BigDecimal rejects, null included, is caught here and the input comes back
		// unchanged rather than formatted.
		try {

			NumberFormat fmt = NumberFormat.getNumberInstance(locale);

			value = fmt.format(new BigDecimal(value));

			if (withSymbol) {
				// Symbol and number are joined by one space.
				value = getSymbol() + " " + value;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return value;
	}

	@Override
	public int parseAmount(String value) {
		return 0;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

}
