package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callback for monitoring events about sheets.
 */
public interface SheetCallback {

    /**
     * Called when the sheet changes its state.
     *
     * @param sheet       The sheet view.
     * @param newState    The new state.
     */
    void onStateChanged(@NonNull View sheet, int newState);

    /**
     * Called when the sheet slides.
     *
     * @param sheet       The sheet view.
     * @param slideOffset The slide offset.
     */
    void onSlide(@NonNull View sheet, float slideOffset);
}
