/*
 * The rows are replaced wholesale by addItems. The selected category is the shared state, changed
 * by setSelectedCategory, by a tap on the all row or by a tap on a tree row. The checked mark is
 * worked out again on every bind, and each change calls notifyDataSetChanged, which redraws all
 * rows at once. Every row type inflates the same single-choice layout, and only the binding
 * differs by type.
 */
package com.minolio.base.presentation.productlist.lnb.sub.category;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.legacy.data.entity.CategoryFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the LNB category pane: an "all categories" row, recommended categories and the
 * category tree rows, each indented by its depth. The selected category is checked. A tap on the
 * all row, a recommended row or a category row goes to the matching listener call.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface CategoryListener {
        void onAllClick();

        void onItemClick(CategoryFilter categoryFilter, int position);

        void onRecommendClick(CategoryFilter categoryFilter);
    }

    /**
     * One row: the "all" row (no filter), a recommended category (its filter carries a
     * recommandFilter) or a category of the tree at depth 1, 2, ...
     */
    public static class CategoryItem {
        /**
         * These values also serve as view types through getItemViewType.
         */
        public static final int TYPE_ALL = 0;
        public static final int TYPE_RECOMMEND = 1;
        public static final int TYPE_CATEGORY = 2;

        public final int type;
        public final CategoryFilter filter;
        public final int depth;

        public CategoryItem(int type, CategoryFilter filter, int depth) {
            this.type = type;
            this.filter = filter;
            this.depth = depth;
        }
    }

    /** Left padding added per depth level, in dp. */
    private static final int DEPTH_INDENT_DP = 12;

    private final CategoryListener listener;
    private final List<CategoryItem> items = new ArrayList<>();
    /**
     * Null means that nothing is picked, which checks the all row and no other.
     */
    private CategoryFilter selectedCategory;

    public CategoryAdapter(CategoryListener listener, CategoryFilter selectedCategory) {
        this.listener = listener;
        this.selectedCategory = selectedCategory;
    }

    /** Replaces the rows; a null list empties them. */
    public void addItems(List<CategoryItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setSelectedCategory(CategoryFilter category) {
        selectedCategory = category;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row type, though onCreateViewHolder ignores it and builds the same
        // view for each.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        CheckedTextView nameView = holder.nameView;

        float density = nameView.getResources().getDisplayMetrics().density;
        // Depth 0 and 1 get no indent. Depth 3 at density 2 gets (3 − 1) × 12 × 2 = 48 px,
        // truncated to whole pixels.
        int indent = (int) (Math.max(0, item.depth - 1) * DEPTH_INDENT_DP * density);
        // Adds the indent to the padding saved when the holder was created, so a recycled holder
        // doesn't keep the indent of its last row.
        nameView.setPaddingRelative(holder.basePaddingStart + indent, nameView.getPaddingTop(),
                nameView.getPaddingEnd(), nameView.getPaddingBottom());

        if (item.type == CategoryItem.TYPE_ALL) {
            nameView.setText(nameView.getResources().getString(kr.co.minolio.R.string.all));
            // Also checked when the selected category's level string is "0", the top level.
            nameView.setChecked(selectedCategory == null || "0".equals(selectedCategory.getDispCtgLvl()));
            nameView.setTypeface(null, Typeface.NORMAL);
            holder.itemView.setOnClickListener(v -> {
                // The selection is cleared and redrawn before onAllClick runs.
                selectedCategory = null;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAllClick();
                }
            });
            return;
        }

        CategoryFilter filter = item.filter;
        String name = filter.getItemName();
        // The count is appended only when it is non-empty: a name Shoes with count "12" shows as
        // "Shoes (12)".
        if (!TextUtils.isEmpty(filter.getItemCount())) {
            name = name + " (" + filter.getItemCount() + ")";
        }
        nameView.setText(name);
        nameView.setChecked(isSelected(filter));
        // A category with children is shown in bold, as a group of the rows below it.
        nameView.setTypeface(null, "Y".equals(filter.getHasChild()) ? Typeface.BOLD : Typeface.NORMAL);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. A row that is no longer bound gives NO_POSITION
            // and its tap is dropped, and so is any tap while no listener is set.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            // A recommended row leaves the selection alone, while a tree row is selected and
            // redrawn first. Both kinds then go on to onItemClick.
            if (item.type == CategoryItem.TYPE_RECOMMEND) {
                listener.onRecommendClick(filter);
            } else {
                setSelectedCategory(filter);
            }
            listener.onItemClick(filter, adapterPosition);
        });
    }

    private boolean isSelected(CategoryFilter filter) {
        // Rows are matched by dispCtgId rather than by object, so a different CategoryFilter with
        // the same id counts as selected. A selected category with a null id matches no row.
        if (selectedCategory == null || filter == null) {
            return false;
        }
        String selectedId = selectedCategory.getDispCtgId();
        return selectedId != null && selectedId.equals(filter.getDispCtgId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView nameView;
        final int basePaddingStart;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
            // Read once from the inflated layout; this is the base that every bind's indent is
            // added to.
            basePaddingStart = nameView.getPaddingStart();
        }
    }
}
