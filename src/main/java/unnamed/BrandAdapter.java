/*
 * Builds every row it owns in code and binds each one by reading its children back by position, so
 * the child order set up in onCreateItemViewHolder is a contract with bindBrand and
 * bindCategories. Row types not handled here fall through to MallListAdapter both when creating
 * and when binding. Brand and product taps go through the inherited openWithLog with the item's
 * own link, and category taps go to the BrandBridge. Holders are recycled, so each bind resets
 * text, visibility and listeners and rebuilds the strips of child views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.chicor.ChicorBrandHomeItem;
import com.minolio.base.data.entity.chicor.ChicorBrandList;
import com.minolio.base.data.entity.chicor.TutorialVodList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

/**
 * Rows of the Chicor brand home (ChicorBrandHomePresenter), drawn as MallListAdapter draws the
 * sticky category tabs (11), plus: a brand of the new-video and ranking corners (12, and 13 for a
 * corner's last brand, followed by a gap): its picture, its rank when it has one, its name and
 * text; the ranking corner's head (14), the make-up tutorial corner's head (15, its title) and
 * videos (16, a banner each), the clipped and recently viewed brands' heads (17, 19, their
 * titles), a clipped brand with its products in a strip (18), a recently viewed brand (20), the
 * categories of the category brands (21; a tap goes to the screen) and a category's brands (22).
 * A brand's or product's tap opens its link. The rows are built in code.
 */
public class BrandAdapter extends MallListAdapter {
    /**
     * Type ids for rows this adapter builds itself. A value shared with a type MallListAdapter
     * handles would be caught by the switch cases here and never reach super.
     */
    public static final int VIEW_TYPE_BRAND = 12;
    public static final int VIEW_TYPE_BRAND_LAST = 13;
    public static final int VIEW_TYPE_RANKING_HEAD = 14;
    public static final int VIEW_TYPE_TUTORIAL_HEAD = 15;
    public static final int VIEW_TYPE_TUTORIAL_VOD = 16;
    public static final int VIEW_TYPE_CLIP_HEAD = 17;
    public static final int VIEW_TYPE_CLIP_BRAND = 18;
    public static final int VIEW_TYPE_RECENT_HEAD = 19;
    public static final int VIEW_TYPE_RECENT_BRAND = 20;
    public static final int VIEW_TYPE_CATEGORIES = 21;
    public static final int VIEW_TYPE_CATEGORY_BRAND = 22;

    /**
     * May be null, in which case category taps do nothing.
     */
    private final BrandBridge bridge;

    public BrandAdapter(Context context, DisplayMall displayMall, BrandBridge bridge) {
        super(displayMall);
        this.bridge = bridge;
    }

    /** Before a reload: the rows shown so far are dropped. */
    public void init() {
        // The full-data notify after clearing makes the RecyclerView redraw with no rows instead
        // of keeping stale ones.
        clearItems();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Base spacing of 16dp in pixels, used as halves and quarters below; at a density of 2 it
        // is 32px, so a half is 16px and a quarter 8px.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_BRAND:
            case VIEW_TYPE_BRAND_LAST:
            case VIEW_TYPE_CATEGORY_BRAND:
            case VIEW_TYPE_CLIP_BRAND:
            // All five brand kinds share one layout whose children are, in order, the image (0),
            // the name (1), the text (2) and the product strip (3). bindBrand casts them by these
            // indexes, so reordering or inserting a child breaks it.
            case VIEW_TYPE_RECENT_BRAND: {
                LinearLayout unit = new LinearLayout(context);
                unit.setOrientation(LinearLayout.VERTICAL);
                unit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A corner's last brand gets twice the padding at the bottom instead of half,
                // which makes the gap before the next corner: with 32px padding, that is 64px
                // instead of 16px.
                unit.setPadding(padding, padding / 2, padding, viewType == VIEW_TYPE_BRAND_LAST ? padding * 2 : padding / 2);
                SimpleDraweeView image = new SimpleDraweeView(context);
                // Clipped and recently viewed brands use a 3:1 picture and the others 16:9; the
                // view has full width and wrapped height, so its height follows from the width.
                image.setAspectRatio(viewType == VIEW_TYPE_RECENT_BRAND || viewType == VIEW_TYPE_CLIP_BRAND ? 3f : 16f / 9f);
                unit.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                name.setPadding(0, padding / 4, 0, 0);
                unit.addView(name);
                TextView desc = new TextView(context);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                unit.addView(desc);
                // The strip exists in every brand row so the child indexes stay the same;
                // bindBrand shows it only for clipped brands that have products.
                HorizontalScrollView strip = new HorizontalScrollView(context);
                strip.setHorizontalScrollBarEnabled(false);
                LinearLayout products = new LinearLayout(context);
                products.setOrientation(LinearLayout.HORIZONTAL);
                strip.addView(products);
                unit.addView(strip);
                return new RecyclerAdapter.FixedViewHolder(unit);
            }
            case VIEW_TYPE_RANKING_HEAD:
            case VIEW_TYPE_TUTORIAL_HEAD:
            case VIEW_TYPE_CLIP_HEAD:
            case VIEW_TYPE_RECENT_HEAD:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_TUTORIAL_VOD: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding / 4, padding, padding / 4);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            // The strip's only child is the row of category labels, which onBindItemViewHolder
            // fetches with getChildAt(0).
            case VIEW_TYPE_CATEGORIES: {
                HorizontalScrollView strip = new HorizontalScrollView(context);
                strip.setHorizontalScrollBarEnabled(false);
                strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout categories = new LinearLayout(context);
                categories.setOrientation(LinearLayout.HORIZONTAL);
                categories.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
                strip.addView(categories);
                return new RecyclerAdapter.FixedViewHolder(strip);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        // The switch reads the type stored in the ListItem. Each case checks the data's class
        // before casting, and a row whose data has another class is left unbound.
        switch (item.getViewType()) {
            case VIEW_TYPE_BRAND:
            case VIEW_TYPE_BRAND_LAST:
            case VIEW_TYPE_CATEGORY_BRAND:
            case VIEW_TYPE_CLIP_BRAND:
            case VIEW_TYPE_RECENT_BRAND:
                if (data instanceof BrandUnit) {
                    bindBrand((LinearLayout) holder.itemView, (BrandUnit) data, item.getViewType() == VIEW_TYPE_CLIP_BRAND);
                }
                break;
            case VIEW_TYPE_RANKING_HEAD:
                ((TextView) holder.itemView).setText("");
                break;
            case VIEW_TYPE_TUTORIAL_HEAD:
                ((TextView) holder.itemView).setText(data instanceof TutorialVodList ? ((TutorialVodList) data).getTitle() : "");
                break;
            case VIEW_TYPE_CLIP_HEAD:
            case VIEW_TYPE_RECENT_HEAD:
                ((TextView) holder.itemView).setText(data instanceof ChicorBrandList ? ((ChicorBrandList) data).getTitle() : "");
                break;
            case VIEW_TYPE_TUTORIAL_VOD:
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_CATEGORIES:
                if (data instanceof ChicorBrandHomeItem) {
                    bindCategories((LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0), ((ChicorBrandHomeItem) data).getDispCtgList());
                }
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    /**
     * Fills a brand row built in onCreateItemViewHolder. Every child is set each time because the
     * row may have held another brand; withProducts is true only for clipped brands.
     */
    private void bindBrand(LinearLayout unit, BrandUnit brand, boolean withProducts) {
        SimpleDraweeView image = (SimpleDraweeView) unit.getChildAt(0);
        // TextUtils.isEmpty treats null as empty, so a brand with no picture name collapses the
        // image; the load is still issued with that value.
        image.setVisibility(TextUtils.isEmpty(brand.getImgFileNm()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(new LoadTag(getClass(), "BrandAdapter"), 200, image, brand.getImgFileNm());
        TextView name = (TextView) unit.getChildAt(1);
        String brandName = brand.getBrandNm() != null ? brand.getBrandNm() : "";
        // A positive rank prefixes the name: rank 3 and name Abc give "3. Abc", and a rank of 0 or
        // below gives just the name. A null name has already become an empty string, so the text
        // never reads null.
        name.setText(brand.getRanking() > 0 ? brand.getRanking() + ". " + brandName : brandName);
        TextView desc = (TextView) unit.getChildAt(2);
        desc.setText(brand.getBanrDesc());
        // The text line collapses when the brand text is null or empty.
        desc.setVisibility(TextUtils.isEmpty(brand.getBanrDesc()) ? View.GONE : View.VISIBLE);
        // Setting the listener on each bind replaces the one left by the row's previous brand;
        // brandName is the already null-safe name.
        unit.setOnClickListener(v -> openWithLog(brand.getReactingDepth1(), brandName, brand.getLnkdUrl()));

        HorizontalScrollView strip = (HorizontalScrollView) unit.getChildAt(3);
        LinearLayout products = (LinearLayout) strip.getChildAt(0);
        // Emptied before the early return, so a recycled row never keeps an earlier brand's
        // products, even while its strip is hidden.
        products.removeAllViews();
        List<ItemUnit> items = brand.getItemList();
        if (!withProducts || items == null || items.isEmpty()) {
            strip.setVisibility(View.GONE);
            return;
        }
        strip.setVisibility(View.VISIBLE);
        Context context = unit.getContext();
        // Each product cell is fixed at 110dp wide, so the strip scrolls sideways once the cells
        // pass the screen width: five products at a density of 2 take 1100px.
        int cellWidth = DensityUtils.dpToPx(context, 110);
        for (ItemUnit itemUnit : items) {
            products.addView(newProductCell(context, itemUnit), new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds one product cell afresh on each bind: a square picture, a name of at most two lines
     * and the display price. The cell has 4dp above it and 8dp to its right as the gap between
     * cells.
     */
    private View newProductCell(Context context, ItemUnit itemUnit) {
        int gap = DensityUtils.dpToPx(context, 4);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(0, gap, gap * 2, 0);
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setAspectRatio(1f);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImage(new LoadTag(getClass(), "BrandAdapter"), 200, image, itemUnit.getItemImgUrl());
        TextView name = new TextView(context);
        name.setMaxLines(2);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        name.setText(itemUnit.getItemNm());
        cell.addView(name);
        TextView price = new TextView(context);
        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        price.setText(itemUnit.getDisplayPrc());
        cell.addView(price);
        cell.setOnClickListener(v -> openWithLog(itemUnit.getReactingDepth1(), itemUnit.getItemNm(), itemUnit.getItemLnkd()));
        return cell;
    }

    /**
     * Rebuilds the category labels from scratch on each bind; a null or empty list leaves the
     * strip with no labels.
     */
    private void bindCategories(LinearLayout categories, List<DispCtgList> dispCtgList) {
        categories.removeAllViews();
        if (dispCtgList == null) return;
        Context context = categories.getContext();
        int gap = DensityUtils.dpToPx(context, 8);
        for (DispCtgList category : dispCtgList) {
            TextView name = new TextView(context);
            name.setPadding(gap, gap / 2, gap, gap / 2);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setText(category.getDispCtgNm());
            // Each label's listener captures its own category from the loop, so a tap reports the
            // label that was tapped.
            name.setOnClickListener(v -> {
                if (bridge != null) {
                    bridge.onBrandCtgClick(category);
                }
            });
            categories.addView(name);
        }
    }

}
