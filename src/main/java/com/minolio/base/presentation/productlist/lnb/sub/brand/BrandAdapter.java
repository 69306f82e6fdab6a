package com.minolio.base.presentation.productlist.lnb.sub.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.feature.legacy.data.entity.BrandSearchFilter;
import com.minolio.feature.legacy.data.entity.ItemTagObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand rows of the LNB brand filter: one checkable row per brand, checked while its
 * ItemTagObject is selected and dimmed while it is disabled and not selected. A tap goes to the
 * listener, which decides whether the brand may change its selection. The rows look the same in
 * the talk screens and in every mall, so talk and displayMall don't change them.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    public interface OnBrandItemListener {
        void onBrandItemClicked(ItemTagObject filterItem);
    }

    private static final float DISABLED_ALPHA = 0.4f;

    private final LayoutInflater inflater;
    private final List<ItemTagObject> items = new ArrayList<>();
    private String from;
    private OnBrandItemListener listener;

    public BrandAdapter(Context context, List<ItemTagObject> items, boolean talk, DisplayMall displayMall) {
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** The screen the filter was opened from ("검색결과", ...). */
    public void setFrom(String from) {
        this.from = from;
    }

    public void setOnBrandItemListener(OnBrandItemListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows; a null list empties them. */
    public void setItems(List<ItemTagObject> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        ItemTagObject filterItem = items.get(position);
        Object item = filterItem.getItem();
        String name = item instanceof BrandSearchFilter ? ((BrandSearchFilter) item).getName() : "";

        holder.nameView.setText(name);
        holder.nameView.setChecked(filterItem.getSelected());
        holder.itemView.setAlpha(filterItem.getEnabled() || filterItem.getSelected() ? 1f : DISABLED_ALPHA);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBrandItemClicked(filterItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView nameView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
        }
    }
}
