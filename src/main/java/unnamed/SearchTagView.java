package unnamed;

import java.util.List;

/**
 * The legacy search tag layer as its presenter drives it: the tag rows (null for none), and the
 * loading view around the request.
 */
public interface SearchTagView {

    void showLoadingView();

    void hideLoadingView();

    void updateView(List<ListItem> items);
}
