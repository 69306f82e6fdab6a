/*
 * Extends the mall list adapter with six extra row types. onCreateItemViewHolder builds each new
 * type's view in code and hands every other type to MallListAdapter. onBindItemViewHolder fills
 * those rows from each row's data after an instanceof check. Its only state is the selected main
 * category index, shared by the strip's bind, its click handlers and refresh. A tap on a more row
 * is resolved at click time: the row's item index and the count of product rows back to the corner
 * title go to the MoreClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopCtgList;
import com.minolio.base.data.entity.casamia.CasamiaAttrShopWithCategory;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the Casamia attribute shop (CasamiaAttrShopPresenter), drawn as MallListAdapter draws
 * products (1) and the sticky sub-category tabs (11), plus: the shop's banner (12), a product
 * corner's title (13, the new-item or best corner: its two titles), the corner's more row (16; a
 * tap goes to the MoreClickListener), the main categories (15, a strip of names; a tap selects the
 * category through the category listener) and the blank gaps (14 above the categories, 38 under
 * the tabs). The rows are built in code.
 */
public class AttrShopAdapter extends MallListAdapter {
    /**
     * Both switches check these ids before handing off to the superclass, so a superclass type
     * with the same number would be drawn as the row here.
     */
    public static final int VIEW_TYPE_BANNER = 12;
    public static final int VIEW_TYPE_CORNER_TITLE = 13;
    public static final int VIEW_TYPE_CATEGORY_GAP = 14;
    public static final int VIEW_TYPE_MAIN_CATEGORIES = 15;
    public static final int VIEW_TYPE_MORE = 16;
    public static final int VIEW_TYPE_TAB_GAP = 38;

    private final GiftListener categoryListener;
    private final MoreClickListener moreClickListener;
    /** The main category shown as selected; the first one until another is picked. */
    private int selectedMainCategory;

    public AttrShopAdapter(Context context, DisplayMall displayMall, GiftListener categoryListener, MoreClickListener moreClickListener) {
        super(displayMall);
        this.categoryListener = categoryListener;
        this.moreClickListener = moreClickListener;
    }

    /** Before a reload: the first main category is the selected one again. */
    public void refresh() {
        // Only the index changes; the strip shows it the next time its row is bound.
        selectedMainCategory = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16dp; the more row and the category strip's side padding use half of it, 8dp.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_CORNER_TITLE:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_MORE: {
                TextView more = newMoreText(context, padding / 2);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_MAIN_CATEGORIES: {
                // The strip holds exactly one LinearLayout, which the bind step reaches with
                // getChildAt(0); a different child layout breaks that cast.
                HorizontalScrollView strip = new HorizontalScrollView(context);
                strip.setHorizontalScrollBarEnabled(false);
                strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout categories = new LinearLayout(context);
                categories.setOrientation(LinearLayout.HORIZONTAL);
                categories.setPadding(padding / 2, 0, padding / 2, 0);
                strip.addView(categories);
                return new RecyclerAdapter.FixedViewHolder(strip);
            }
            case VIEW_TYPE_CATEGORY_GAP:
            case VIEW_TYPE_TAB_GAP:
                // The category gap (14) is built with 20 and the tab gap (38) with 10.
                return newGapHolder(context, viewType == VIEW_TYPE_CATEGORY_GAP ? 20 : 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Each case checks the data's type first, so a row with other data leaves a recycled view
        // showing what it showed before.
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_BANNER:
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_CORNER_TITLE:
                if (data instanceof CasamiaAttrShopWithCategory.CasamiaItemUnit) {
                    CasamiaAttrShopWithCategory.CasamiaItemUnit corner = (CasamiaAttrShopWithCategory.CasamiaItemUnit) data;
                    // With title1 "New" and title2 "Best" the row reads "New Best"; an empty
                    // title2 gives just "New", and a null title1 with title2 "Best" gives " Best".
                    String title1 = corner.getTitle1() != null ? corner.getTitle1() : "";
                    ((TextView) holder.itemView).setText(TextUtils.isEmpty(corner.getTitle2()) ? title1 : title1 + " " + corner.getTitle2());
                }
                break;
            case VIEW_TYPE_MORE:
                if (data instanceof CasamiaAttrShopWithCategory.CasamiaItemUnit) {
                    bindMore(holder, item, (CasamiaAttrShopWithCategory.CasamiaItemUnit) data);
                }
                break;
            case VIEW_TYPE_MAIN_CATEGORIES:
                if (data instanceof List) {
                    bindMainCategories((LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0), (List<?>) data);
                }
                break;
            case VIEW_TYPE_CATEGORY_GAP:
            case VIEW_TYPE_TAB_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    private void bindMore(RecyclerView.ViewHolder holder, ListItem row, CasamiaAttrShopWithCategory.CasamiaItemUnit corner) {
        // Set again on every bind, replacing the earlier listener; the position is read at click
        // time so it still fits after rows move.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is no longer bound to a row.
            if (adapterPosition == RecyclerView.NO_POSITION || moreClickListener == null) return;
            // The header row is taken off so the index matches getItems(): with a header, adapter
            // position 9 becomes item 8.
            int dataPosition = adapterPosition - (hasHeader() ? 1 : 0);
            // The item index goes in as both position arguments.
            moreClickListener.onItemMoreClick(corner, dataPosition, dataPosition, shownProducts(dataPosition), row.getIReacting());
        });
    }

    /** The products between the corner's title (the last row of type 13 above) and its more row. */
    private int shownProducts(int morePosition) {
        List<ListItem> rows = getItems();
        int count = 0;
        // Walks up from the row above the more row and skips gaps and other rows; only a corner
        // title stops the walk. For example, title, product, gap, product, more counts 2, and with
        // no title above, every product up to index 0 is counted.
        for (int i = morePosition - 1; i >= 0; i--) {
            int viewType = rows.get(i).getViewType();
            if (viewType == VIEW_TYPE_CORNER_TITLE) break;
            if (viewType == VIEW_TYPE_PRODUCT) count++;
        }
        return count;
    }

    private void bindMainCategories(LinearLayout categories, List<?> mainCategories) {
        // The holder may be recycled from an earlier bind, so old names are cleared first.
        categories.removeAllViews();
        Context context = categories.getContext();
        int gap = DensityUtils.dpToPx(context, 8);
        for (int i = 0; i < mainCategories.size(); i++) {
            // Skipped entries still advance i, so the selection index counts the whole list while
            // the strip holds only categories: in [other, A, B], A is index 1 but child 0.
            if (!(mainCategories.get(i) instanceof CasamiaAttrShopCtgList)) continue;
            CasamiaAttrShopCtgList category = (CasamiaAttrShopCtgList) mainCategories.get(i);
            TextView name = new TextView(context);
            name.setPadding(gap, gap, gap, gap);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setText(category.getDispCtgNm());
            name.setTypeface(null, i == selectedMainCategory ? Typeface.BOLD : Typeface.NORMAL);
            name.setSelected(i == selectedMainCategory);
            int index = i;
            name.setOnClickListener(v -> {
                // Restyles the existing children in place instead of rebinding the row; storing
                // the index keeps the choice when the row is bound again.
                selectedMainCategory = index;
                for (int c = 0; c < categories.getChildCount(); c++) {
                    // Every child added in this method is a TextView.
                    TextView other = (TextView) categories.getChildAt(c);
                    other.setTypeface(null, other == v ? Typeface.BOLD : Typeface.NORMAL);
                    other.setSelected(other == v);
                }
                if (categoryListener != null) {
                    // Gets the tapped view, the list index and the category.
                    categoryListener.onTabSelected(v, index, category);
                }
            });
            categories.addView(name);
        }
    }

}
