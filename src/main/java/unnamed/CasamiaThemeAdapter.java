/*
 * Adds two row types to MallListAdapter and hands every other type, on create and on bind, to it.
 * The theme strip is a horizontal CasamiaSwipeTabLayout holding its own ListTabFactory. Binding
 * the strip rebuilds the tabs and re-marks selectedTheme; setCenterScrollable updates
 * selectedTheme from a tapped tab, and refresh resets it. The last strip bound is kept in
 * themeStrip, so setCenterScrollable does nothing until a strip has been bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.malltemplate.casamia.view.CasamiaSwipeTabLayout;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Casamia theme room (CasamiaThemePresenter): the theme banner (12, a BannerList), the
 * strip of themes (13, the theme list; a tap goes to the GiftListener and the tapped theme is
 * marked and centred), the sticky category tabs (11) and the chosen theme's products (1), with the
 * closing rows of MallListAdapter.
 */
public class CasamiaThemeAdapter extends MallListAdapter {
    public static final int VIEW_TYPE_BANNER = 12;
    public static final int VIEW_TYPE_THEMES = 13;

    private final GiftListener themeListener;
    /** The theme marked in the strip; back to the first on refresh. */
    private int selectedTheme;
    /**
     * The strip view last bound; set only in bindThemes.
     */
    private CenterScrollableRecyclerView themeStrip;

    public CasamiaThemeAdapter(Context context, DisplayMall displayMall, GiftListener themeListener) {
        super(displayMall);
        this.themeListener = themeListener;
    }

    /** Back to the first theme, as on a fresh load. */
    public void refresh() {
        // Only the index changes; the strip shows the first theme once its row is bound again.
        selectedTheme = 0;
    }

    /** Marks the tapped theme view's theme and centres it in the strip. */
    public void setCenterScrollable(View view) {
        if (themeStrip == null || view == null) return;
        // NO_POSITION comes back while the adapter's data has changed and layout has not yet run.
        // The mark then stays as it was, yet the view is still centred.
        int position = themeStrip.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            selectedTheme = position;
        }
        themeStrip.scrollViewToCenter(view, true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_TYPE_BANNER) {
            ImageBannerLayout banner = new ImageBannerLayout(context);
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerAdapter.FixedViewHolder(banner);
        }
        if (viewType == VIEW_TYPE_THEMES) {
            // Built in code. Its ListTabFactory (light false) gets themeListener, so theme taps go
            // to that listener rather than to this adapter.
            CenterScrollableRecyclerView strip = new CasamiaSwipeTabLayout(context);
            strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            strip.setAdapter(new ListTabFactory(false, themeListener, displayMall));
            return new RecyclerAdapter.FixedViewHolder(strip);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (item.getViewType() == VIEW_TYPE_BANNER) {
            // Data of the wrong class leaves the row as it was, with no error.
            if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
            }
        } else if (item.getViewType() == VIEW_TYPE_THEMES) {
            if (holder.itemView instanceof CenterScrollableRecyclerView && data instanceof List) {
                bindThemes((CenterScrollableRecyclerView) holder.itemView, (List<?>) data);
            }
        } else {
            super.onBindItemViewHolder(holder, item, position);
        }
    }

    private void bindThemes(CenterScrollableRecyclerView strip, List<?> themes) {
        themeStrip = strip;
        ArrayList<ListItem> tabs = new ArrayList<>();
        for (Object theme : themes) {
            // Entries that are not TabItem are dropped, so a list of five with one stray entry
            // makes four tabs, and tab positions count only TabItems.
            if (theme instanceof TabItem) {
                ListItem tab = new ListItem();
                tab.set(ListItemData.TAG_ITEM, theme);
                tabs.add(tab);
            }
        }
        ListTabFactory tabAdapter = (ListTabFactory) strip.getAdapter();
        // This is the adapter set at creation; were none set, the strip would keep its old tabs.
        if (tabAdapter == null) return;
        tabAdapter.setItems(tabs);
        // Clamps a mark the new list can't hold: selectedTheme 4 with three tabs falls back to 0.
        if (selectedTheme >= tabs.size()) selectedTheme = 0;
        // With no tabs, the line above has already reset selectedTheme to 0, and nothing is marked
        // or scrolled.
        if (!tabs.isEmpty()) {
            tabAdapter.setSelectedPosition(selectedTheme);
            strip.scrollToPositionCenteredWithPost(selectedTheme, false);
        }
    }
}
