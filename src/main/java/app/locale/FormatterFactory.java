/*
 * Builds a new formatter for the first of Vietnam, Indonesia, India and Nigeria whose region check
 * passes, or returns null when none does, so callers must handle null.
 */
package app.locale;

import com.lanvaza.vn.commonres.model.RegionEnum;

public abstract class FormatterFactory {

	public static CurrencyFormatter forCurrentRegion() {

		return RegionEnum.VIETNAM.isRegion() ? new VietnamFormatter() :

			RegionEnum.INDONESIA.isRegion() ? new IndonesiaFormatter() :

				RegionEnum.INDIA.isRegion() ? new IndiaFormatter() :

					RegionEnum.NIGERIA.isRegion() ? new NigeriaFormatter() : null;

	}

}
