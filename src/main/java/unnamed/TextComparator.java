package unnamed;

import java.text.Collator;
import java.util.Locale;

/**
 * Orders display names the way the brand lists show them: names starting with Hangul first, then
 * Latin letters, then digits, then anything else; within a group by Korean collation.
 */
public final class TextComparator {

	private static final Collator COLLATOR = Collator.getInstance(Locale.KOREAN);

	private TextComparator() {
	}

	/**
	 * Null or empty names sort last.
	 */
	public static int compare(String lhs, String rhs) {
		boolean emptyL = lhs == null || lhs.isEmpty();
		boolean emptyR = rhs == null || rhs.isEmpty();
		if (emptyL || emptyR) {
			return Boolean.compare(emptyL, emptyR);
		}
		int groupCompare = Integer.compare(group(lhs.charAt(0)), group(rhs.charAt(0)));
		if (groupCompare != 0) {
			return groupCompare;
		}
		return COLLATOR.compare(lhs, rhs);
	}

	private static int group(char c) {
		if (c >= '\uAC00' && c <= '\uD7A3' || c >= '\u3131' && c <= '\u318E') {
			return 0;
		}
		if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
			return 1;
		}
		if (c >= '0' && c <= '9') {
			return 2;
		}
		return 3;
	}
}
