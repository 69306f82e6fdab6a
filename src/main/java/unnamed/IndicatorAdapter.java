package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page dots for the small indicator lists: one oval per page, the selected one dark and the rest
 * light. Written in Java so Kotlin callers can assign {@code itemCount} as a property.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.DotViewHolder> {
    private static final float DOT_SIZE_DP = 5f;
    private static final float DOT_GAP_DP = 2f;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int NORMAL_COLOR = Color.parseColor("#D1D1D1");

    private int pageCount = 0;
    private int selectedIndex = 0;

    @Override
    public int getItemCount() {
        return pageCount;
    }

    /** A new count moves the selection back to the first dot. */
    public void setItemCount(int count) {
        pageCount = count;
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public void setSelect(int index) {
        int last = selectedIndex;
        selectedIndex = index;
        // The previous dot is rebound too, so it loses its selected state.
        notifyItemChanged(last);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public DotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DotViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull DotViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedIndex);
    }

    static class DotViewHolder extends RecyclerView.ViewHolder {
        DotViewHolder(View view) {
            super(view);
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_SIZE_DP, metrics);
            int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_GAP_DP, metrics);
            StateListDrawable background = new StateListDrawable();
            // The selected state is added first: WILD_CARD matches every state.
            background.addState(new int[]{android.R.attr.state_selected}, dot(SELECTED_COLOR));
            background.addState(StateSet.WILD_CARD, dot(NORMAL_COLOR));
            view.setBackground(background);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.leftMargin = gap;
            params.rightMargin = gap;
            view.setLayoutParams(params);
        }

        private static GradientDrawable dot(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            return drawable;
        }
    }
}
