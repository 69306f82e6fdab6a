package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.outlet.OutletBrandList;
import com.minolio.base.presentation.BaseFragment;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;

import kr.co.minolio.R;

/**
 * Rows of the outlet brand list (OutletBrandPresenter): the products of the chosen brand (type 1,
 * a ProductUnit), the brand tab row (12) and the category tab row (16), each showing the sticky
 * tab view that is its data inside a container, the notice when the brand has no products (14),
 * the brand banners of the categories (17, an OutletBrandList) and the two empty marker rows
 * around the product area (13, 15).
 */
public class OutletItemAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_PRODUCT = 1;
    public static final int VIEW_TYPE_BRAND_TAB = 12;
    public static final int VIEW_TYPE_ITEM_START = 13;
    public static final int VIEW_TYPE_EMPTY_ITEM = 14;
    public static final int VIEW_TYPE_ITEM_END = 15;
    public static final int VIEW_TYPE_CATEGORY_TAB = 16;
    public static final int VIEW_TYPE_BRAND_BANNER = 17;

    /** Image type of banner images, as the other banner views load them. */
    private static final int IMAGE_TYPE_BANNER = 200;

    private final DisplayMall displayMall;

    public OutletItemAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_PRODUCT:
                return newProductHolder(parent);
            case VIEW_TYPE_BRAND_TAB:
            case VIEW_TYPE_CATEGORY_TAB:
                return new StickyRowHolder(context);
            case VIEW_TYPE_EMPTY_ITEM:
                return new EmptyItemHolder(context);
            case VIEW_TYPE_BRAND_BANNER:
                return new BrandBannerHolder(context);
            default:
                // The marker rows (13, 15) and any row of another type take no room.
                View marker = new View(context);
                marker.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerAdapter.FixedViewHolder(marker);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (holder instanceof ProductUnitViewHolder && data instanceof ProductUnit) {
            ProductUnitViewHolder productHolder = (ProductUnitViewHolder) holder;
            // The row's click reads the ProductUnit from the tag.
            productHolder.itemView.setTag(data);
            productHolder.setLogData(item.getLogData());
            productHolder.onDataChanged((ProductUnit) data, position);
        } else if (holder instanceof StickyRowHolder) {
            ((StickyRowHolder) holder).bind(data instanceof View ? (View) data : null);
        } else if (holder instanceof BrandBannerHolder && data instanceof OutletBrandList) {
            ((BrandBannerHolder) holder).bind((OutletBrandList) data, item.getLogData());
        }
    }

    /**
     * A product row holder of the screen that shows the list; the screen is found from the list,
     * which lies in its view.
     */
    private RecyclerView.ViewHolder newProductHolder(ViewGroup parent) {
        BaseFragment screen = FindFragmentKt.findFragment(parent);
        if (screen == null) {
            throw new IllegalStateException("OutletItemAdapter's list is not in a screen");
        }
        BaseUnitViewHolder.ViewHolderProperty property =
                new BaseUnitViewHolder.ViewHolderProperty(screen, new VideoEventListener.EmptyVideoEventListener());
        return new ProductUnitViewHolder(parent, property);
    }

    /** Holds the sticky tab view that is the row's data; the view moves here from where it was. */
    private static final class StickyRowHolder extends RecyclerView.ViewHolder {
        private final FrameLayout container;

        StickyRowHolder(Context context) {
            super(new FrameLayout(context));
            container = (FrameLayout) itemView;
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(View stickyView) {
            if (stickyView == null) {
                container.removeAllViews();
                return;
            }
            if (stickyView.getParent() == container) return;
            container.removeAllViews();
            if (stickyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stickyView.getParent()).removeView(stickyView);
            }
            container.addView(stickyView);
        }
    }

    /** The notice shown in place of the products when the brand has none. */
    private static final class EmptyItemHolder extends RecyclerView.ViewHolder {
        EmptyItemHolder(Context context) {
            super(new TextView(context));
            TextView notice = (TextView) itemView;
            int padding = DensityUtils.dpToPx(context, 40);
            notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            notice.setPadding(0, padding, 0, padding);
            notice.setGravity(Gravity.CENTER);
            notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            notice.setText(R.string.no_products);
        }
    }

    private void onBrandBannerClick(OutletBrandList brand, ReactingLogData logData) {
        String title = brand.getBrandNm() != null ? brand.getBrandNm() : "";
        if (logData != null) {
            ReactingLogger.sendReacting("t00060", logData, new UnitTextInfo("tarea_addt_val", title));
        } else if (!TextUtils.isEmpty(brand.getReactingDepth1())) {
            // The depth holds "depth1|depth2|" as ListItemBuilder packs it.
            String depth = brand.getReactingDepth1();
            while (depth.endsWith("|")) {
                depth = depth.substring(0, depth.length() - 1);
            }
            BaseUnitAdapter.sendAreaLog(displayMall, depth, title);
        }
        if (!TextUtils.isEmpty(brand.lnkdUrl)) {
            UrlOpener.INSTANCE.openUrl(brand.lnkdUrl);
        }
    }

    /** A brand banner of a category: the banner image with the brand's name under it. */
    private final class BrandBannerHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView image;
        private final TextView name;

        BrandBannerHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);
            root.setPadding(padding, padding / 2, padding, padding / 2);

            image = new SimpleDraweeView(context);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setPadding(0, padding / 2, 0, 0);
            root.addView(name);
        }

        void bind(OutletBrandList brand, ReactingLogData logData) {
            image.setAspectRatio(aspectRatio(brand));
            image.setContentDescription(!TextUtils.isEmpty(brand.banrRplcTextNm) ? brand.banrRplcTextNm : brand.getBrandNm());
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, image, brand.imgFileNm, null);
            name.setText(brand.getBrandNm());
            name.setVisibility(TextUtils.isEmpty(brand.getBrandNm()) ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(v -> onBrandBannerClick(brand, logData));
        }
    }

    /** Width over height from the banner's image size; square when the size is missing. */
    private static float aspectRatio(OutletBrandList banner) {
        if (TextUtils.isEmpty(banner.imgWidth) || TextUtils.isEmpty(banner.imgHeight)) return 1f;
        try {
            float width = Float.parseFloat(banner.imgWidth);
            float height = Float.parseFloat(banner.imgHeight);
            if (width > 0 && height > 0) return width / height;
        } catch (NumberFormatException ignored) {
            // A malformed size falls back to a square image.
        }
        return 1f;
    }
}
