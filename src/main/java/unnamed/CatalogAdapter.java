package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.common.catalog.CatalogListItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the official-store catalog (CatalogPresenter). Each store comes as its banner (13, the
 * CatalogListItem), rows of up to three of its products (14, a list of ItemUnit; only the first
 * row shows while the store is folded) and the more/close row (15, the store again), which unfolds
 * or folds the store's other product rows. The clip tab adds its empty notice (16) or, logged out,
 * a login row (17). The rows are built in code.
 */
public class CatalogAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_STORE_BANNER = 13;
    public static final int VIEW_TYPE_ITEM_ROW = 14;
    public static final int VIEW_TYPE_MORE_CLOSE = 15;
    public static final int VIEW_TYPE_NO_CLIP = 16;
    public static final int VIEW_TYPE_LOGOUT = 17;

    /** Set on a store's first product row, which shows even while the store is folded. */
    private static final String TAG_VISIBLE_VIEW = "tag_visible_view";
    private static final int ITEMS_PER_ROW = 3;

    public CatalogAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_STORE_BANNER:
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding, padding, padding / 2);
                return new RecyclerAdapter.FixedViewHolder(banner);
            case VIEW_TYPE_ITEM_ROW:
                return new RecyclerAdapter.FixedViewHolder(newItemCellRow(context, ITEMS_PER_ROW));
            case VIEW_TYPE_MORE_CLOSE:
            case VIEW_TYPE_NO_CLIP:
            case VIEW_TYPE_LOGOUT:
                return new RecyclerAdapter.FixedViewHolder(newMoreText(context, viewType == VIEW_TYPE_MORE_CLOSE ? padding / 2 : padding * 3));
            default:
                View empty = new View(context);
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerAdapter.FixedViewHolder(empty);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        int dataPosition = position - (hasHeader() ? 1 : 0);
        switch (item.getViewType()) {
            case VIEW_TYPE_STORE_BANNER:
                if (data instanceof CatalogListItem) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (CatalogListItem) data);
                }
                break;
            case VIEW_TYPE_ITEM_ROW:
                CatalogListItem store = storeOfRow(dataPosition);
                boolean shown = Boolean.TRUE.equals(item.get(TAG_VISIBLE_VIEW)) || (store != null && store.isOpen());
                bindItemCellRow((LinearLayout) holder.itemView, data instanceof List ? (List<?>) data : null, shown);
                break;
            case VIEW_TYPE_MORE_CLOSE:
                if (data instanceof CatalogListItem) {
                    bindMoreClose((TextView) holder.itemView, (CatalogListItem) data);
                }
                break;
            case VIEW_TYPE_NO_CLIP:
                ((TextView) holder.itemView).setText(R.string.no_products);
                break;
            case VIEW_TYPE_LOGOUT:
                TextView login = (TextView) holder.itemView;
                login.setText(R.string.login);
                login.setOnClickListener(v -> FragmentUtils.showLoginScreen(SsgApplication.sActivityContext));
                break;
            default:
                break;
        }
    }

    /** "More" while the store is folded, "Close" once unfolded; a tap flips it and redraws the store's rows. */
    private void bindMoreClose(TextView view, CatalogListItem store) {
        List<ItemUnit> items = store.getItemList();
        boolean foldable = items != null && items.size() > ITEMS_PER_ROW;
        view.setVisibility(foldable ? View.VISIBLE : View.GONE);
        view.setText(store.isOpen() ? R.string.close : R.string.more);
        view.setOnClickListener(v -> {
            store.setOpen(!store.isOpen());
            sendAreaLog(displayMall, store.getReactingDepth1(), store.isOpen() ? "더보기" : "닫기");
            notifyDataSetChanged();
        });
    }

    /** The store whose more/close row (the next one) closes the product row at dataPosition. */
    @Nullable
    private CatalogListItem storeOfRow(int dataPosition) {
        List<ListItem> rows = getItems();
        for (int i = dataPosition + 1; i < rows.size(); i++) {
            ListItem row = rows.get(i);
            if (row.getViewType() == VIEW_TYPE_MORE_CLOSE) {
                return row.getItem() instanceof CatalogListItem ? (CatalogListItem) row.getItem() : null;
            }
        }
        return null;
    }
}
