package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.feature.legacy.tab.CommonTextTabView;

import kr.co.minolio.R;

/**
 * Text tab strip of the legacy list screens (the sticky category tabs of the mall templates and
 * the tab headers of catalog, planshop and special store screens). A tap selects the tab and then
 * tells the GiftListener, so getSelected() already returns the tapped tab inside onTabSelected.
 */
public class ListTabFactory extends TabAdapter<TabViewHolder> {
    public final boolean light;
    public GiftListener listener;
    public final DisplayMall displayMall;

    /**
     * @param light       true for a strip over a dark or image background: unselected tabs are drawn
     *                    in translucent white instead of gray
     * @param listener    told of each tab tap
     * @param displayMall its theme colours (ThemeData) mark the selected tab
     */
    public ListTabFactory(boolean light, GiftListener listener, DisplayMall displayMall) {
        this.light = light;
        this.listener = listener;
        this.displayMall = displayMall;
    }

    /**
     * A regular (not light) strip in the colours of the top mall.
     */
    public ListTabFactory(GiftListener listener) {
        this(false, listener, MallManager.getTopDisplayMall());
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TabViewHolder holder = new TabViewHolder(new CommonTextTabView(parent.getContext()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A holder that is no longer bound to a row ignores the tap.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                setSelectedPosition(position);
                if (listener != null) listener.onTabSelected(view, position, getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        if (!(holder.itemView instanceof CommonTextTabView)) return;
        CommonTextTabView tab = (CommonTextTabView) holder.itemView;
        TabItem item = getItem(position);
        String title = (item == null || item.getTabItemNm() == null) ? "" : item.getTabItemNm();
        boolean selected = isSelected(position);

        tab.setTabTitle(title);
        // Only the outer ends of the strip get the margin views.
        tab.setLeftMarginVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tab.setRightMarginVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

        // The selected tab is a chip in the mall theme's background and text colours (white and
        // gray900 when the mall has no theme); the others have no background.
        ThemeData theme = (displayMall == null || displayMall.getThemeData() == null) ? new ThemeData() : displayMall.getThemeData();
        if (selected) {
            tab.getTvTab().setBackgroundColor(ContextCompat.getColor(tab.getContext(), theme.getBgResId()));
            tab.getTvTab().setTextColor(ContextCompat.getColor(tab.getContext(), theme.getColorResId()));
        } else {
            tab.getTvTab().setBackgroundColor(Color.TRANSPARENT);
            tab.getTvTab().setTextColor(ContextCompat.getColor(tab.getContext(), light ? R.color.white_alpha60 : R.color.gray600));
        }
        tab.getTvTab().setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

        tab.setSelected(selected);
        AccessibilityChecker.setContentDescription(tab, title);
    }
}
