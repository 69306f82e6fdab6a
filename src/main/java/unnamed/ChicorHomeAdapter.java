/*
 * Builds each Chicor home row's view in code by view type and fills it from the row's data. Every
 * other type, including the plan-shop type handed to the superclass, is left to PlanShopAdapter.
 * onCreateItemViewHolder makes one view tree per type. onBindItemViewHolder checks the data's
 * class before each cast, so a row whose data has another class is left unbound rather than
 * failing. The brand and review rows share one layout whose child order bindUnit relies on. Taps
 * either open a link through openWithLog or, on the more row, call the ItemMoreClickListener given
 * to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.chicor.ChicorHomeItem;
import com.minolio.base.data.entity.chicor.FeedList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import kr.co.minolio.R;

/**
 * Rows of the Chicor home (ChicorHomePresenter), drawn as PlanShopAdapter draws the plan shops (30)
 * and MallListAdapter the products (0, 1) and the sticky tabs (11), plus: the image, video and
 * promotion banners (12, 13, 14) and the make-up tutorial and instagram videos (21, 19: a banner
 * each), the category links (15, a QuickLinkGridData, four to a row), the corners' heads (16 new
 * items, 20 tutorials, 22 collection, 26 reviews, 31 best: their titles; 18, 25, 29 without one),
 * the new items' more row (17; a tap goes to the ItemMoreClickListener with the row's adapter and
 * list positions), a brand of the collection or of the hot brands (23, 24), a reviewed product
 * (27) and the gap after the reviews (28). A tap opens what the row shows. The rows are built in
 * code.
 */
public class ChicorHomeAdapter extends PlanShopAdapter {
    /**
     * Types 12 to 29 and 31 each have a case in both switches below. 30 has none there and goes to
     * the superclass. A new type needs a case in both methods, or it reaches PlanShopAdapter
     * instead.
     */
    public static final int VIEW_TYPE_IMAGE_BANNER = 12;
    public static final int VIEW_TYPE_VIDEO_BANNER = 13;
    public static final int VIEW_TYPE_PROMOTION_BANNER = 14;
    public static final int VIEW_TYPE_QUICK_LINKS = 15;
    public static final int VIEW_TYPE_NEW_ITEM_HEAD = 16;
    public static final int VIEW_TYPE_NEW_ITEM_MORE = 17;
    public static final int VIEW_TYPE_INSTAGRAM_HEAD = 18;
    public static final int VIEW_TYPE_INSTAGRAM_FEED = 19;
    public static final int VIEW_TYPE_TUTORIAL_HEAD = 20;
    public static final int VIEW_TYPE_TUTORIAL_VOD = 21;
    public static final int VIEW_TYPE_COLLECTION_HEAD = 22;
    public static final int VIEW_TYPE_COLLECTION = 23;
    public static final int VIEW_TYPE_HOT_BRAND = 24;
    public static final int VIEW_TYPE_HOT_BRAND_HEAD = 25;
    public static final int VIEW_TYPE_REVIEW_HEAD = 26;
    public static final int VIEW_TYPE_REVIEW_ITEM = 27;
    public static final int VIEW_TYPE_REVIEW_END = 28;
    public static final int VIEW_TYPE_PLAN_SHOP_HEAD = 29;
    public static final int VIEW_TYPE_CHICOR_PLAN_SHOP = 30;
    public static final int VIEW_TYPE_BEST_HEAD = 31;

    /**
     * Column count passed to newQuickLinkBox when the quick-link row is created.
     */
    private static final int QUICK_LINK_COLUMNS = 4;

    /**
     * May be null, in which case a tap on the more row does nothing.
     */
    private final ItemMoreClickListener itemMoreClickListener;

    public ChicorHomeAdapter(Context context, DisplayMall displayMall, ItemMoreClickListener itemMoreClickListener) {
        // Type 30 is given to PlanShopAdapter for the plan-shop rows it draws. That is why both
        // switches here let 30 fall to their default case.
        super(displayMall, VIEW_TYPE_CHICOR_PLAN_SHOP);
        this.itemMoreClickListener = itemMoreClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // One base spacing, made from 16 through dpToPx, from which the rows' paddings are cut.
        // Banners and units take a quarter of it above and below, and the more row takes half. For
        // example, if it comes to 48, banners get 12 above and below.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_IMAGE_BANNER:
            case VIEW_TYPE_VIDEO_BANNER:
            case VIEW_TYPE_PROMOTION_BANNER:
            case VIEW_TYPE_INSTAGRAM_FEED:
            // The five banner-like types share one ImageBannerLayout holder; binding decides which
            // data fills it.
            case VIEW_TYPE_TUTORIAL_VOD: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding / 4, padding, padding / 4);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_QUICK_LINKS:
                return new RecyclerAdapter.FixedViewHolder(newQuickLinkBox(context, QUICK_LINK_COLUMNS));
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_INSTAGRAM_HEAD:
            case VIEW_TYPE_TUTORIAL_HEAD:
            case VIEW_TYPE_COLLECTION_HEAD:
            case VIEW_TYPE_HOT_BRAND_HEAD:
            case VIEW_TYPE_REVIEW_HEAD:
            case VIEW_TYPE_PLAN_SHOP_HEAD:
            case VIEW_TYPE_BEST_HEAD:
                // All eight head types share one text view of size 18; the text is chosen per type
                // when binding.
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_NEW_ITEM_MORE: {
                TextView more = newMoreText(context, padding / 2);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_COLLECTION:
            case VIEW_TYPE_HOT_BRAND:
            // Collection and hot-brand rows stack a full-width 16:9 image over the texts, while
            // the review row puts a square image, 90 wide, to the left of them. The child order
            // (image, then texts holding name and then description) is what bindUnit reads by
            // index.
            case VIEW_TYPE_REVIEW_ITEM: {
                LinearLayout unit = new LinearLayout(context);
                unit.setOrientation(viewType == VIEW_TYPE_REVIEW_ITEM ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                unit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                unit.setPadding(padding, padding / 4, padding, padding / 4);
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.setAspectRatio(viewType == VIEW_TYPE_REVIEW_ITEM ? 1f : 16f / 9f);
                int imageWidth = viewType == VIEW_TYPE_REVIEW_ITEM ? DensityUtils.dpToPx(context, 90) : ViewGroup.LayoutParams.MATCH_PARENT;
                unit.addView(image, new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                // Only the side-by-side review row needs a left gap between image and texts.
                texts.setPadding(viewType == VIEW_TYPE_REVIEW_ITEM ? padding / 2 : 0, padding / 4, 0, 0);
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                texts.addView(name);
                TextView desc = new TextView(context);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                texts.addView(desc);
                // Zero width with weight 1 lets the texts fill the width left beside the review
                // image.
                unit.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                // In the vertical units a weight acts on height, so the zero width would hide the
                // texts; they get full width instead.
                if (viewType != VIEW_TYPE_REVIEW_ITEM) {
                    texts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerAdapter.FixedViewHolder(unit);
            }
            case VIEW_TYPE_REVIEW_END:
                // A fixed gap of 20 with nothing to bind.
                return newGapHolder(context, 20);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Each case checks the data's class before casting; on a mismatch the holder is left as it
        // was.
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_IMAGE_BANNER:
            case VIEW_TYPE_VIDEO_BANNER:
            case VIEW_TYPE_PROMOTION_BANNER:
            case VIEW_TYPE_TUTORIAL_VOD:
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_INSTAGRAM_FEED:
                // Only the feed's video banner is shown; a feed without one is skipped.
                if (data instanceof FeedList && ((FeedList) data).getVod() != null) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, ((FeedList) data).getVod());
                }
                break;
            case VIEW_TYPE_QUICK_LINKS:
                if (data instanceof QuickLinkGridData) {
                    bindQuickLinkGrid((LinearLayout) holder.itemView, (QuickLinkGridData) data);
                }
                break;
            // Titles come from a ChicorHomeItem. Other data sets an empty text, so a recycled view
            // shows no stale title.
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_TUTORIAL_HEAD:
            case VIEW_TYPE_REVIEW_HEAD:
            case VIEW_TYPE_BEST_HEAD:
                ((TextView) holder.itemView).setText(data instanceof ChicorHomeItem ? ((ChicorHomeItem) data).getTitle() : "");
                break;
            // The collection head shows its brand's name.
            case VIEW_TYPE_COLLECTION_HEAD:
                ((TextView) holder.itemView).setText(data instanceof BrandUnit ? ((BrandUnit) data).getBrandNm() : "");
                break;
            // These heads always show an empty text.
            case VIEW_TYPE_INSTAGRAM_HEAD:
            case VIEW_TYPE_HOT_BRAND_HEAD:
            case VIEW_TYPE_PLAN_SHOP_HEAD:
                ((TextView) holder.itemView).setText("");
                break;
            case VIEW_TYPE_NEW_ITEM_MORE:
                if (data instanceof ChicorHomeItem) {
                    ChicorHomeItem corner = (ChicorHomeItem) data;
                    // The listener reads the position when tapped, not when bound, so it stays
                    // right after rows above are inserted or removed.
                    holder.itemView.setOnClickListener(v -> {
                        int adapterPosition = holder.getBindingAdapterPosition();
                        // NO_POSITION means the holder is no longer part of the adapter.
                        if (adapterPosition == RecyclerView.NO_POSITION || itemMoreClickListener == null) return;
                        // The third argument drops the header. For example, adapter position 5
                        // gives 4 when there is a header and 5 when there is none.
                        itemMoreClickListener.onItemMoreClick(corner, adapterPosition, adapterPosition - (hasHeader() ? 1 : 0));
                    });
                }
                break;
            case VIEW_TYPE_COLLECTION:
            case VIEW_TYPE_HOT_BRAND:
                if (data instanceof BrandUnit) {
                    BrandUnit brand = (BrandUnit) data;
                    bindUnit((LinearLayout) holder.itemView, brand.getImgFileNm(), brand.getBrandNm(), brand.getBanrDesc());
                    // The tap sends the brand's reacting, name and link to openWithLog.
                    holder.itemView.setOnClickListener(v -> openWithLog(brand.getReactingDepth1(), brand.getBrandNm(), brand.getLnkdUrl()));
                }
                break;
            case VIEW_TYPE_REVIEW_ITEM:
                if (data instanceof ItemUnit) {
                    ItemUnit product = (ItemUnit) data;
                    // The product's display price fills the description slot.
                    bindUnit((LinearLayout) holder.itemView, product.getItemImgUrl(), product.getItemNm(), product.getDisplayPrc());
                    holder.itemView.setOnClickListener(v -> openWithLog(product.getReactingDepth1(), product.getItemNm(), product.getItemLnkd()));
                }
                break;
            case VIEW_TYPE_REVIEW_END:
                // The gap row has nothing to bind.
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    /**
     * Fills the unit built for types 23, 24 and 27 by child index, so it depends on the order set
     * in onCreateItemViewHolder. The description is hidden when null or empty, so a brand without
     * banner text shows only its name.
     */
    private void bindUnit(LinearLayout unit, String imageUrl, String name, String desc) {
        SimpleDraweeView image = (SimpleDraweeView) unit.getChildAt(0);
        ImageLoader.loadImage(new LoadTag(getClass(), "ChicorHomeAdapter"), 200, image, imageUrl);
        LinearLayout texts = (LinearLayout) unit.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(name);
        TextView descView = (TextView) texts.getChildAt(1);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

}
