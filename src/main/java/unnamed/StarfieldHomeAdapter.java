/*
 * A holder is made for each view type, and each bind reads its row's store from the list again.
 * storeOf walks up to the nearest store header, and that store's expanded flag decides whether the
 * pager row or the single banner rows are shown. Tapping a header flips the flag on the StoreData
 * itself and redraws the whole list, so hidden rows stay in the list at zero height and are not
 * removed. The main row's tabs pair stores with anchorList positions by index. Every banner tap
 * goes through bindBanner.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.starfield.HeroBanner;
import com.minolio.base.data.entity.starfield.StarfieldHome;
import com.minolio.base.data.entity.starfield.StoreData;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Starfield home (StarfieldHomePresenter): the main image with tabs that jump to the
 * stores (13, the StarfieldHome; each store header is an anchor), then per store its header (14, a
 * StoreData: its name, a tap opens or closes it), its hero banners as a sideways pager (15, the
 * HeroBanner list) while the store is closed, and as one banner per row (16, a HeroBanner) while it
 * is open. A banner's tap sends its area log and opens its link. The rows are built in code, as
 * OutletItemAdapter builds its rows.
 */
public class StarfieldHomeAdapter extends RecyclerAdapter {
    /**
     * These values are both the rows' view types and the switch keys in onCreateItemViewHolder.
     * Any other type gets an empty row of zero height.
     */
    public static final int VIEW_TYPE_MAIN = 13;
    public static final int VIEW_TYPE_STORE = 14;
    public static final int VIEW_TYPE_BANNER_PAGER = 15;
    public static final int VIEW_TYPE_BANNER = 16;

    /**
     * The display mall is used only when a banner tap sends its log and opens its link.
     */
    private final DisplayMall displayMall;
    /**
     * anchorList may be null; the main row then shows no store tabs.
     */
    private final AnchorListContract anchorList;

    public StarfieldHomeAdapter(DisplayMall displayMall, AnchorListContract anchorList) {
        this.displayMall = displayMall;
        this.anchorList = anchorList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_MAIN:
                return new MainHolder(context);
            case VIEW_TYPE_STORE:
                // A store header is a bold 17 dp text that fills the width.
                return new RecyclerAdapter.FixedViewHolder(newText(context, 17, true));
            case VIEW_TYPE_BANNER_PAGER:
                return new PagerHolder(context);
            case VIEW_TYPE_BANNER:
                ImageBannerLayout banner = new ImageBannerLayout(context);
                // RecyclerView layout params are set here so showRow can switch the height between
                // wrap and zero.
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            default:
                // An unknown type gets a blank view with a height of 0, so it takes no space.
                return new RecyclerAdapter.FixedViewHolder(hiddenRow(new View(context)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_MAIN:
                // The holder and data type checks mean a mismatched row is left unbound.
                if (holder instanceof MainHolder && data instanceof StarfieldHome) {
                    ((MainHolder) holder).bind((StarfieldHome) data);
                }
                break;
            case VIEW_TYPE_STORE:
                if (data instanceof StoreData) {
                    StoreData store = (StoreData) data;
                    ((TextView) holder.itemView).setText(store.getStrNm());
                    // The listener is set again on each bind and toggles the store of this row.
                    holder.itemView.setOnClickListener(v -> toggle(store));
                }
                break;
            case VIEW_TYPE_BANNER_PAGER: {
                // Suppose a closed header is at 3, its pager at 4 and its banners at 5 and 6. The
                // pager shows and the banners hide; after a toggle it is the other way round.
                StoreData store = storeOf(position);
                // With no store header above it, the pager row is shown.
                boolean shown = store == null || !store.isExpanded();
                showRow(holder.itemView, shown);
                // A hidden pager is not rebound.
                if (shown && holder instanceof PagerHolder && data instanceof List) {
                    ((PagerHolder) holder).bind((List<HeroBanner>) data);
                }
                break;
            }
            case VIEW_TYPE_BANNER: {
                StoreData store = storeOf(position);
                // With no store header above it, a banner row stays hidden, unlike the pager.
                boolean shown = store != null && store.isExpanded();
                showRow(holder.itemView, shown);
                if (shown && holder.itemView instanceof ImageBannerLayout && data instanceof HeroBanner) {
                    bindBanner((ImageBannerLayout) holder.itemView, (HeroBanner) data);
                }
                break;
            }
            default:
                break;
        }
    }

    /** The store whose header is the nearest one above the row at data position. */
    private StoreData storeOf(int position) {
        // The walk starts at the row itself and goes down to 0. Each pager or banner bind costs
        // one step per row back to its header.
        for (int i = position; i >= 0; i--) {
            ListItem row = getItemAtDataArea(i);
            if (row != null && row.getViewType() == VIEW_TYPE_STORE && row.getItem() instanceof StoreData) {
                return (StoreData) row.getItem();
            }
        }
        return null;
    }

    /** Opens or closes the store: its banners switch between the pager and the rows. */
    private void toggle(StoreData store) {
        // The flag lives on the StoreData object, so it holds across rebinds and for every row
        // that reads that store.
        store.setExpanded(!store.isExpanded());
        // Every row is rebound, so each pager and banner row reads its store's flag again through
        // storeOf.
        notifyDataSetChanged();
    }

    private void bindBanner(ImageBannerLayout view, BannerList banner) {
        view.setImageBanner(banner, banner, StarfieldHomeAdapter.class.getSimpleName(), 0, 0f);
        // A HeroBanner with a non-empty sfBanrLink uses that link. Every other banner, such as a
        // sub banner that is not a HeroBanner, uses lnkdUrl.
        String url = banner instanceof HeroBanner && !TextUtils.isEmpty(((HeroBanner) banner).getSfBanrLink())
                ? ((HeroBanner) banner).getSfBanrLink() : banner.getLnkdUrl();
        view.setOnClickListener(v -> {
            // The URL is chosen at bind time and captured by the listener.
            BaseUnitAdapter.openWithLog(displayMall, banner.getReactingDepth1(), banner.getBanrRplcTextNm(), url);
        });
    }

    private static View hiddenRow(View view) {
        // Height 0 keeps the row from taking space.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private static void showRow(View row, boolean shown) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        int height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // The params are set again only when the height changes. Null params leave just the
        // visibility switch.
        if (params != null && params.height != height) {
            params.height = height;
            row.setLayoutParams(params);
        }
        // GONE is set as well, so a hidden row neither draws nor takes space.
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private static TextView newText(Context context, int textSizeDp, boolean bold) {
        TextView text = new TextView(context);
        // The sides get 16 dp and the top and bottom half of that. Where 16 dp is 32 px, that is
        // 32 px at the sides and 16 px at the top and bottom.
        int padding = DensityUtils.dpToPx(context, 16);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(padding, padding / 2, padding, padding / 2);
        // The size is set in dp, so it does not follow the user's font scale.
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        if (bold) text.setTypeface(Typeface.DEFAULT_BOLD);
        return text;
    }

    /** The main image, the sub banner and the tabs to the stores. */
    private final class MainHolder extends RecyclerView.ViewHolder {
        private final ImageBannerLayout main;
        private final ImageBannerLayout sub;
        private final LinearLayout tabs;

        MainHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            main = new ImageBannerLayout(context);
            root.addView(main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            tabs = new LinearLayout(context);
            tabs.setOrientation(LinearLayout.HORIZONTAL);
            scroll.addView(tabs);
            root.addView(scroll);
            sub = new ImageBannerLayout(context);
            root.addView(sub, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(StarfieldHome home) {
            // A null main banner hides its view instead of leaving the old image.
            main.setVisibility(home.getMain() != null ? View.VISIBLE : View.GONE);
            if (home.getMain() != null) {
                main.setImageBanner(home.getMain(), home.getMain(), StarfieldHomeAdapter.class.getSimpleName(), 0, 0f);
            }
            sub.setVisibility(home.getSubBanr() != null ? View.VISIBLE : View.GONE);
            if (home.getSubBanr() != null) {
                bindBanner(sub, home.getSubBanr());
            }
            // The tabs are rebuilt from scratch on each bind.
            tabs.removeAllViews();
            // Without anchorList or a store list, the tab strip stays empty.
            List<Integer> anchors = anchorList != null ? anchorList.getAnchorPosition() : null;
            if (anchors == null || home.getStrList() == null) return;
            // The stores' headers are anchored in the stores' order.
            for (int i = 0; i < home.getStrList().size() && i < anchors.size(); i++) {
                StoreData store = home.getStrList().get(i);
                Integer anchor = anchors.get(i);
                if (store == null || anchor == null) continue;
                TextView tab = newText(itemView.getContext(), 14, false);
                tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tab.setText(store.getStrNm());
                // Anchors are data positions, so the header adds one; for example, anchor 4
                // scrolls to 5.
                tab.setOnClickListener(v -> anchorList.scrollToPosition(anchor + (hasHeader() ? 1 : 0)));
                tabs.addView(tab);
            }
        }
    }

    /** A store's hero banners side by side, one page each. */
    private final class PagerHolder extends RecyclerView.ViewHolder {
        private final BannerPages pages = new BannerPages();

        PagerHolder(Context context) {
            // The pager is a nested horizontal list of banner pages.
            super(new RecyclerView(context));
            RecyclerView pager = (RecyclerView) itemView;
            pager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The snap helper stops each fling on exactly one page.
            new PagerSnapHelper().attachToRecyclerView(pager);
            pager.setAdapter(pages);
        }

        void bind(List<HeroBanner> banners) {
            pages.setBanners(banners);
        }
    }

    private final class BannerPages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<HeroBanner> banners = new ArrayList<>();

        void setBanners(List<HeroBanner> banners) {
            // The given banners are copied into this list, and a null list leaves it empty.
            this.banners.clear();
            if (banners != null) this.banners.addAll(banners);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageBannerLayout page = new ImageBannerLayout(parent.getContext());
            // A page takes the pager's width once the pager has been measured. Before the first
            // layout the width is 0, and MATCH_PARENT is used instead.
            page.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerAdapter.FixedViewHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Pages go through bindBanner, so a page tap opens the same link as a single banner
            // row would.
            bindBanner((ImageBannerLayout) holder.itemView, banners.get(position));
        }
    }
}
