/*
 * Builds each home row's view in code and binds it from the payload of its ListItem; any other
 * view type goes to BaseUnitAdapter. The rows fall into three families: single ImageBannerLayout
 * banners, TitledBannerStripHolder strips that differ only by layout manager and arguments, and a
 * fixed gap. Binding checks both the holder class and the payload class, so a mismatch leaves the
 * row as it was.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

/**
 * Rows of the early-morning home (EMorningHomePresenter): the rolling main banners (18, a banner
 * list, one page each) and the gap under them (19), single banners (12, 13), the card banners
 * (14, side by side), the quick menu (15, four to a row), the category quick links (16, a
 * QuickLinkGridData), the title banner of a product corner (20) and its products (1). A banner's
 * tap sends its area log and opens its link. setPlayingViewVisible pauses and resumes the product
 * videos on screen. The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class EMorningHomeAdapter extends BaseUnitAdapter {
    /**
     * These ids take priority over BaseUnitAdapter's, since only unmatched types fall through to
     * it.
     */
    public static final int VIEW_TYPE_NEW_MALL_BANNER = 12;
    public static final int VIEW_TYPE_BANNER = 13;
    public static final int VIEW_TYPE_CARD_BANNERS = 14;
    public static final int VIEW_TYPE_QUICK_MENU = 15;
    public static final int VIEW_TYPE_QUICK_LINK = 16;
    public static final int VIEW_TYPE_MAIN_BANNERS = 18;
    public static final int VIEW_TYPE_MAIN_BANNERS_GAP = 19;
    public static final int VIEW_TYPE_CORNER_TITLE = 20;

    private static final int QUICK_COLUMNS = 4;

    public EMorningHomeAdapter(Context context, DisplayMall displayMall, ScreenContext screen) {
        super(displayMall);
        // The screen is handed to the parent in the constructor, before any row can be bound.
        setBridgeCallback(screen);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_NEW_MALL_BANNER:
            case VIEW_TYPE_BANNER:
            // A corner's title banner uses the same view and binding as the plain banners.
            case VIEW_TYPE_CORNER_TITLE: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_MAIN_BANNERS:
                // Main and card banners both scroll horizontally; they differ only in the last two
                // constructor arguments.
                return new TitledBannerStripHolder(this, context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), true, 0);
            case VIEW_TYPE_CARD_BANNERS:
                return new TitledBannerStripHolder(this, context, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), false, 4);
            case VIEW_TYPE_QUICK_MENU:
            case VIEW_TYPE_QUICK_LINK:
                // The quick menu and the quick links share a grid of QUICK_COLUMNS per row.
                return new TitledBannerStripHolder(this, context, new GridLayoutManager(context, QUICK_COLUMNS), false, 4);
            case VIEW_TYPE_MAIN_BANNERS_GAP:
                return newGapHolder(context, 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_NEW_MALL_BANNER:
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_CORNER_TITLE:
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_MAIN_BANNERS:
            case VIEW_TYPE_CARD_BANNERS:
            case VIEW_TYPE_QUICK_MENU:
                // Only the List itself is checked; its elements are taken as BannerList unchecked,
                // which is why the method suppresses that warning. These strips have no titles, so
                // both titles are null.
                if (holder instanceof TitledBannerStripHolder && data instanceof List) {
                    ((TitledBannerStripHolder) holder).bind(null, null, (List<BannerList>) data);
                }
                break;
            case VIEW_TYPE_QUICK_LINK:
                // Quick links are the only strip that gets titles, taken with its items from
                // QuickLinkGridData.
                if (holder instanceof TitledBannerStripHolder && data instanceof QuickLinkGridData) {
                    QuickLinkGridData links = (QuickLinkGridData) data;
                    ((TitledBannerStripHolder) holder).bind(links.getLeftTitle(), links.getRightTitle(), links.getItemList());
                }
                break;
            // The gap has fixed height and no data, so nothing is bound.
            case VIEW_TYPE_MAIN_BANNERS_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }
}
