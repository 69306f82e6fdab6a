package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Java entry to the info layer: shows text in a layer anchored on a view of the given container,
 * or hides it when it is already showing.
 */
public final class LayerPopupHelper {

    private LayerPopupHelper() {
    }

    public static void showLayerPopup(ViewGroup container, View anchorView, String text) {
        ToolTipHelperKt.showToolTip(container, anchorView, text, 0);
    }
}
