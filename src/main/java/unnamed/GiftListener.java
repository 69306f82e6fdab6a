package unnamed;

import android.view.View;

/**
 * Told when a tab of a category or gift tab strip is selected.
 */
public interface GiftListener {
    void onTabSelected(View view, int position, TabItem item);
}
