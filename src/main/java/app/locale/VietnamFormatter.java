/*
 * Formats Vietnamese amounts with an optional currency symbol and reports dial code 84. validate
 * reads a birth year from a twelve-digit identity number and returns an age in years.
 */
package app.locale;

import com.lanvaza.vn.commonres.utils.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class VietnamFormatter implements CurrencyFormatter {

	public final Locale locale = new Locale("vi", "VN");

	@Override
	public int getCountryCode() {
		return 84;
	}

	@Override
	public int validate(String text) {

		int year = 0;

		// Empty, non-digit or wrong-length input skips the block and returns 0.
		if (!StringUtils.isEmpty(text) && StringUtils.isDigits(text)) {
			
			if (text.length() == 12) {// century code at index 3, two-digit birth year at 4..5
				
				int yearCode = Integer.parseInt(text.substring(3, 4));

				String yearStr = text.substring(4, 6);

				// The int sum is computed before joining the string: century code 2 and "05" give
				// 1 + 19 = 20, then "2005"; code 0 and "90" give "1990".
				int dob = Integer.parseInt((yearCode / 2) + 19 + yearStr);

				// Only years are subtracted, so the result ignores whether this year's birthday
				// has passed.
				year = Calendar.getInstance().get(Calendar.YEAR) - dob;
				
			}

		}

		return year;
	}

	@Override
	public String getSymbol() {
		return "\u20ab";
	}

	@Override
	public String formatCurrency(String value, boolean withSymbol) {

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
