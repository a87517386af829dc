/*
 * Formats amounts with Indonesian number grouping and an optional "Rp" prefix and reports dial
 * code 62; validate and parseAmount return 0 for any input.
 */
package app.locale;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class IndonesiaFormatter implements CurrencyFormatter {

	public final Locale locale = new Locale("in", "ID");

	@Override
	public int getCountryCode() {
		return 62;
	}

	@Override
	public int validate(String text) {
		return 0;
	}

	@Override
	public String getSymbol() {
		return "Rp";
	}

	@Override
	public String formatCurrency(String value, boolean withSymbol) {
		
		// Text BigDecimal cannot read, null included, lands in the catch and is returned as given,
		// so callers may get unformatted text back.
		try {

			NumberFormat fmt = NumberFormat.getNumberInstance(locale);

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
		
		return 0;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

}
