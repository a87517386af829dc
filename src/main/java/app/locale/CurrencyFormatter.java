package app.locale;

import java.util.Locale;

public interface CurrencyFormatter {
	
	/**
	 * Returns the international dialing prefix, e.g. 84 for Vietnam.
	 */
	public int getCountryCode();
	
	public String getSymbol();
		
	public Locale getLocale();
	
	public int validate(String text);
	
	public String formatCurrency(String price, boolean withSymbol);
	
	public int parseAmount(String amount);

	/**
	 * The international dialing prefix under the names the screens use.
	 */
	default int getPhoneCode() {
		return getCountryCode();
	}

	default int getAreaCode() {
		return getCountryCode();
	}

	default int dialCode() {
		return getCountryCode();
	}

	/**
	 * The currency symbol shown next to an amount.
	 */
	default String displayText() {
		return getSymbol();
	}

	default String format(String price, boolean withSymbol) {
		return formatCurrency(price, withSymbol);
	}

	/**
	 * A number in this region's grouping, without symbol: "200000" gives "200,000" in Nigeria.
	 */
	default String format(String value) {
		return formatCurrency(value, false);
	}

	default String formatAmount(String price, boolean withSymbol) {
		return formatCurrency(price, withSymbol);
	}

	/**
	 * Age in years read from an identity number where the region's number carries the birth year
	 * (see validate); 0 when it cannot be computed.
	 */
	default int calculateAge(String identity) {
		return validate(identity);
	}

}
