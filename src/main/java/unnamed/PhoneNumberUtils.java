package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Phone number text of the talk profile forms.
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /**
     * The number in the Korean hyphenated form ("01012345678" gives "010-1234-5678"); null when it
     * is empty or not a number that form applies to.
     */
    @Nullable
    public static String makePhoneNumberHyphen(@Nullable String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        return android.telephony.PhoneNumberUtils.formatNumber(phoneNumber.replace("-", ""), "KR");
    }
}
