package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UnicodeUnescaper {
    public static final Pattern unicodeEscapePattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    public static String unescapeUnicode(String input) {
        if (!TextUtils.isEmpty(input)) {
            StringBuilder transformed = null;
            Matcher matcher = unicodeEscapePattern.matcher(input);
            // regionStart is the first index of input not yet copied into transformed.
            int regionStart = 0;
            while (matcher.find()) {
                if (transformed == null) {
                    transformed = new StringBuilder();
                }
                int slashesStart = matcher.start();
                // Counts the run of backslashes ending at the match; for text of two backslashes
                // then u0041 the match starts at 1 and slashesStart stops at -1, giving 2, so it
                // is kept.
                while (slashesStart >= 0 && input.charAt(slashesStart) == '\\') {
                    slashesStart--;
                }
                if ((matcher.start() - slashesStart) % 2 != 0) {
                    // An odd number of slashes indicates that the last slash was not
                    // escaped and thus should be treated as a unicode character.
                    String hexCodePoint = matcher.group().substring(2);
                    int codePoint = Integer.parseInt(hexCodePoint, 16);
                    transformed.append(input, regionStart, matcher.start());
                    // A decoded backslash is written doubled so it stays escaped in the result.
                    if (codePoint == '\\') {
                        transformed.append("\\\\");
                    } else {
                        transformed.append(Character.toChars(codePoint));
                    }
                    regionStart = matcher.end();
                }
            }
            if (transformed != null) {
                // Copies the tail after the last replaced escape.
                if (regionStart < matcher.regionEnd()) {
                    transformed.append(input, regionStart, matcher.regionEnd());
                }
                input = transformed.toString();
            }
        }
        return input;
    }
}
