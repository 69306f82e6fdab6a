package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.productlist.common.entity.CommonProductsCategoryHeaderData;

/**
 * Adapter of the bundled-shipping product list: product rows carry the search layout as view type
 * (0 list, 1 thumbnail, 2 big image, see SearchViewTypeUtil) and are drawn by the product unit
 * holder; above them come the filter bar (15) and the category header (13: the category above as
 * a path, the current category with the arrow that opens its siblings, and the sub-categories),
 * built in code like the brand product list's.
 */
public class ConsolidationAdapter extends BaseUnitAdapter {

    public static final int VIEW_TYPE_CATEGORY_HEADER = 13;
    public static final int VIEW_TYPE_FILTER_BAR = 15;

    /** Clicks in the category header. */
    public interface CategoryListener {
        void onPrevCategoryClick();

        void onTitleClick(View arrow, View titleRow);

        void onSubCategoryClick(DispCtgList category);
    }

    @Nullable
    private SearchFilterHelper filterHelper;
    @Nullable
    private CategoryListener categoryListener;

    public ConsolidationAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setFilterHelper(@Nullable SearchFilterHelper filterHelper) {
        this.filterHelper = filterHelper;
    }

    public void setCategoryListener(@Nullable CategoryListener listener) {
        categoryListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_CATEGORY_HEADER:
                return new CategoryHeaderHolder(parent.getContext());
            case VIEW_TYPE_FILTER_BAR:
                return new SearchFilterBarViewHolder(parent.getContext());
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (holder instanceof CategoryHeaderHolder && data instanceof CommonProductsCategoryHeaderData) {
            ((CategoryHeaderHolder) holder).bind((CommonProductsCategoryHeaderData) data);
        } else if (holder instanceof SearchFilterBarViewHolder && data instanceof FilterHeaderData) {
            ((SearchFilterBarViewHolder) holder).bind((FilterHeaderData) data, filterHelper);
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** The category header, with the category above as its path. */
    private final class CategoryHeaderHolder extends CategoryHeaderViewHolder {
        private final TextView prevName;

        CategoryHeaderHolder(Context context) {
            super(context);
            prevName = new TextView(context);
            ((LinearLayout) itemView).addView(prevName, 0);

            prevName.setOnClickListener(v -> {
                if (categoryListener != null) categoryListener.onPrevCategoryClick();
            });
            titleRow.setOnClickListener(v -> {
                if (categoryListener != null) categoryListener.onTitleClick(arrow, titleRow);
            });
        }

        void bind(CommonProductsCategoryHeaderData data) {
            String prev = data.getPrevCategoryName();
            prevName.setText(prev);
            prevName.setVisibility(TextUtils.isEmpty(prev) ? View.GONE : View.VISIBLE);
            categoryName.setText(data.getTitle());
            bindSubCategories(data.getDispCtgLists());
        }

        @Override
        protected void onSubCategoryClick(View chip, DispCtgList category) {
            if (categoryListener != null) categoryListener.onSubCategoryClick(category);
        }
    }
}
