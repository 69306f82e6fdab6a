package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Java entry to the setting layer popup (LayerPopupHelper.kt): shows text in a popup below a view
 * of the given container; empty text shows nothing.
 */
public final class LayerPopupHelper {

    private LayerPopupHelper() {
    }

    public static void showLayerPopup(ViewGroup container, View anchorView, String text) {
        LayerPopupHelperKt.showLayerPopup(container, anchorView, text);
    }
}
