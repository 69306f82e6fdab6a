package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaStyleCtgListView;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Casamia home (CasamiaHomePresenter): the products and style cells (1, 26), the
 * category tab view (11), the main, promotion and theme shop banners (12, 14, 22), the showroom
 * and theme shop items three to a row (18, 23), the style row (25; a picked style's items replace
 * the style cells under it) and the more rows (16, 19, 21, 24, 27, 36; a tap goes to the
 * MoreClickListener with the template of the rows to add and the row's data position). The other
 * rows take no room here.
 */
public class HomeAdapter extends LegacyRowsAdapter implements StyleCtgClickListener {
    public static final int VIEW_TYPE_CATEGORY_TABS = 11;
    public static final int VIEW_TYPE_SHOWROOM_ITEMS = 18;
    public static final int VIEW_TYPE_THEME_ITEMS = 23;
    public static final int VIEW_TYPE_STYLES = 25;
    public static final int VIEW_TYPE_STYLE_ITEM = 26;
    public static final int VIEW_TYPE_STYLE_MORE = 27;

    private static final String STYLE_DEPTH1 = "\ud648";
    private static final String STYLE_DEPTH2 = "\ud14c\ub9c8_\uc2a4\ud0c0\uc77c";

    private final BridgeCallback bridgeCallback;
    private final MoreClickListener moreClickListener;
    /** The style row on screen, which keeps the more pages of its styles. */
    private CasamiaStyleCtgListView styleListView;

    public HomeAdapter(Context context, DisplayMall displayMall, BridgeCallback bridgeCallback, MoreClickListener moreClickListener) {
        super(displayMall);
        this.bridgeCallback = bridgeCallback;
        this.moreClickListener = moreClickListener;
    }

    /** Before a reload: the style row is made again with the new data. */
    public void init() {
        styleListView = null;
    }

    /** Keeps a style's more page (the style's corner set, the page's hasNext) in the style row. */
    public void saveStyleMoreData(ArrayList<ItemUnit> itemUnits, String type, String currentTitle) {
        if (styleListView != null) {
            styleListView.saveStyleMoreData(itemUnits, type, currentTitle);
        }
    }

    /** Shows the style's items (and its more row) in place of the style cells under the style row. */
    @Override
    public void onStyleCtgClick(CasamiaHomeItem style, int dataPosition) {
        int start = dataPosition + 1;
        int end = start;
        while (getItemAtDataArea(end) != null
                && (getItemAtDataArea(end).getViewType() == VIEW_TYPE_STYLE_ITEM || getItemAtDataArea(end).getViewType() == VIEW_TYPE_STYLE_MORE)) {
            end++;
        }
        removeItemsAtDataArea(start, end);
        List<ListItem> rows = new ArrayList<>();
        if (style.getItemList() != null) {
            for (ItemUnit itemUnit : style.getItemList()) {
                if (itemUnit == null) continue;
                ListItem row = ProductUnitBuilder.getProductUnit(VIEW_TYPE_STYLE_ITEM, itemUnit, bridgeCallback, STYLE_DEPTH1, STYLE_DEPTH2);
                row.setSpanItem(new GridSpanItem.NarrowGridSpan());
                rows.add(row);
            }
        }
        if ("true".equals(style.getHasNext())) {
            rows.add(new ListItem(VIEW_TYPE_STYLE_MORE, style));
        }
        addItemsAtDataArea(start, rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_PRODUCT:
            case VIEW_TYPE_STYLE_ITEM:
                return unitRow(parent);
            case VIEW_TYPE_CATEGORY_TABS:
                return viewRow(context);
            case 12: case 14: case 22:
                return bannerRow(context);
            case VIEW_TYPE_SHOWROOM_ITEMS:
            case VIEW_TYPE_THEME_ITEMS:
                return unitStripRow(context, true);
            case VIEW_TYPE_STYLES: {
                CasamiaStyleCtgListView styles = new CasamiaStyleCtgListView(context);
                styles.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                styles.setCasamiaStyleCtgClickListener(this);
                return new RecyclerAdapter.FixedViewHolder(styles);
            }
            case 16: case 19: case 21: case 24: case VIEW_TYPE_STYLE_MORE: case 36:
                return moreRow(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int viewType = item.getViewType();
        switch (viewType) {
            case VIEW_TYPE_SHOWROOM_ITEMS:
            case VIEW_TYPE_THEME_ITEMS: {
                List<ProductUnit> units = new ArrayList<>();
                if (data instanceof List) {
                    for (Object entry : (List<?>) data) {
                        ProductUnit unit = entry instanceof ItemUnit ? ProductUnitHelper.getProductUnitData((ItemUnit) entry, bridgeCallback) : null;
                        if (unit != null) units.add(unit);
                    }
                }
                bindStrip(holder, units, null);
                break;
            }
            case VIEW_TYPE_STYLES:
                if (data instanceof List && holder.itemView instanceof CasamiaStyleCtgListView) {
                    styleListView = (CasamiaStyleCtgListView) holder.itemView;
                    // setData builds the row's list again, so it runs once for each data.
                    if (styleListView.getTag() != data) {
                        styleListView.setTag(data);
                        styleListView.setData(new ArrayList<>((List<CasamiaHomeItem>) data), displayMall, position);
                    }
                }
                break;
            case 16: case 19: case 21: case 24: case VIEW_TYPE_STYLE_MORE: case 36:
                holder.itemView.setOnClickListener(v -> {
                    int at = dataPositionOf(holder);
                    if (moreClickListener != null && data instanceof CasamiaHomeItem && at != RecyclerView.NO_POSITION) {
                        moreClickListener.onItemMoreClick((CasamiaHomeItem) data, templateOf(viewType), at, 0, item.getIReacting());
                    }
                });
                break;
            default:
                bindRow(holder, item, position, data);
        }
    }

    /** The view type of the rows a more row adds: showroom and theme items three to a row, style cells, deals or products. */
    private static int templateOf(int moreViewType) {
        switch (moreViewType) {
            case 19: return VIEW_TYPE_SHOWROOM_ITEMS;
            case 24: return VIEW_TYPE_THEME_ITEMS;
            case VIEW_TYPE_STYLE_MORE: return VIEW_TYPE_STYLE_ITEM;
            case 36: return 36;
            default: return VIEW_TYPE_PRODUCT;
        }
    }
}
