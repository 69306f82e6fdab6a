package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.trip.TripTab;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * Text tabs of the trip hotel search box. The checked tab is the one whose chkYn is "Y"; it is
 * kept in the TripTab objects themselves, so the caller's tabs show the same selection.
 */
public class TripTabAdapter extends RecyclerView.Adapter<TabViewHolder> {

    public interface OnTabSelectListener {
        void onTabSelected(int position, String tabType, String tabName);
    }

    public final Context context;
    public final ArrayList<TripTab> tabs = new ArrayList<>();
    public OnTabSelectListener tabSelectListener;

    public TripTabAdapter(Context context) {
        this.context = context;
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Shows tabs and selects the first tab with chkYn "Y" (the first tab when none is checked),
     * telling the listener as a tap would, so the search conditions follow the checked tab.
     */
    public void setData(ArrayList<TripTab> tabs) {
        this.tabs.clear();
        if (tabs != null) this.tabs.addAll(tabs);
        if (this.tabs.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int checked = 0;
        for (int i = 0; i < this.tabs.size(); i++) {
            if ("Y".equals(this.tabs.get(i).getChkYn())) {
                checked = i;
                break;
            }
        }
        selectTab(checked);
    }

    /**
     * Unchecks every tab without telling the listener.
     */
    public void clearSelection() {
        for (TripTab tab : tabs) {
            tab.setChkYn("N");
        }
        notifyDataSetChanged();
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChkYn(i == position ? "Y" : "N");
        }
        notifyDataSetChanged();

        TripTab tab = tabs.get(position);
        if (tabSelectListener != null) tabSelectListener.onTabSelected(position, tab.getTabId(), tab.getTabNm());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tabView = new TextView(context);
        tabView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        final TabViewHolder holder = new TabViewHolder(tabView);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on a stale holder or on the tab that is already checked are ignored.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if ("Y".equals(tabs.get(position).getChkYn())) return;
                selectTab(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        TextView tabView = (TextView) holder.itemView;
        TripTab tab = tabs.get(position);
        boolean checked = "Y".equals(tab.getChkYn());
        tabView.setText(tab.getTabNm());
        tabView.setTextColor(ContextCompat.getColor(context, checked ? R.color.gray900 : R.color.gray500));
        tabView.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        tabView.setSelected(checked);
    }
}
