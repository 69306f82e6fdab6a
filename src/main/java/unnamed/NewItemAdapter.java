package unnamed;

import android.content.Context;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the new-item tabs of the mall templates (chicor, casamia): the new-item corner at the
 * top and the products of the chosen category under the sticky tabs, drawn as MallListAdapter
 * draws them.
 */
public class NewItemAdapter extends MallListAdapter {
    public NewItemAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    /** The context is the list's own, which the rows take from their parent. */
    public NewItemAdapter(Context context, DisplayMall displayMall) {
        this(displayMall);
    }
}
