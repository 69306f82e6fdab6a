/*
 * Lays each showroom out as flat rows: its head, its product rows, then its more row. Whether a
 * showroom is open is stored only on its more row, as TAG_OPENED. A product row reads that state
 * by scanning forward from its own position to the more row (isOpened). Hidden product rows stay
 * in the list at zero height, so opening or closing a showroom only flips the tag and rebinds
 * every row. Each product row draws its products through its own nested three-column grid.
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

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the Casamia showroom tab (CasamiaShowRoomPresenter): per showroom its head (12, a
 * CasamiaHomeItem: banner, title and text), its products three to a row (13, the row's ItemUnits
 * under TAG_ITEM; only the first row, tagged tag_showroom_view_visible, shows until the showroom
 * is opened) and, past three products, the more / close row (14) that opens and closes it. The
 * rows are built in code, as OutletItemAdapter builds its rows.
 */
public class ShowRoomAdapter extends RecyclerAdapter {
    public static final int VIEW_TYPE_SHOWROOM = 12;
    public static final int VIEW_TYPE_PRODUCTS = 13;
    public static final int VIEW_TYPE_MORE = 14;

    /** The tag of the product rows that show while their showroom is closed. */
    private static final String TAG_VISIBLE = "tag_showroom_view_visible";
    /** Set on a showroom's more row while the showroom is open. */
    private static final String TAG_OPENED = "tag_showroom_opened";

    /**
     * Span count of the nested grid in each product row.
     */
    private static final int COLUMNS = 3;

    /**
     * Passed to each nested BaseUnitAdapter and to the head's area log on click.
     */
    private final DisplayMall displayMall;

    public ShowRoomAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_SHOWROOM:
                return new ShowRoomHolder(context);
            case VIEW_TYPE_PRODUCTS:
                return new ProductsHolder(context);
            case VIEW_TYPE_MORE: {
                TextView more = new TextView(context);
                int padding = DensityUtils.dpToPx(context, 12);
                more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setPadding(padding, padding, padding, padding);
                more.setGravity(Gravity.CENTER);
                more.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            // An unknown view type gets an empty view of zero height, so a stray row takes no
            // space and binds nothing.
            default: {
                View empty = new View(context);
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerAdapter.FixedViewHolder(empty);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_SHOWROOM:
                if (holder instanceof ShowRoomHolder && data instanceof CasamiaHomeItem) {
                    ((ShowRoomHolder) holder).bind((CasamiaHomeItem) data);
                }
                break;
            case VIEW_TYPE_PRODUCTS: {
                // A showroom with 7 products has rows of 3, 3 and 1; while it is closed only the
                // tagged first row shows, and once it is open all three show.
                boolean shown = Boolean.TRUE.equals(item.get(TAG_VISIBLE)) || isOpened(position);
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // The height is written in both cases because a recycled holder may still carry 0
                // from a row that was hidden.
                params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                holder.itemView.setLayoutParams(params);
                // Hidden rows skip binding, so their nested grid keeps its old items, but nothing
                // is seen because the row has no height.
                if (shown && holder instanceof ProductsHolder && data instanceof List) {
                    ((ProductsHolder) holder).bind((List<ItemUnit>) data);
                }
                break;
            }
            case VIEW_TYPE_MORE: {
                TextView more = (TextView) holder.itemView;
                // opened is captured when the row binds; the listener can rely on it because every
                // click ends in a full rebind that installs a fresh listener.
                boolean opened = Boolean.TRUE.equals(item.get(TAG_OPENED));
                more.setText(opened ? R.string.close : R.string.more);
                more.setOnClickListener(v -> {
                    if (!opened && data instanceof ReactingData) {
                        ReactingData showroom = (ReactingData) data;
                        // Logged only when opening, not when closing, and only when the more row's
                        // data is ReactingData.
                        ReactingLogger.sendReacting(showroom.getReactingDepth1(), (String) null, showroom.getReactingPrefix(), "", (TrackingParam) null);
                    }
                    item.set(TAG_OPENED, !opened);
                    // Flipping the tag alone would not redraw the product rows above; a full
                    // rebind makes each of them run isOpened again.
                    notifyDataSetChanged();
                });
                break;
            }
            default:
                break;
        }
    }

    /** Whether the showroom of the product row at data position is open: its more row says so. */
    private boolean isOpened(int position) {
        // Scans the rows after position and returns false at a null row, at the next head, or at
        // the end of the list. A showroom with no more row therefore counts as closed. Each
        // product bind walks forward this way, so its cost grows with the rows that follow.
        for (int i = position + 1; i < getCount(); i++) {
            ListItem row = getItemAtDataArea(i);
            if (row == null || row.getViewType() == VIEW_TYPE_SHOWROOM) return false;
            if (row.getViewType() == VIEW_TYPE_MORE) return Boolean.TRUE.equals(row.get(TAG_OPENED));
        }
        return false;
    }

    /** A showroom's head: the page title above the first one, then its banner, title and text. */
    private final class ShowRoomHolder extends RecyclerView.ViewHolder {
        private final ImageBannerLayout banner;
        private final TextView title;
        private final TextView text;

        ShowRoomHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Title and text share this padding; the title's top and the text's bottom get half of
            // it, so 16dp gives 8dp.
            int padding = DensityUtils.dpToPx(context, 16);
            banner = new ImageBannerLayout(context);
            root.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(padding, padding / 2, padding, 0);
            root.addView(title);
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            text.setPadding(padding, 0, padding, padding / 2);
            root.addView(text);
        }

        void bind(CasamiaHomeItem showroom) {
            BannerList image = showroom.getBanr();
            // The banner is hidden when the head has no banner image.
            banner.setVisibility(image != null ? View.VISIBLE : View.GONE);
            if (image != null) {
                banner.setImageBanner(image, image, ShowRoomAdapter.class.getSimpleName(), 0, 0f);
            }
            title.setText(showroom.getTitle());
            title.setVisibility(TextUtils.isEmpty(showroom.getTitle()) ? View.GONE : View.VISIBLE);
            // The description is preferred and the content is the fallback; the text view is
            // hidden when both are empty.
            String body = !TextUtils.isEmpty(showroom.getDesc()) ? showroom.getDesc() : showroom.getCntt();
            text.setText(body);
            text.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
            // The head's own link comes first, then the banner's link. With neither, a null
            // listener is set, which also clears a click left over from an earlier bind.
            String url = !TextUtils.isEmpty(showroom.getLnkdUrl()) ? showroom.getLnkdUrl() : image != null ? image.getLnkdUrl() : null;
            itemView.setOnClickListener(TextUtils.isEmpty(url) ? null : v -> {
                BaseUnitAdapter.sendAreaLog(displayMall, showroom.getReactingDepth1(), showroom.getTitle());
                UrlOpener.INSTANCE.openUrl(url);
            });
        }
    }

    /** Up to three products side by side. */
    private final class ProductsHolder extends RecyclerView.ViewHolder {
        private final BaseUnitAdapter products;

        ProductsHolder(Context context) {
            super(new RecyclerView(context));
            RecyclerView row = (RecyclerView) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setLayoutManager(new GridLayoutManager(context, COLUMNS));
            // Nested scrolling is off so the inner grid does not scroll apart from the outer list.
            row.setNestedScrollingEnabled(false);
            // Each holder owns its adapter, so rows never share product items.
            products = new BaseUnitAdapter(displayMall);
            row.setAdapter(products);
        }

        void bind(List<ItemUnit> items) {
            // The enclosing screen is found from the row view and passed along when each product
            // unit is built.
            ScreenContext screen = FindFragmentKt.findFragment(itemView);
            ArrayList<ListItem> rows = new ArrayList<>();
            for (ItemUnit unit : items) {
                // Null units are skipped, so a row can show fewer than three cells.
                if (unit != null) {
                    rows.add(new ListItem(BaseUnitAdapter.VIEW_TYPE_PRODUCT, ProductUnitHelper.getProductUnitDataOf(unit, screen)));
                }
            }
            // The whole list is replaced on every bind, so nothing is carried over from the row's
            // previous showroom.
            products.setItems(rows);
            products.notifyDataSetChanged();
        }
    }
}
