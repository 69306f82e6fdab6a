package unnamed;

import android.text.TextUtils;

/**
 * Remembers the omni popup image the user chose not to see again, so the popup with that image
 * is not shown any more; a popup with another image shows again.
 */
public final class OmniPopupChecker {

    private static final String KEY_OMNI_POPUP = "omni_popup_img";

    private OmniPopupChecker() {
    }

    /** Records imagePath as the popup not to show again. */
    public static void setOmniPopup(String imagePath) {
        SsgPrefs.putString(KEY_OMNI_POPUP, imagePath);
    }

    /** True when the popup with this image was already declined. */
    public static boolean isOmniPopup(String imagePath) {
        return !TextUtils.isEmpty(imagePath) && imagePath.equals(SsgPrefs.getString(KEY_OMNI_POPUP));
    }
}
