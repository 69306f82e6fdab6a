package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The legacy frequent keyword layer as its presenter drives it: the keyword rows followed by the
 * remove row (null for none), and the loading view around each request.
 */
public interface FrequentKeywordView {

    Context getContext();

    void showLoadingView();

    void hideLoadingView();

    void updateView(ArrayList<ListItem> items);
}
