package unnamed;

/**
 * Reads prices typed with thousands separators, as the price filter fields show them.
 */
public final class PriceUtils {

	private PriceUtils() {
	}

	/**
	 * "12,000" gives 12000.0. Everything but digits and the decimal point is dropped first, so
	 * separators and a unit such as "원" are ignored; text with no number in it gives 0.
	 */
	public static double getDoubleFromPrice(String price) {
		if (price == null) {
			return 0;
		}
		String number = price.replaceAll("[^0-9.]", "");
		if (number.isEmpty()) {
			return 0;
		}
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
