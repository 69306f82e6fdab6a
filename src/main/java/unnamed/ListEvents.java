package unnamed;

import android.view.View;

/**
 * Row events of the talk lists.
 */
public final class ListEvents {

    private ListEvents() {
    }

    /** A row holding target, at position, was tapped or long-pressed. */
    public interface ItemEventListener {
        void onClick(View view, Object target, int position);

        void onLongClick(View view, Object target, int position);
    }
}
