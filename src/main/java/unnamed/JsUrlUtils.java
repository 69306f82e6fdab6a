package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

/**
 * Builds the "javascript:" URLs that web pages are called back with after a native screen
 * returns a result.
 */
public class JsUrlUtils {

    /**
     * The contact picked for a gift order (request 1001) as
     * javascript:setPhoneNumber('010-1234-5678','name'). Returns "" when nothing usable was
     * picked: no uri, no row, or a row without number or name.
     */
    public static String getJSUrlOrderPresent(Activity activity, Uri contactUri) {
        if (activity == null || contactUri == null) {
            return "";
        }

        String phoneNumber = null;
        String displayName = null;
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(contactUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                if (numberIndex > -1 && nameIndex > -1) {
                    phoneNumber = cursor.getString(numberIndex);
                    displayName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            Log.w("JsUrlUtils", "contact read failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (phoneNumber == null || displayName == null) {
            return "";
        }

        // Digits only, then grouped as 3-3/4-4 when the number has that shape.
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        String formatted = digits.replaceAll("^(\\d{3})(\\d{3,4})(\\d{4})$", "$1-$2-$3");
        return String.format("javascript:setPhoneNumber('%s','%s')", formatted, escapeJsString(displayName));
    }

    /** Letters and digits stay; every other character becomes a \\uXXXX escape. */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
