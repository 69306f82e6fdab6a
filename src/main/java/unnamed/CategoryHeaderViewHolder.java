/*
 * Builds in code a vertical item view with two parts: a title row holding the category name and an
 * arrow, and under it a horizontally scrolling strip of sub-category chips. Subclasses fill the
 * protected title views and call bindSubCategories on each bind. That call rebuilds the strip and
 * routes each chip's click, with its category, to onSubCategoryClick.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DispCtgList;

import java.util.List;

/**
 * The category header of the brand and bundled-shipping product lists, built in code: the row of
 * the current category with the arrow that opens its siblings, and the sub-categories under it.
 * The lists put their own path above the title row.
 */
abstract class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are protected so subclasses can set the name, the arrow and the row's clicks, and can
     * space their own views with padding.
     */
    protected final LinearLayout titleRow;
    protected final TextView categoryName;
    protected final ImageView arrow;
    protected final int padding;
    private final LinearLayout subCategories;

    CategoryHeaderViewHolder(Context context) {
        super(new LinearLayout(context));
        // padding is 16dp in pixels, and half of it, floored, is the vertical gap; for example,
        // 45px of padding gives 22px above and below.
        padding = DisplayUtils.dpToPx(context, 16);
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        categoryName = new TextView(context);
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        titleRow.addView(categoryName);
        titleRow.addView(arrow);
        root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        subCategories = new LinearLayout(context);
        subCategories.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(subCategories);
        root.addView(scroll);
    }

    /** One tab per sub-category; the row is hidden without any. */
    protected void bindSubCategories(List<DispCtgList> children) {
        // The strip is cleared first because a holder is reused for other rows. Without this, the
        // chips from the earlier bind would stay ahead of the new ones.
        subCategories.removeAllViews();
        if (children != null) {
            for (DispCtgList child : children) {
                if (child == null) continue;
                TextView chip = new TextView(itemView.getContext());
                chip.setText(child.getDispCtgNm());
                // Chips have no left padding; each chip's right padding spaces it from the next
                // one.
                chip.setPadding(0, padding / 2, padding, padding / 2);
                chip.setOnClickListener(v -> onSubCategoryClick(v, child));
                subCategories.addView(chip);
            }
        }
        // Visibility follows the chips actually added, so a null list, an empty list, or a list of
        // only null entries all hide the strip.
        subCategories.setVisibility(subCategories.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    protected abstract void onSubCategoryClick(View chip, DispCtgList category);
}
