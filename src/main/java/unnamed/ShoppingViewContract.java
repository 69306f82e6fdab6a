package unnamed;

import android.widget.CompoundButton;

/**
 * The recipe shopping layer as its presenter sees it.
 */
public interface ShoppingViewContract {

    /** Listens to the check boxes of the product rows. */
    CompoundButton.OnCheckedChangeListener getCheckChangeListener();

    /** Hides the progress bar. */
    void hideProgressBar();

    /** Shows the progress bar. */
    void showProgressBar();
}
