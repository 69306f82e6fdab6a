/*
 * Contract for a bottom sheet driven by integer state codes that also takes predictive back
 * gesture events and keeps registered callbacks of type C.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;

public interface BottomSheetBackController<C extends SheetCallback> extends BackProgressCallback {

    /**
     * Edge and state constants overlap in value, so EDGE_LEFT and STATE_DRAGGING both equal 1.
     */
    int EDGE_RIGHT = 0;
    int EDGE_LEFT = 1;
    int STATE_DRAGGING = 1;
    int STATE_SETTLING = 2;
    int STATE_EXPANDED = 3;
    int STATE_HIDDEN = 5;

    void setState(int state);

    int getState();

    void addCallback(C callback);

    void removeCallback(C callback);

    @Override
    void startBackProgress(@NonNull BackEventCompat backEvent);

    @Override
    void updateBackProgress(@NonNull BackEventCompat backEvent);

    @Override
    void cancelBackProgress();

    @Override
    void handleBackInvoked();
}
