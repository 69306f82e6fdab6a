/*
 * Extends the video tab's adapter with three text-only rows and leaves every other view type to
 * VideoAdapter. onCreateItemViewHolder builds one padded, full-width TextView for each of the
 * three types, and fixes the text of the login and no-clip rows at that point.
 * onBindItemViewHolder then sets the section title's text from the item's recipe type and hooks up
 * the login row's tap. Types 15 to 17 are always handled here and never reach VideoAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.recipe.RecipeListBaseItem;

import kr.co.minolio.R;

/**
 * Rows of the recipe interest tab (RecipeInterestPresenter): those of the video tab, plus the
 * title of the clipped ("50") or recently seen ("60") recipes (15), the login row shown to a
 * logged-out user (16; its tap goes to the ClickableFragment as VIEW_TAG_GOTO_LOGIN_PAGE) and the
 * row telling that no recipe is clipped (17).
 */
public class InterestAdapter extends VideoAdapter {
    public static final int VIEW_TYPE_SECTION_TITLE = 15;
    public static final int VIEW_TYPE_LOGIN = 16;
    public static final int VIEW_TYPE_NO_CLIP = 17;

    /** The click tag of the login row, as RecipeInterestFragment switches on it. */
    public static final int VIEW_TAG_GOTO_LOGIN_PAGE = 1;

    private static final String RECIPE_TYPE_HISTORY = "60";

    public InterestAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp converted to pixels and used on all four sides; for example, about 32 px at a
        // density of 2.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_SECTION_TITLE:
            case VIEW_TYPE_LOGIN:
            case VIEW_TYPE_NO_CLIP: {
                TextView text = new TextView(context);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setPadding(padding, padding, padding, padding);
                // The section title row gets neither gravity nor text here, because its text
                // depends on the bound item and is set in onBindItemViewHolder.
                if (viewType == VIEW_TYPE_LOGIN) {
                    text.setGravity(Gravity.CENTER);
                    text.setText(R.string.login);
                } else if (viewType == VIEW_TYPE_NO_CLIP) {
                    text.setGravity(Gravity.CENTER);
                    text.setText(R.string.common_empty_history_title);
                }
                return new RecyclerAdapter.FixedViewHolder(text);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_SECTION_TITLE: {
                // Only a RecipeListBaseItem whose recipe type is "60" shows the history title;
                // "50", a null type or any other data shows the clip title. Calling equals on the
                // constant keeps a null type from throwing.
                boolean history = data instanceof RecipeListBaseItem && RECIPE_TYPE_HISTORY.equals(((RecipeListBaseItem) data).getRecipeType());
                ((TextView) holder.itemView).setText(history ? R.string.common_history_title : R.string.my_clip);
                break;
            }
            case VIEW_TYPE_LOGIN:
                // The listener is set again on every bind so that position and data are the row's
                // current ones; clickViewListener is read when the row is tapped, not when it is
                // bound.
                holder.itemView.setOnClickListener(v -> {
                    if (clickViewListener != null) {
                        clickViewListener.onClickView(VIEW_TAG_GOTO_LOGIN_PAGE, position, data, v);
                    }
                });
                break;
            // Nothing to bind, since this row's text and gravity were fixed when the holder was
            // created.
            case VIEW_TYPE_NO_CLIP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }
}
