/*
 * Keeps its own copy of the corner sets and one selected index that every tab's look is drawn
 * from. setData replaces the copy and resets the selection. The click listener attached in
 * onCreateViewHolder moves the selection and rebinds only the old and new tabs. onBindViewHolder
 * then sets the title, edge margins, color, weight and selected state from that index. Taps change
 * the selection even when no event listener is set; they are only reported once
 * setOnHolidayStoreEventListener has been called.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.GiftCornrSet;
import com.minolio.feature.legacy.tab.CommonTextTabView;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * Tabs of the holiday store's tab-item layout, one per corner set, named by getCornrSetNm(). The
 * first tab starts selected; tapping another tab selects it and reports its index through
 * onTabItemSelect. Tapping the selected tab changes nothing.
 */
public class HolidayStoreTabAdapter extends RecyclerView.Adapter<TabViewHolder> {
    /**
     * Final and filled only through setData; it is public, so any outside change to it must be
     * followed by a notify call or the tabs go stale.
     */
    public final ArrayList<GiftCornrSet> cornrSetList = new ArrayList<>();
    public HolidayStoreEventListener eventListener;
    /**
     * Starts at 0 even for an empty list; it is only ever compared with a position, never used to
     * index the list, so an empty list cannot throw here.
     */
    public int selectedIndex = 0;

    public void setOnHolidayStoreEventListener(HolidayStoreEventListener eventListener) {
        // Replaces any earlier listener; passing null keeps tab selection working but stops the
        // reports.
        this.eventListener = eventListener;
    }

    /**
     * The corner sets are copied into the adapter's own list and the first tab is selected again.
     */
    public void setData(ArrayList<GiftCornrSet> cornrSetList) {
        this.cornrSetList.clear();
        // A null argument leaves the adapter with no tabs rather than failing.
        if (cornrSetList != null) this.cornrSetList.addAll(cornrSetList);
        selectedIndex = 0;
        // A full refresh is needed here because both the item count and the selected tab may
        // change at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cornrSetList.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TabViewHolder holder = new TabViewHolder(new CommonTextTabView(parent.getContext()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, not captured at creation, because the holder is reused for
                // other positions; NO_POSITION means the tab is being removed or not yet laid out.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position == selectedIndex) return;

                // Both the old and new positions are rebound so the old tab loses its style; for
                // example, with 0 selected, tapping 2 rebinds 0 as gray500 normal and 2 as gray900
                // bold.
                int previous = selectedIndex;
                selectedIndex = position;
                notifyItemChanged(previous);
                notifyItemChanged(position);
                // Runs after selectedIndex is updated and the rebinds are queued.
                if (eventListener != null) eventListener.onTabItemSelect(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // Holders built by onCreateViewHolder always hold a CommonTextTabView; this guard skips
        // anything else.
        if (!(holder.itemView instanceof CommonTextTabView)) return;
        CommonTextTabView tab = (CommonTextTabView) holder.itemView;
        GiftCornrSet cornrSet = cornrSetList.get(position);
        String title = cornrSet.getCornrSetNm() == null ? "" : cornrSet.getCornrSetNm();
        boolean selected = position == selectedIndex;

        tab.setTabTitle(title);
        // Only the first tab shows a left margin and only the last a right one; a single tab shows
        // both.
        tab.setLeftMarginVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tab.setRightMarginVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        tab.getTvTab().setTextColor(ContextCompat.getColor(tab.getContext(), selected ? R.color.gray900 : R.color.gray500));
        tab.getTvTab().setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

        tab.setSelected(selected);
        // The spoken description is the same title shown, empty when the corner set has no name.
        AccessibilityChecker.setContentDescription(tab, title);
    }
}
