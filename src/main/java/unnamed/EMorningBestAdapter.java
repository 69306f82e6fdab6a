package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the early-morning best tab (EMorningBestPresenter): the best corner at the top and the
 * ranked products of the chosen category under the sticky tabs, drawn as MallListAdapter draws
 * them.
 */
public class EMorningBestAdapter extends MallListAdapter {
    public EMorningBestAdapter(DisplayMall displayMall) {
        super(displayMall);
    }
}
