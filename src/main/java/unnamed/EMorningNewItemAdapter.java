package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the early-morning new-item tab (EMorningNewItemPresenter): the new-item corner at the
 * top and the products of the chosen category under the sticky tabs, drawn as MallListAdapter
 * draws them.
 */
public class EMorningNewItemAdapter extends MallListAdapter {
    public EMorningNewItemAdapter(DisplayMall displayMall) {
        super(displayMall);
    }
}
