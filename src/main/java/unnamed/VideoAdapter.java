/*
 * Builds every row of the recipe video list in code rather than from layouts, and binds each list
 * item by its view type. onCreateItemViewHolder makes a search text row, a two-card recipe row or
 * a spacer. onBindItemViewHolder wires the search click to the listener set with
 * setClickViewListener, or rebuilds the recipe cards from the item's list. Each recipe card logs
 * the tap through the item's reacting data before opening the recipe link.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.recipe.RecipeListItem;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the recipe video tab (RecipeVideoPresenter): the head with the recipe search button
 * (12; its tap goes to the ClickableFragment as VIEW_TAG_SEARCH), the recipes two to a row (13,
 * a list of RecipeListItem; a tap sends the row's area log and opens the recipe) and the end of
 * the list (14). The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class VideoAdapter extends RecyclerAdapter {
    /**
     * These numbers must match the view types the list items carry; any other number falls to the
     * spacer branch.
     */
    public static final int VIEW_TYPE_HEAD = 12;
    public static final int VIEW_TYPE_RECIPES = 13;
    public static final int VIEW_TYPE_END = 14;

    /** The click tag of the search button, as the recipe screens switch on it. */
    public static final int VIEW_TAG_SEARCH = 100;

    /** Image type of recipe images, as the other banner views load them. */
    private static final int IMAGE_TYPE = 200;

    protected final DisplayMall displayMall;
    protected ClickableFragment clickViewListener;

    public VideoAdapter(DisplayMall displayMall) {
        this.displayMall = displayMall;
    }

    public void setClickViewListener(ClickableFragment clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp in pixels; the head row uses three quarters of it top and bottom, so 48 px gives
        // 36 px, and integer division drops any fraction, as 42 px gives 31 px.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_HEAD: {
                TextView search = new TextView(context);
                search.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                search.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
                search.setGravity(Gravity.CENTER_VERTICAL);
                search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                search.setText(R.string.search);
                return new RecyclerAdapter.FixedViewHolder(search);
            }
            case VIEW_TYPE_RECIPES:
                return new RecipePairHolder(context);
            default: {
                // VIEW_TYPE_END gets a blank row of padding * 2, which is 32 dp; any other type
                // gets a zero-height row, so it takes no space.
                View end = new View(context);
                end.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        viewType == VIEW_TYPE_END ? padding * 2 : 0));
                return new RecyclerAdapter.FixedViewHolder(end);
            }
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        if (item.getViewType() == VIEW_TYPE_HEAD) {
            // The listener is set again on every bind, so a recycled head row reports the position
            // and data of its latest bind.
            holder.itemView.setOnClickListener(v -> {
                if (clickViewListener != null) {
                    clickViewListener.onClickView(VIEW_TAG_SEARCH, position, data, v);
                }
            });
        } else if (holder instanceof RecipePairHolder && data instanceof List) {
            ((RecipePairHolder) holder).bind((List<?>) data, item.getIReacting());
        }
    }

    /** Two recipe cards side by side: image, name and view count. */
    private final class RecipePairHolder extends RecyclerView.ViewHolder {
        private final LinearLayout root;

        RecipePairHolder(Context context) {
            super(new LinearLayout(context));
            root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 8);
            root.setPadding(padding, padding, padding, padding);
        }

        void bind(List<?> recipes, OptionReacting reacting) {
            // Holders are recycled, so the old cards are dropped first; without this each bind
            // would add two more cards to the row.
            root.removeAllViews();
            Context context = root.getContext();
            // There are always two slots whatever the list size: with one recipe the second slot
            // is an empty card, so the single recipe still takes only half the width.
            for (int i = 0; i < 2; i++) {
                LinearLayout card = new LinearLayout(context);
                card.setOrientation(LinearLayout.VERTICAL);
                int padding = DensityUtils.dpToPx(context, 4);
                card.setPadding(padding, 0, padding, 0);
                // Width 0 with weight 1 on both cards splits the row into equal halves.
                root.addView(card, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                Object entry = i < recipes.size() ? recipes.get(i) : null;
                // A missing entry, or one that is not a RecipeListItem, leaves its card empty but
                // in place.
                if (!(entry instanceof RecipeListItem)) continue;
                RecipeListItem recipe = (RecipeListItem) entry;

                SimpleDraweeView image = new SimpleDraweeView(context);
                // Aspect ratio 1 makes the image as tall as it is wide, since its layout height is
                // wrap_content.
                image.setAspectRatio(1f);
                image.setContentDescription(recipe.getRecipeNm());
                ImageLoader.loadImage(IMAGE_TYPE, image, recipe.getImgUrl(), null);
                card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView name = new TextView(context);
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                name.setMaxLines(2);
                name.setText(recipe.getRecipeNm());
                card.addView(name);

                // The view count line is added only when getBrwsCnt is non-empty; otherwise the
                // card ends after the name.
                if (!TextUtils.isEmpty(recipe.getBrwsCnt())) {
                    TextView views = new TextView(context);
                    views.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    views.setText(recipe.getBrwsCnt());
                    card.addView(views);
                }

                card.setOnClickListener(v -> {
                    // The reacting log is sent on every tap, even when the recipe has no link to
                    // open.
                    ReactingLogger.sendReacting(reacting, recipe.getRecipeNm());
                    if (!TextUtils.isEmpty(recipe.getLinkUrl())) {
                        UrlOpener.INSTANCE.openUrl(recipe.getLinkUrl());
                    }
                });
            }
        }
    }
}
