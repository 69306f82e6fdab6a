/*
 * Builds the views of its five own types in code and leaves every other type to MallListAdapter
 * for both creating and binding. The name, banner and chip rows take their content from the row's
 * data on each bind, while the gap and the empty notice are complete at creation and are never
 * rebound. The chip row rebuilds all its chips on every bind, so which chip looks selected comes
 * only from each entry's isSelect flag, and a tap reports the entry and its list index to the
 * listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.earlymorning.ThemeServiceCategoryList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the early-morning theme service tab (EMorningThemeServicePresenter): the sticky service
 * tabs (11), the chosen category's name (12) and banner (13, a BannerList), the gap under them
 * (14), the sub-category chips (15, the ThemeServiceCategoryList entries, the selected one
 * marked), the products of the chosen sub-category (1) or, without any, the empty notice (16),
 * with the closing rows of MallListAdapter. A chip's tap goes to the CategoryClickListener.
 */
public class ThemeServiceCategoryAdapter extends MallListAdapter {
    /**
     * A code matched here never reaches MallListAdapter, so each must differ from the types it
     * handles.
     */
    public static final int VIEW_TYPE_CATEGORY_NAME = 12;
    public static final int VIEW_TYPE_CATEGORY_BANNER = 13;
    public static final int VIEW_TYPE_GAP = 14;
    public static final int VIEW_TYPE_SUB_CATEGORIES = 15;
    public static final int VIEW_TYPE_NO_PRODUCTS = 16;

    /** Told of a tap on a sub-category chip: its ThemeServiceCategoryList and its position. */
    public interface CategoryClickListener {
        /**
         * position is the entry's index in the bound list, null entries included.
         */
        void OnClick(Object data, int position);
    }

    /**
     * May be null, in which case a chip tap does nothing.
     */
    private final CategoryClickListener categoryClickListener;

    public ThemeServiceCategoryAdapter(DisplayMall displayMall, CategoryClickListener categoryClickListener) {
        super(displayMall);
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp base spacing: the name row has it on three sides and half below, the notice twice
        // above and below.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_CATEGORY_NAME: {
                TextView name = new TextView(context);
                name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                name.setPadding(padding, padding, padding, padding / 2);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                return new RecyclerAdapter.FixedViewHolder(name);
            }
            case VIEW_TYPE_CATEGORY_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, 0, padding, 0);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_GAP: {
                View gap = new View(context);
                // A 10 dp empty strip with nothing bound to it.
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 10)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            }
            case VIEW_TYPE_SUB_CATEGORIES:
                return new SubCategoryHolder(context);
            case VIEW_TYPE_NO_PRODUCTS: {
                TextView notice = new TextView(context);
                notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                notice.setPadding(0, padding * 2, 0, padding * 2);
                notice.setGravity(Gravity.CENTER);
                notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // The text is set once here, since binding leaves this row untouched.
                notice.setText(R.string.no_products);
                return new RecyclerAdapter.FixedViewHolder(notice);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_CATEGORY_NAME: {
                TextView name = (TextView) holder.itemView;
                // Non-String data counts as empty, and an empty name hides the row.
                String text = data instanceof String ? (String) data : "";
                name.setText(text);
                name.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            }
            case VIEW_TYPE_CATEGORY_BANNER:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    // The same BannerList fills both banner arguments, and getClass gives the
                    // runtime class's simple name, so a subclass passes its own name.
                    BannerList banner = (BannerList) data;
                    ((ImageBannerLayout) holder.itemView).setImageBanner(banner, banner, getClass().getSimpleName(), 0, 0f);
                }
                break;
            case VIEW_TYPE_SUB_CATEGORIES:
                // Element types are not checked here; bind treats every non-null entry as a
                // ThemeServiceCategoryList.
                if (holder instanceof SubCategoryHolder && data instanceof List) {
                    ((SubCategoryHolder) holder).bind((List<ThemeServiceCategoryList>) data);
                }
                break;
            case VIEW_TYPE_GAP:
            case VIEW_TYPE_NO_PRODUCTS:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** The sub-category chips in a row that scrolls sideways; the selected chip is bold. */
    private final class SubCategoryHolder extends RecyclerView.ViewHolder {
        /**
         * The scroll view takes one direct child, so the chips go into this row instead.
         */
        private final LinearLayout chips;

        SubCategoryHolder(Context context) {
            super(new HorizontalScrollView(context));
            HorizontalScrollView scroll = (HorizontalScrollView) itemView;
            scroll.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scroll.setHorizontalScrollBarEnabled(false);
            chips = new LinearLayout(context);
            chips.setOrientation(LinearLayout.HORIZONTAL);
            int padding = DensityUtils.dpToPx(context, 12);
            // 12 dp at the sides and half that above and below the chip strip.
            chips.setPadding(padding, padding / 2, padding, padding / 2);
            scroll.addView(chips);
        }

        void bind(List<ThemeServiceCategoryList> categories) {
            // Removes the chips of the last bind so a recycled row does not add to old ones.
            chips.removeAllViews();
            Context context = chips.getContext();
            int padding = DensityUtils.dpToPx(context, 8);
            // i counts null entries too: for [A, null, B] two chips are drawn and a tap on B
            // reports 2.
            for (int i = 0; i < categories.size(); i++) {
                ThemeServiceCategoryList category = categories.get(i);
                if (category == null) continue;
                TextView chip = new TextView(context);
                chip.setPadding(padding, padding, padding, padding);
                chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                chip.setText(category.getTabItemNm());
                // Selected state follows isSelect along with bold, so any state-based styling on
                // the chip tracks it as well.
                chip.setTypeface(category.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                chip.setSelected(category.isSelect());
                // Copied to a final local because the lambda can't capture the changing i.
                final int position = i;
                // As an inner class the holder reads the adapter's listener, checked for null at
                // tap time.
                chip.setOnClickListener(v -> {
                    if (categoryClickListener != null) {
                        categoryClickListener.OnClick(category, position);
                    }
                });
                chips.addView(chip);
            }
        }
    }
}
