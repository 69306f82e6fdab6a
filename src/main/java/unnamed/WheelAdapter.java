package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.trip.AreaCornrList;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * Corner tabs of the legacy trip wheel (WheelListView). Each row is a ListItem holding an
 * AreaCornrList; its corner set name is shown, in bold and dark while selected. A tap selects the
 * row and reports its position.
 */
public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.WheelHolder> {

    /** Hears the position of a tapped tab. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<ListItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int selectedPosition = 0;

    /** The tabs look the same in every mall, so the mall is not kept. */
    public WheelAdapter(DisplayMall displayMall) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the tabs. When they were set by a tab click, the selection goes back to the first
     * tab, where the wheel scrolls to.
     */
    public void setData(ArrayList<ListItem> items, boolean tabClicked) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        if (tabClicked || selectedPosition >= this.items.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    /** Removes every tab. */
    public void setClear() {
        items.clear();
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int padding = DisplayUtils.dpToPx(parent.getContext(), 8);
        tab.setPadding(padding, padding, padding, padding);
        final WheelHolder holder = new WheelHolder(tab);
        tab.setOnClickListener(v -> onTabClick(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WheelHolder holder, int position) {
        Object data = items.get(position).getItem();
        TextView tab = (TextView) holder.itemView;
        tab.setText(data instanceof AreaCornrList ? ((AreaCornrList) data).getCornrSetNm() : "");
        boolean selected = position == selectedPosition;
        tab.setSelected(selected);
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        tab.setTextColor(ContextCompat.getColor(tab.getContext(), selected ? R.color.gray900 : R.color.gray500));
    }

    private void onTabClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    static final class WheelHolder extends RecyclerView.ViewHolder {
        WheelHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
