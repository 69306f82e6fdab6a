package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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

    private static final int QUICK_LINK_COLUMNS = 4;

    private final ItemMoreClickListener itemMoreClickListener;

    public ChicorHomeAdapter(Context context, DisplayMall displayMall, ItemMoreClickListener itemMoreClickListener) {
        super(displayMall, VIEW_TYPE_CHICOR_PLAN_SHOP);
        this.itemMoreClickListener = itemMoreClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_IMAGE_BANNER:
            case VIEW_TYPE_VIDEO_BANNER:
            case VIEW_TYPE_PROMOTION_BANNER:
            case VIEW_TYPE_INSTAGRAM_FEED:
            case VIEW_TYPE_TUTORIAL_VOD: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding / 4, padding, padding / 4);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_QUICK_LINKS: {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                box.setPadding(padding, padding, padding, padding / 2);
                TextView title = new TextView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                box.addView(title);
                GridLayout grid = new GridLayout(context);
                grid.setColumnCount(QUICK_LINK_COLUMNS);
                box.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(box);
            }
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_INSTAGRAM_HEAD:
            case VIEW_TYPE_TUTORIAL_HEAD:
            case VIEW_TYPE_COLLECTION_HEAD:
            case VIEW_TYPE_HOT_BRAND_HEAD:
            case VIEW_TYPE_REVIEW_HEAD:
            case VIEW_TYPE_PLAN_SHOP_HEAD:
            case VIEW_TYPE_BEST_HEAD: {
                TextView head = new TextView(context);
                head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                head.setPadding(padding, padding, padding, padding / 2);
                head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                head.setTypeface(Typeface.DEFAULT_BOLD);
                return new RecyclerAdapter.FixedViewHolder(head);
            }
            case VIEW_TYPE_NEW_ITEM_MORE: {
                TextView more = new TextView(context);
                more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setPadding(padding, padding / 2, padding, padding / 2);
                more.setGravity(Gravity.CENTER);
                more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_COLLECTION:
            case VIEW_TYPE_HOT_BRAND:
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
                texts.setPadding(viewType == VIEW_TYPE_REVIEW_ITEM ? padding / 2 : 0, padding / 4, 0, 0);
                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                name.setTypeface(Typeface.DEFAULT_BOLD);
                texts.addView(name);
                TextView desc = new TextView(context);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                texts.addView(desc);
                unit.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (viewType != VIEW_TYPE_REVIEW_ITEM) {
                    texts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new RecyclerAdapter.FixedViewHolder(unit);
            }
            case VIEW_TYPE_REVIEW_END: {
                View gap = new View(context);
                gap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 20)));
                return new RecyclerAdapter.FixedViewHolder(gap);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_IMAGE_BANNER:
            case VIEW_TYPE_VIDEO_BANNER:
            case VIEW_TYPE_PROMOTION_BANNER:
            case VIEW_TYPE_TUTORIAL_VOD:
                if (data instanceof BannerList) {
                    bindBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_INSTAGRAM_FEED:
                if (data instanceof FeedList && ((FeedList) data).getVod() != null) {
                    bindBanner((ImageBannerLayout) holder.itemView, ((FeedList) data).getVod());
                }
                break;
            case VIEW_TYPE_QUICK_LINKS:
                if (data instanceof QuickLinkGridData) {
                    bindQuickLinks((LinearLayout) holder.itemView, (QuickLinkGridData) data);
                }
                break;
            case VIEW_TYPE_NEW_ITEM_HEAD:
            case VIEW_TYPE_TUTORIAL_HEAD:
            case VIEW_TYPE_REVIEW_HEAD:
            case VIEW_TYPE_BEST_HEAD:
                ((TextView) holder.itemView).setText(data instanceof ChicorHomeItem ? ((ChicorHomeItem) data).getTitle() : "");
                break;
            case VIEW_TYPE_COLLECTION_HEAD:
                ((TextView) holder.itemView).setText(data instanceof BrandUnit ? ((BrandUnit) data).getBrandNm() : "");
                break;
            case VIEW_TYPE_INSTAGRAM_HEAD:
            case VIEW_TYPE_HOT_BRAND_HEAD:
            case VIEW_TYPE_PLAN_SHOP_HEAD:
                ((TextView) holder.itemView).setText("");
                break;
            case VIEW_TYPE_NEW_ITEM_MORE:
                if (data instanceof ChicorHomeItem) {
                    ChicorHomeItem corner = (ChicorHomeItem) data;
                    holder.itemView.setOnClickListener(v -> {
                        int adapterPosition = holder.getBindingAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION || itemMoreClickListener == null) return;
                        itemMoreClickListener.onItemMoreClick(corner, adapterPosition, adapterPosition - (hasHeader() ? 1 : 0));
                    });
                }
                break;
            case VIEW_TYPE_COLLECTION:
            case VIEW_TYPE_HOT_BRAND:
                if (data instanceof BrandUnit) {
                    BrandUnit brand = (BrandUnit) data;
                    bindUnit((LinearLayout) holder.itemView, brand.getImgFileNm(), brand.getBrandNm(), brand.getBanrDesc());
                    holder.itemView.setOnClickListener(v -> open(brand.getReactingDepth1(), brand.getBrandNm(), brand.getLnkdUrl()));
                }
                break;
            case VIEW_TYPE_REVIEW_ITEM:
                if (data instanceof ItemUnit) {
                    ItemUnit product = (ItemUnit) data;
                    bindUnit((LinearLayout) holder.itemView, product.getItemImgUrl(), product.getItemNm(), product.getDisplayPrc());
                    holder.itemView.setOnClickListener(v -> open(product.getReactingDepth1(), product.getItemNm(), product.getItemLnkd()));
                }
                break;
            case VIEW_TYPE_REVIEW_END:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    private void bindUnit(LinearLayout unit, String imageUrl, String name, String desc) {
        SimpleDraweeView image = (SimpleDraweeView) unit.getChildAt(0);
        ImageLoader.loadImage(new LoadTag(getClass(), "ChicorHomeAdapter"), 200, image, imageUrl);
        LinearLayout texts = (LinearLayout) unit.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(name);
        TextView descView = (TextView) texts.getChildAt(1);
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }

    private void bindBanner(ImageBannerLayout view, BannerList banner) {
        view.setReactingDepth1(banner.getReactingDepth1());
        view.setImageBanner(banner, banner, getClass().getSimpleName(), 0, 0f);
        view.setOnClickListener(v -> open(banner.getReactingDepth1(), banner.getBanrRplcTextNm(),
                !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl()));
    }

    private void bindQuickLinks(LinearLayout box, QuickLinkGridData links) {
        TextView title = (TextView) box.getChildAt(0);
        String text = (links.getLeftTitle() != null ? links.getLeftTitle() : "") + (TextUtils.isEmpty(links.getRightTitle()) ? "" : " " + links.getRightTitle());
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        GridLayout grid = (GridLayout) box.getChildAt(1);
        grid.removeAllViews();
        Context context = grid.getContext();
        int gap = DensityUtils.dpToPx(context, 4);
        for (BannerList banner : links.getItemList()) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(gap, gap, gap, gap);
            SimpleDraweeView icon = new SimpleDraweeView(context);
            icon.setAspectRatio(1f);
            cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.loadImage(new LoadTag(getClass(), "ChicorHomeAdapter"), 200, icon, banner.getImgFileNm());
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            name.setText(banner.getBanrRplcTextNm());
            cell.addView(name);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
            String url = !TextUtils.isEmpty(banner.getLnkdUrl()) ? banner.getLnkdUrl() : banner.getLinkUrl();
            cell.setOnClickListener(v -> open(banner.getReactingDepth1(), banner.getBanrRplcTextNm(), url));
        }
    }

    private void open(String reactingDepth1, String name, String url) {
        TrackingParam param = new TrackingParam();
        if (displayMall != null) {
            param.setDomainSiteNo(displayMall.getSiteNo());
        }
        ReactingLogger.sendReacting(reactingDepth1, null, name, "", param);
        if (!TextUtils.isEmpty(url)) {
            UrlOpener.INSTANCE.openUrl(url);
        }
    }
}
