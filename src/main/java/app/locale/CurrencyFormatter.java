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

}
