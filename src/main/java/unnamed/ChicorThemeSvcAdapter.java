/*
 * Builds the theme service tab's header rows in code and binds them, passing all other types to
 * MallListAdapter. The brand and quick-link rows use their own holder classes, which keep their
 * child views in fields so binding needs no lookups. Both open links through the shared open
 * method, using the reacting the row carries. The quick-link holder hosts a nested grid whose
 * LinkGridAdapter is refilled on each bind. The brand banner's proportions come from the size
 * strings the brand carries, through aspectRatio.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of Chicor's theme service tab (ChicorThemeSvcPresenter): the title (12, its text), the
 * best brand banner (13, a BrandUnit), the category quick links (14, a QuickLinkGridData), the
 * title of the category tags (15, its text), the sticky tag tabs (11), the gap closing the header
 * rows (16) and the products of the chosen tag (1), with the closing rows of MallListAdapter. The
 * rows are built in code, as OutletItemAdapter builds its rows.
 */
public class ChicorThemeSvcAdapter extends MallListAdapter {
    /**
     * Types 12 to 16 have cases in both switches here; any other type goes to MallListAdapter.
     */
    public static final int VIEW_TYPE_TITLE = 12;
    public static final int VIEW_TYPE_BRAND = 13;
    public static final int VIEW_TYPE_QUICK_LINK = 14;
    public static final int VIEW_TYPE_TAG_TITLE = 15;
    public static final int VIEW_TYPE_HEADER_END = 16;

    /** Image type of banner images, as the other banner views load them. */
    private static final int IMAGE_TYPE_BANNER = 200;

    /**
     * Span count of each quick-link grid; for example, six links fill one row of four and two
     * cells of the next.
     */
    private static final int QUICK_LINK_COLUMNS = 4;

    public ChicorThemeSvcAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            // The main title is size 18 and the tag title 16; both share one bind case.
            case VIEW_TYPE_TITLE:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_TAG_TITLE:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 16));
            case VIEW_TYPE_BRAND:
                return new BrandHolder(context);
            case VIEW_TYPE_QUICK_LINK:
                return new QuickLinkHolder(context);
            case VIEW_TYPE_HEADER_END:
                // A gap of 10 closes the header rows; nothing is bound to it.
                return newGapHolder(context, 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_TITLE:
            case VIEW_TYPE_TAG_TITLE:
                TextView title = (TextView) holder.itemView;
                // A non-String item gives an empty text, and an empty title is hidden so it takes
                // no space.
                String text = data instanceof String ? (String) data : "";
                title.setText(text);
                title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            case VIEW_TYPE_BRAND:
                // Both the holder class and the data class are checked, so a mismatched row is
                // skipped rather than cast.
                if (holder instanceof BrandHolder && data instanceof BrandUnit) {
                    ((BrandHolder) holder).bind((BrandUnit) data, item.getIReacting());
                }
                break;
            case VIEW_TYPE_QUICK_LINK:
                if (holder instanceof QuickLinkHolder && data instanceof QuickLinkGridData) {
                    ((QuickLinkHolder) holder).bind((QuickLinkGridData) data, item.getIReacting());
                }
                break;
            case VIEW_TYPE_HEADER_END:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** Sends the row's area log with the tapped entry's name, then opens its link. */
    private static void open(OptionReacting reacting, String name, String url) {
        // With no reacting, the tap only opens the link; with a null or empty url, it only sends
        // the log.
        if (reacting != null) {
            ReactingLogger.sendReacting(reacting, name);
        }
        if (!TextUtils.isEmpty(url)) {
            UrlOpener.INSTANCE.openUrl(url);
        }
    }

    /** The best brand: its banner with the brand's name under it. */
    private static final class BrandHolder extends RecyclerView.ViewHolder {
        /**
         * Kept from construction so each bind reuses the same views.
         */
        private final SimpleDraweeView image;
        private final TextView name;

        BrandHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);
            // Half the base spacing above and below.
            root.setPadding(padding, padding / 2, padding, padding / 2);

            image = new SimpleDraweeView(context);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            name.setPadding(0, padding / 2, 0, 0);
            root.addView(name);
        }

        void bind(BrandUnit brand, OptionReacting reacting) {
            // The ratio is set on every bind because brands differ in image size; it lets the
            // drawee derive its height from its full width.
            image.setAspectRatio(aspectRatio(brand.getImgWidth(), brand.getImgHeight()));
            image.setContentDescription(brand.getBrandNm());
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, image, brand.getImgFileNm(), null);
            name.setText(brand.getBrandNm());
            name.setVisibility(TextUtils.isEmpty(brand.getBrandNm()) ? View.GONE : View.VISIBLE);
            // The listener is set on every bind, so a recycled holder opens the brand it now
            // shows.
            itemView.setOnClickListener(v -> open(reacting, brand.getBrandNm(), brand.getLnkdUrl()));
        }
    }

    /** The category quick links: the area's title and description over a grid of link banners. */
    private static final class QuickLinkHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView desc;
        /**
         * One grid adapter per holder, reused across binds.
         */
        private final LinkGridAdapter gridAdapter = new LinkGridAdapter();

        QuickLinkHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);
            root.setPadding(padding, padding / 2, padding, padding / 2);

            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);

            desc = new TextView(context);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            root.addView(desc);

            RecyclerView grid = new RecyclerView(context);
            // Four columns; nested scrolling is off so scrolling is left to the outer list.
            grid.setLayoutManager(new GridLayoutManager(context, QUICK_LINK_COLUMNS));
            grid.setNestedScrollingEnabled(false);
            grid.setAdapter(gridAdapter);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(QuickLinkGridData data, OptionReacting reacting) {
            title.setText(data.getLeftTitle());
            title.setVisibility(TextUtils.isEmpty(data.getLeftTitle()) ? View.GONE : View.VISIBLE);
            desc.setText(data.getRightTitle());
            desc.setVisibility(TextUtils.isEmpty(data.getRightTitle()) ? View.GONE : View.VISIBLE);
            // A null item list gives an empty grid.
            gridAdapter.setLinks(data.getItemList(), reacting);
        }
    }

    /** One cell per link banner: its image with its name under it. */
    private static final class LinkGridAdapter extends RecyclerView.Adapter<LinkGridAdapter.LinkHolder> {
        private final List<BannerList> links = new ArrayList<>();
        private OptionReacting reacting;

        void setLinks(List<BannerList> links, OptionReacting reacting) {
            // Copies the given links into this adapter's own list, and null leaves it empty.
            // notifyDataSetChanged then redraws every cell, since the count may have changed.
            this.links.clear();
            if (links != null) {
                this.links.addAll(links);
            }
            // One reacting shared by every cell's tap.
            this.reacting = reacting;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        @NonNull
        @Override
        public LinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinkHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull LinkHolder holder, int position) {
            BannerList link = links.get(position);
            // The replacement text wins, falling back to the title when it is null or empty. The
            // chosen name labels the image and the cell and goes into the log.
            String name = !TextUtils.isEmpty(link.getBanrRplcTextNm()) ? link.getBanrRplcTextNm() : link.getTitle();
            holder.image.setContentDescription(name);
            ImageLoader.loadImage(IMAGE_TYPE_BANNER, holder.image, link.getImgFileNm(), null);
            holder.name.setText(name);
            // The target comes from linkOf rather than from a field of the banner.
            holder.itemView.setOnClickListener(v -> open(reacting, name, linkOf(link)));
        }

        static final class LinkHolder extends RecyclerView.ViewHolder {
            final SimpleDraweeView image;
            final TextView name;

            LinkHolder(Context context) {
                super(new LinearLayout(context));
                LinearLayout root = (LinearLayout) itemView;
                root.setOrientation(LinearLayout.VERTICAL);
                root.setGravity(Gravity.CENTER_HORIZONTAL);
                root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int padding = DensityUtils.dpToPx(context, 4);
                root.setPadding(padding, padding, padding, padding);

                image = new SimpleDraweeView(context);
                // Square image across the cell's full width.
                image.setAspectRatio(1f);
                root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                name.setGravity(Gravity.CENTER);
                // Names longer than two lines are cut.
                name.setMaxLines(2);
                root.addView(name);
            }
        }
    }

    /** Width over height from the image size; square when the size is missing or malformed. */
    private static float aspectRatio(String width, String height) {
        // A null or empty width or height gives a square.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) return 1f;
        try {
            float w = Float.parseFloat(width);
            float h = Float.parseFloat(height);
            // For example, "750" over "400" gives 1.875, while "0" or a negative value fails the
            // check and gives 1.
            if (w > 0 && h > 0) return w / h;
        } catch (NumberFormatException ignored) {
            // A malformed size falls back to a square image.
        }
        return 1f;
    }
}
