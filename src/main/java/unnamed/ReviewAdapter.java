package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

/**
 * Rows of Chicor's review tab (ChicorReviewPresenter): the gap above the first page (12) and the
 * reviewed products (13, an ItemUnit each, drawn by the product unit holder with their review
 * score and count). A product row's unit is built from its ItemUnit for the screen that shows
 * the list the first time the row is bound, and kept in the row.
 */
public class ReviewAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_TOP_GAP = 12;
    public static final int VIEW_TYPE_REVIEW = 13;

    public ReviewAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_REVIEW) {
            return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
        }
        if (viewType == VIEW_TYPE_TOP_GAP) {
            View gap = new View(parent.getContext());
            gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(parent.getContext(), 10)));
            return new RecyclerAdapter.FixedViewHolder(gap);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        if (item.getViewType() == VIEW_TYPE_REVIEW && item.getItem() instanceof ItemUnit) {
            ScreenContext screen = getBridgeCallback() != null ? getBridgeCallback() : FindFragmentKt.findFragment(holder.itemView);
            item.set(ListItemData.TAG_ITEM, ProductUnitHelper.getProductUnitDataOf((ItemUnit) item.getItem(), screen));
        }
        super.onBindItemViewHolder(holder, item, position);
    }
}
