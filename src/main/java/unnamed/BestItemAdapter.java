package unnamed;

import android.content.Context;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the best-item tabs of the mall templates (chicor, casamia): the best corner at the top
 * and the ranked products of the chosen category under the sticky tabs, drawn as MallListAdapter
 * draws them.
 */
public class BestItemAdapter extends MallListAdapter {
    public BestItemAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    /** The context is the list's own, which the rows take from their parent. */
    public BestItemAdapter(Context context, DisplayMall displayMall) {
        this(displayMall);
    }
}
