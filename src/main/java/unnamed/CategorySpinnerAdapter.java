package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/**
 * Category spinner of the e-mall sale tabs. Each row is a ListItem holding a DispCtgList under
 * "TAG_ITEM" and its depth under "TAG_VIEW_TYPE" (0 a top category, 1 a sub-category, which is
 * indented in the drop-down list).
 */
public class CategorySpinnerAdapter extends ArrayAdapter<ListItem> {

    /** Indent of a sub-category row in the drop-down list, in dp. */
    private static final int CHILD_INDENT_DP = 16;

    public CategorySpinnerAdapter(Context context, ArrayList<ListItem> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        bindName(view, position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        bindName(view, position);
        // Sub-categories sit indented under their top category. The row's own start padding is
        // kept in its tag, so a recycled row is indented from it and not twice.
        if (!(view.getTag() instanceof Integer)) {
            view.setTag(view.getPaddingStart());
        }
        int indent = isChild(position) ? DisplayUtils.dpToPx(getContext(), CHILD_INDENT_DP) : 0;
        view.setPaddingRelative((Integer) view.getTag() + indent, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        return view;
    }

    private boolean isChild(int position) {
        ListItem item = getItem(position);
        return item != null && Integer.valueOf(1).equals(item.get("TAG_VIEW_TYPE"));
    }

    private void bindName(View view, int position) {
        ListItem item = getItem(position);
        Object data = item == null ? null : item.get("TAG_ITEM");
        if (view instanceof TextView) {
            ((TextView) view).setText(data instanceof DispCtgList ? ((DispCtgList) data).getDispCtgNm() : "");
        }
    }
}
