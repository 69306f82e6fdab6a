package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.CommBrandProductList;
import com.minolio.base.data.entity.category.PriorCtgInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter of a brand's product list. Its product rows carry the search layout as view type (0
 * list, 1 thumbnail, 2 big image, see SearchViewTypeUtil) and are drawn by the product unit
 * holder; besides them it draws the category header (13, from the loaded CommBrandProductList:
 * the brand and the parent category as a path, the current category with the arrow that opens
 * its siblings and the LNB filter button, and the sub-categories) and the filter bar (15).
 */
public class BrandProductsAdapter extends BaseUnitAdapter {

    public static final int VIEW_TYPE_CATEGORY_HEADER = 13;
    public static final int VIEW_TYPE_FILTER_BAR = 15;

    @Nullable
    private SearchFilterHelper filterHelper;
    @Nullable
    private RootCategoryView.ItemClickListener rootCategoryItemClickListener;
    @Nullable
    private CategoryTitleView.TitleClickListener categoryTitleListener;
    @Nullable
    private Function1<View, Unit> onLnbOpenButtonClicked;

    public BrandProductsAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setFilterHelper(@Nullable SearchFilterHelper filterHelper) {
        this.filterHelper = filterHelper;
    }

    /** Clicks on the path (brand, parent category) and on the sub-categories. */
    public void setRootCategoryItemClickListener(@Nullable RootCategoryView.ItemClickListener listener) {
        rootCategoryItemClickListener = listener;
    }

    /** Click on the current category, which opens its siblings. */
    public void setCategoryTitleListener(@Nullable CategoryTitleView.TitleClickListener listener) {
        categoryTitleListener = listener;
    }

    /** Click on the header's LNB filter button. */
    public void setOnLnbOpenButtonClicked(@Nullable Function1<View, Unit> listener) {
        onLnbOpenButtonClicked = listener;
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
        if (holder instanceof CategoryHeaderHolder && data instanceof CommBrandProductList) {
            ((CategoryHeaderHolder) holder).bind((CommBrandProductList) data);
        } else if (holder instanceof SearchFilterBarViewHolder && data instanceof FilterHeaderData) {
            ((SearchFilterBarViewHolder) holder).bind((FilterHeaderData) data, filterHelper);
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** The category header, with the brand and the parent category as its path and the LNB filter button. */
    private final class CategoryHeaderHolder extends CategoryHeaderViewHolder {
        private final TextView brandName;
        private final TextView parentName;

        CategoryHeaderHolder(Context context) {
            super(context);
            LinearLayout path = new LinearLayout(context);
            path.setOrientation(LinearLayout.HORIZONTAL);
            brandName = new TextView(context);
            parentName = new TextView(context);
            parentName.setPadding(padding / 2, 0, 0, 0);
            path.addView(brandName);
            path.addView(parentName);
            ((LinearLayout) itemView).addView(path, 0);

            ImageView lnbButton = new ImageView(context);
            lnbButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
            titleRow.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1f));
            titleRow.addView(lnbButton);

            brandName.setOnClickListener(v -> {
                if (rootCategoryItemClickListener != null) rootCategoryItemClickListener.OnCategoryGrandParentClick(v);
            });
            parentName.setOnClickListener(v -> {
                if (rootCategoryItemClickListener != null) rootCategoryItemClickListener.OnCategoryParentClick(v);
            });
            titleRow.setOnClickListener(v -> {
                if (categoryTitleListener != null) categoryTitleListener.OnCategoryTitleClick(arrow, titleRow);
            });
            lnbButton.setOnClickListener(v -> {
                if (onLnbOpenButtonClicked != null) onLnbOpenButtonClicked.invoke(v);
            });
        }

        void bind(CommBrandProductList data) {
            brandName.setText(data.getTitle());
            PriorCtgInfo prior = data.getPriorCtgInfo();
            String prevName = prior != null ? prior.getDispCtgNm() : null;
            parentName.setText(prevName);
            parentName.setVisibility(TextUtils.isEmpty(prevName) ? View.GONE : View.VISIBLE);
            categoryName.setText(data.getDispCtgNm());
            // Siblings can be chosen only when there are some.
            boolean hasSiblings = data.getSiblingCtgList() != null && !data.getSiblingCtgList().isEmpty();
            arrow.setVisibility(hasSiblings ? View.VISIBLE : View.GONE);
            titleRow.setClickable(hasSiblings);
            bindSubCategories(data.getDispCtgList());
        }

        @Override
        protected void onSubCategoryClick(View chip, DispCtgList category) {
            if (rootCategoryItemClickListener != null) rootCategoryItemClickListener.onClickCategoryItem(chip, category);
        }
    }
}
