package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;

/**
 * Rows of the product layers of the search collections: products of view type 0 (the plain
 * variant) or 1 (the taste variant), both drawn by the product unit holder, and the personal
 * like-title label (13, a String) shown above the product it belongs to.
 */
public class ProductItemAdapter extends BaseUnitAdapter {
    private static final int VIEW_TYPE_PRODUCT_PLAIN = 0;
    private static final int VIEW_TYPE_LIKE_TITLE = 13;

    public ProductItemAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PRODUCT_PLAIN) {
            return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
        }
        if (viewType == VIEW_TYPE_LIKE_TITLE) {
            return new LikeTitleHolder(parent.getContext());
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (holder instanceof LikeTitleHolder) {
            Object data = item.getItem();
            ((TextView) holder.itemView).setText(data instanceof CharSequence ? (CharSequence) data : null);
            return;
        }
        super.onBindItemViewHolder(holder, item, position);
    }

    /** The like-title label: one line of text across the list. */
    private static class LikeTitleHolder extends RecyclerView.ViewHolder {
        LikeTitleHolder(Context context) {
            super(new TextView(context));
            TextView text = (TextView) itemView;
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);
            text.setPadding(padding, padding / 2, padding, 0);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            text.setSingleLine(true);
        }
    }
}
