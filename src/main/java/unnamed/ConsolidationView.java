package unnamed;

import android.content.Context;

/**
 * A screen of the bundled-shipping (묶음배송) product list, full screen or layer: it shows the
 * seller as its title and takes the list's header rows by slot (0 the filter bar, 1 the category
 * header).
 */
public interface ConsolidationView extends LoadingView, RecyclerListView {
    void setTitle(String title);

    void addHeaderData(int position, Object data);

    void onResumeFragment();

    void onPauseFragment();

    Context getContext();
}
