/*
 * Turns the recipe page's list items into views built in code. onCreateItemViewHolder makes a bare
 * container for each view type, and onBindItemViewHolder fills it from the item's payload on every
 * bind. Any view type not handled here goes to the base adapter. Related recipes and visibility
 * are stored as tagged values on each ListItem rather than in fields, so a rebind after
 * notifyDataSetChanged redraws from them. The promotion product rows and their more row share the
 * TAG_VISIBLE_VIEW flag: tapping the more row sets it on the product rows directly above and
 * clears it on itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.recipe.RecipeBannerItem;
import com.minolio.base.data.entity.recipe.RecipeListBaseItem;
import com.minolio.base.data.entity.recipe.RecipeListItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the recipe list page (RecipeContentPresenter): the heads of the issue ("10"),
 * recommended ("20") and all ("30") recipes (12), the recipes (13, and 15 and 16 as a
 * RecipeProductItem), the peacock banner (14), the promotion banner (18), its products three to a
 * row (19; only the first row shows until the more row is tapped), that more row (20) and the end
 * of the list (17). A tap on a recipe goes to the RecipeViewClickListener as
 * VIEW_TAG_SHOW_RELATED_RECIPE with the row's position and the recipe; the related recipes then set
 * on the row are listed under it, and a tap on one opens it. The rows are built in code, as
 * OutletItemAdapter builds its rows.
 */
public class RecipeAdapter extends BaseUnitAdapter {
    /**
     * Both create and bind fall through to BaseUnitAdapter only for values not matched here, so a
     * value added to this list is handled here instead of there.
     */
    public static final int VIEW_TYPE_HEAD = 12;
    public static final int VIEW_TYPE_ISSUE = 13;
    public static final int VIEW_TYPE_PEACOCK_BANNER = 14;
    public static final int VIEW_TYPE_RECOMMEND = 15;
    public static final int VIEW_TYPE_NORMAL = 16;
    public static final int VIEW_TYPE_END = 17;
    public static final int VIEW_TYPE_PROMOTION_BANNER = 18;
    public static final int VIEW_TYPE_PROMOTION_PRODUCTS = 19;
    public static final int VIEW_TYPE_PROMOTION_MORE = 20;

    /** The click tag of a recipe, as RecipeContentFragment switches on it. */
    public static final int VIEW_TAG_SHOW_RELATED_RECIPE = 1;

    /** The row tags the presenter sets. */
    private static final String TAG_RELATED_RECIPE_LIST = "RELATED_RECIPE_LIST";
    /**
     * Boolean flag kept on a ListItem and read with Boolean.TRUE.equals, so a missing or
     * non-Boolean value counts as false. On the more row, true keeps it at full height and false
     * collapses it to zero height.
     */
    private static final String TAG_VISIBLE_VIEW = "tag_visible_view";

    /** Image type of recipe images, as the other banner views load them. */
    private static final int IMAGE_TYPE = 200;

    /**
     * Read when a recipe is tapped, not when it is bound, so a listener set later still applies to
     * cards already on screen; while it is null, a recipe tap does nothing.
     */
    private RecipeViewClickListener clickViewListener;

    public RecipeAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setClickViewListener(RecipeViewClickListener clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each holder starts as an empty container or text, because content such as the recipe
        // image, view count and related rows differs per row and is added at bind time.
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 17));
            case VIEW_TYPE_ISSUE:
            case VIEW_TYPE_RECOMMEND:
            // All three recipe types share one card shape; bindRecipe clears and refills it on
            // every bind, so a recycled card never keeps another recipe's views.
            case VIEW_TYPE_NORMAL: {
                LinearLayout card = new LinearLayout(context);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The vertical padding is the pixel value halved by integer division, so an odd
                // value such as 45 px gives 22 px at top and bottom.
                int padding = DensityUtils.dpToPx(context, 16);
                card.setPadding(padding, padding / 2, padding, padding / 2);
                return new RecyclerAdapter.FixedViewHolder(card);
            }
            case VIEW_TYPE_PEACOCK_BANNER: {
                SimpleDraweeView banner = new SimpleDraweeView(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The aspect ratio is width over height, so a banner 1080 px wide is drawn 270 px
                // tall.
                banner.setAspectRatio(4f);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_PROMOTION_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_PROMOTION_PRODUCTS:
                // A row of three item cells; bindItemCellRow fills them from the List held in the
                // row item's tag.
                return new RecyclerAdapter.FixedViewHolder(newItemCellRow(context, 3));
            case VIEW_TYPE_PROMOTION_MORE: {
                TextView more = newMoreText(context, DensityUtils.dpToPx(context, 12));
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_END:
                // The end of the list is only a spacer and has an empty bind case.
                return newGapHolder(context, 32);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        // Each case checks the payload with instanceof before casting, so a row whose item is of
        // another type skips that case's binding instead of throwing.
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_HEAD:
                ((TextView) holder.itemView).setText(headTitle(data instanceof RecipeListBaseItem ? ((RecipeListBaseItem) data).getRecipeType() : null));
                break;
            case VIEW_TYPE_ISSUE:
            case VIEW_TYPE_RECOMMEND:
            case VIEW_TYPE_NORMAL: {
                // A recipe row's item is either the recipe itself or a RecipeProductItem wrapping
                // one; any other payload leaves recipe null and skips bindRecipe.
                RecipeListItem recipe = data instanceof RecipeListItem ? (RecipeListItem) data
                        : data instanceof RecipeProductItem ? ((RecipeProductItem) data).getRecipeListItem() : null;
                if (recipe != null) {
                    // Related recipes are read from the row's tag on every bind, so once the
                    // presenter sets the tag and the row is rebound, they appear under the card.
                    bindRecipe((LinearLayout) holder.itemView, recipe, item.get(TAG_RELATED_RECIPE_LIST), position);
                }
                break;
            }
            case VIEW_TYPE_PEACOCK_BANNER:
                if (data instanceof RecipeBannerItem) {
                    RecipeBannerItem banner = (RecipeBannerItem) data;
                    ImageLoader.loadImage(IMAGE_TYPE, (SimpleDraweeView) holder.itemView, banner.getImgFileNm(), null);
                    holder.itemView.setContentDescription(banner.getBanrRplcTextNm());
                    // openWithLog receives the banner's reacting depth, its replacement text and
                    // its link.
                    holder.itemView.setOnClickListener(v -> openWithLog(banner.getReactingDepth1(), banner.getBanrRplcTextNm(), banner.getLinkUrl()));
                }
                break;
            case VIEW_TYPE_PROMOTION_BANNER:
                // The promotion banner comes from the item's tag, not from the item itself; a tag
                // that is not a BannerList leaves the view unbound.
                if (data instanceof RecipeListBaseItem && ((RecipeListBaseItem) data).getTag() instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) ((RecipeListBaseItem) data).getTag());
                }
                break;
            case VIEW_TYPE_PROMOTION_PRODUCTS: {
                Object units = data instanceof RecipeListBaseItem ? ((RecipeListBaseItem) data).getTag() : null;
                // A tag that is not a List is passed as null, and the cells count as shown only if
                // TAG_VISIBLE_VIEW holds Boolean.TRUE.
                bindItemCellRow((LinearLayout) holder.itemView, units instanceof List ? (List<?>) units : null, Boolean.TRUE.equals(item.get(TAG_VISIBLE_VIEW)));
                break;
            }
            case VIEW_TYPE_PROMOTION_MORE: {
                boolean shown = Boolean.TRUE.equals(item.get(TAG_VISIBLE_VIEW));
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Zero height hides the more row without removing its item, so the positions of
                // the rows below it do not change.
                params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                holder.itemView.setLayoutParams(params);
                // The item and position captured here are those of this bind; showPromotionRows
                // walks back from that position.
                holder.itemView.setOnClickListener(v -> showPromotionRows(item, position));
                break;
            }
            case VIEW_TYPE_END:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /**
     * "10" gives the issue title, "20" the recommended title, and anything else, null included,
     * the all-recipes title.
     */
    private static int headTitle(String recipeType) {
        if ("10".equals(recipeType)) return R.string.accessibility_recipe_issue_title;
        if ("20".equals(recipeType)) return R.string.accessibility_recipe_recommend_title;
        return R.string.accessibility_recipe_normal_title;
    }

    /** Shows the promotion product rows above the more row, which then goes away. */
    private void showPromotionRows(ListItem moreRow, int position) {
        // Walks upward from the row just above the more row and stops at the first row that is
        // missing or is not a promotion product row, so only the block directly above is flagged.
        // With the more row at 7 and product rows at 4, 5 and 6, rows 6, 5 and 4 are flagged and
        // the loop stops at 3.
        for (int i = position - 1; i >= 0; i--) {
            ListItem row = getItemAtDataArea(i);
            if (row == null || row.getViewType() != VIEW_TYPE_PROMOTION_PRODUCTS) break;
            row.set(TAG_VISIBLE_VIEW, true);
        }
        // With its flag cleared, the more row is bound at zero height on the next bind.
        moreRow.set(TAG_VISIBLE_VIEW, false);
        // A full refresh rebinds every row, so the new flags take effect on both the product rows
        // and the more row.
        notifyDataSetChanged();
    }

    private void bindRecipe(LinearLayout card, RecipeListItem recipe, Object related, int position) {
        // Every view is rebuilt on each bind, because the same card is reused for recipes with and
        // without a view count or related list.
        card.removeAllViews();
        Context context = card.getContext();
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setAspectRatio(1.5f);
        image.setContentDescription(recipe.getRecipeNm());
        ImageLoader.loadImage(IMAGE_TYPE, image, recipe.getImgUrl(), null);
        card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        name.setText(recipe.getRecipeNm());
        card.addView(name);
        // The view count line is added only when its text is non-empty.
        if (!TextUtils.isEmpty(recipe.getBrwsCnt())) {
            TextView views = new TextView(context);
            views.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            views.setText(recipe.getBrwsCnt());
            card.addView(views);
        }
        // The fragment receives the position of this bind together with the recipe, which is where
        // the related recipes are expected to be placed.
        card.setOnClickListener(v -> {
            if (clickViewListener != null) {
                clickViewListener.onClickView(VIEW_TAG_SHOW_RELATED_RECIPE, position, recipe, v);
            }
        });
        // Entries that are not RecipeListItem are skipped, and a tag that is not a List, null
        // included, adds no related rows.
        if (related instanceof List) {
            for (Object entry : (List<?>) related) {
                if (!(entry instanceof RecipeListItem)) continue;
                RecipeListItem relatedRecipe = (RecipeListItem) entry;
                TextView relatedName = new TextView(context);
                relatedName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                int padding = DensityUtils.dpToPx(context, 4);
                relatedName.setPadding(0, padding, 0, padding);
                relatedName.setText(relatedRecipe.getRecipeNm());
                // A related recipe opens through openWithLog directly, not through the click
                // listener.
                relatedName.setOnClickListener(v -> openWithLog(relatedRecipe.getReactingDepth1(), relatedRecipe.getRecipeNm(), relatedRecipe.getLinkUrl()));
                card.addView(relatedName);
            }
        }
    }
}
