package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.recipe.RecipeSearchCategoryListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The category cells of the recipe search layer: one cell a category detail, bold while selected.
 * A tap flips the selection and goes to the ClickableFragment as VIEW_TAG_CLICK_CATEGORY_ITEM with
 * the cell's position, the category and the cell. The data is set in three steps: initData,
 * addData, then finishDataSetting redraws.
 */
public class RecipeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The click tag of a cell, as RecipeSearchFragment switches on it. */
    public static final int VIEW_TAG_CLICK_CATEGORY_ITEM = 1;

    private final Context context;
    private final List<RecipeSearchCategoryListItem> items = new ArrayList<>();
    private ClickableFragment clickViewListener;

    public RecipeCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setClickViewListener(ClickableFragment clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    public void initData() {
        items.clear();
    }

    public void addData(List<RecipeSearchCategoryListItem> data) {
        if (data != null) {
            items.addAll(data);
        }
    }

    public void finishDataSetting() {
        notifyDataSetChanged();
    }

    public void setAllUnselected() {
        for (RecipeSearchCategoryListItem item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /** Unselects the cell at {@code position}; a position out of the list is ignored. */
    public void setUnselected(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        int padding = DensityUtils.dpToPx(context, 12);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        return new RecyclerAdapter.FixedViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecipeSearchCategoryListItem item = items.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(item.getDtlNm());
        cell.setSelected(item.isSelected());
        cell.setTypeface(item.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        cell.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
            if (clickViewListener != null) {
                clickViewListener.onClickView(VIEW_TAG_CLICK_CATEGORY_ITEM, position, item, v);
            }
        });
    }
}
