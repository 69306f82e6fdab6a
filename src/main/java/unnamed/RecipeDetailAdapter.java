/*
 * Draws the recipe detail list with views built in code. onCreateItemViewHolder makes a bare
 * container or text for each view type. onBindItemViewHolder fills it either from the row's own
 * item (titles, ingredients, steps, more rows) or from the recipe held in resultData (images,
 * info, cooking tip). setResultData stores the recipe without redrawing, so it must be called
 * before the rows bind, or be followed by a refresh, for those shared rows to show it. Product
 * rows and the gaps are bound by the base adapter, and the listener is read when a tap happens.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.recipe.RecipeCookListItem;
import com.minolio.base.data.entity.recipe.RecipeDetailData;
import com.minolio.base.data.entity.recipe.RecipeDetailResultData;
import com.minolio.base.data.entity.recipe.RecipeFileListItem;
import com.minolio.base.data.entity.recipe.RecipeIngrdListItem;
import com.minolio.base.presentation.malltemplate.common.recipe.layout.RecipeFooterSearch;

import kr.co.minolio.R;

/**
 * Rows of the recipe detail screen (RecipeDetailPresenter), drawn from the recipe set with
 * setResultData: its images (14), its name, summary and facts with the shopping button (15; its tap
 * goes to the ClickableFragment as VIEW_TAG_JANGBOGI with the store name, date, recipe id and
 * recipe name), the titles of the parts (17, 21, 23, 26), the ingredients (18), the products (0),
 * the cooking tip (22), the cooking steps (24), an ingredient's name over its products (27), the
 * more row of an ingredient's products (28; VIEW_TAG_MORE_RECOMMENDED_PRODUCT with its row), the
 * recipe search footer (29; VIEW_TAG_SEARCH) and the gaps (16, 19, 20, 25, 30). The rows are built
 * in code, as OutletItemAdapter builds its rows.
 */
public class RecipeDetailAdapter extends BaseUnitAdapter {
    /**
     * Product rows use 0 here and are mapped to the base adapter's VIEW_TYPE_PRODUCT only when the
     * holder is created; binding reaches the base adapter through the default case.
     */
    public static final int VIEW_TYPE_PRODUCT_ROW = 0;
    public static final int VIEW_TYPE_IMAGES = 14;
    public static final int VIEW_TYPE_INFO = 15;
    public static final int VIEW_TYPE_INGREDIENT = 18;
    public static final int VIEW_TYPE_COOKING_TIP = 22;
    public static final int VIEW_TYPE_COOKING_STEP = 24;
    public static final int VIEW_TYPE_INGREDIENT_NAME = 27;
    public static final int VIEW_TYPE_MORE_PRODUCT = 28;
    public static final int VIEW_TYPE_FOOTER_SEARCH = 29;

    /** Click tags, as RecipeDetailFragment switches on them. */
    public static final int VIEW_TAG_SEARCH = 100;
    public static final int VIEW_TAG_JANGBOGI = 1;
    public static final int VIEW_TAG_MORE_RECOMMENDED_PRODUCT = 2;

    /** Image type of recipe images, as the other banner views load them. */
    private static final int IMAGE_TYPE = 200;

    /**
     * Every view built here uses this context instead of the parent's.
     */
    private final Context context;
    private ClickableFragment clickViewListener;
    /**
     * Shared by the images, info and cooking tip rows; until setResultData is called it is null,
     * and those rows bind empty.
     */
    private RecipeDetailResultData resultData;

    public RecipeDetailAdapter(Context context, DisplayMall displayMall) {
        super(displayMall);
        this.context = context;
    }

    public void setClickViewListener(ClickableFragment clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    public void setResultData(RecipeDetailResultData resultData) {
        this.resultData = resultData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_PRODUCT_ROW:
                // Created as the base adapter's product view, so the base class's bind in the
                // default case finds the view it expects.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_IMAGES:
            case VIEW_TYPE_INFO:
            case VIEW_TYPE_COOKING_STEP: {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(box);
            }
            // The four title rows share one view and differ only in the String item set on each
            // row.
            case 17:
            case 21:
            case 23:
            case 26:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 17));
            case VIEW_TYPE_INGREDIENT:
            case VIEW_TYPE_COOKING_TIP:
            case VIEW_TYPE_INGREDIENT_NAME:
                // Plain text at 14 dp with 16 dp side padding, built by newText.
                return new RecyclerAdapter.FixedViewHolder(newText(14));
            case VIEW_TYPE_MORE_PRODUCT: {
                TextView more = newMoreText(context, DensityUtils.dpToPx(context, 12));
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_FOOTER_SEARCH: {
                RecipeFooterSearch footer = new RecipeFooterSearch(context);
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(footer);
            }
            // The gap rows have no bind case and fall through to the base adapter's bind.
            case 16:
            case 19:
            case 20:
            case 25:
            case 30:
                return newGapHolder(context, 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        // Read once per bind; rows that depend on the recipe show nothing while it is null.
        RecipeDetailData detail = resultData != null ? resultData.getDetailData() : null;
        switch (item.getViewType()) {
            case VIEW_TYPE_IMAGES:
                bindImages((LinearLayout) holder.itemView, detail);
                break;
            case VIEW_TYPE_INFO:
                bindInfo((LinearLayout) holder.itemView, detail);
                break;
            case 17:
            case 21:
            case 23:
            case 26:
            case VIEW_TYPE_INGREDIENT_NAME:
                ((TextView) holder.itemView).setText(data instanceof String ? (String) data : null);
                break;
            case VIEW_TYPE_INGREDIENT:
                if (data instanceof RecipeIngrdListItem) {
                    RecipeIngrdListItem ingredient = (RecipeIngrdListItem) data;
                    ((TextView) holder.itemView).setText(join(ingredient.getIngrdTitleNm(), ingredient.getIngrdNm()));
                }
                break;
            case VIEW_TYPE_COOKING_TIP:
                ((TextView) holder.itemView).setText(detail != null ? detail.getCooktipCntt() : null);
                break;
            case VIEW_TYPE_COOKING_STEP:
                if (data instanceof RecipeCookListItem) {
                    bindStep((LinearLayout) holder.itemView, (RecipeCookListItem) data);
                }
                break;
            case VIEW_TYPE_MORE_PRODUCT:
                // The row's own item and its position are passed to the listener unchanged.
                holder.itemView.setOnClickListener(v -> {
                    if (clickViewListener != null) {
                        clickViewListener.onClickView(VIEW_TAG_MORE_RECOMMENDED_PRODUCT, position, data, v);
                    }
                });
                break;
            case VIEW_TYPE_FOOTER_SEARCH:
                ((RecipeFooterSearch) holder.itemView).setSearchClickListener(clickViewListener, VIEW_TAG_SEARCH);
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    private TextView newText(int textSizeDp) {
        int padding = DensityUtils.dpToPx(context, 16);
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The vertical padding is a quarter of the side padding by integer division of pixels, so
        // 48 px at the sides gives 12 px at top and bottom.
        text.setPadding(padding, padding / 4, padding, padding / 4);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        return text;
    }

    /**
     * Skips null and empty parts and puts two spaces between the rest: ("Chef", "", "2 servings")
     * gives "Chef  2 servings", and all-empty parts give an empty string.
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            if (text.length() > 0) text.append("  ");
            text.append(part);
        }
        return text.toString();
    }

    private SimpleDraweeView newImage(String url, String description) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        // Aspect ratio 1 makes each image square, with its height equal to its width.
        image.setAspectRatio(1f);
        image.setContentDescription(description);
        ImageLoader.loadImage(IMAGE_TYPE, image, url, null);
        return image;
    }

    private void bindImages(LinearLayout box, RecipeDetailData detail) {
        box.removeAllViews();
        // The box is emptied first, so a recipe without files, or no recipe yet, shows no images
        // instead of old ones.
        if (detail == null || detail.getFileList() == null) return;
        for (RecipeFileListItem file : detail.getFileList()) {
            box.addView(newImage(file.getImgUrl(), file.getRplcTextNm()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void bindInfo(LinearLayout box, RecipeDetailData detail) {
        box.removeAllViews();
        if (detail == null) return;
        // The recipe name uses the head text style at 20, larger than the part titles at 17.
        TextView name = newHeadText(context, 20);
        name.setText(detail.getRecipeNm());
        box.addView(name);
        TextView summary = newText(14);
        summary.setText(detail.getSummary());
        box.addView(summary);
        TextView facts = newText(13);
        // Chef, servings, time and difficulty share one line, and any that is empty is skipped.
        facts.setText(join(detail.getChefNm(), detail.getCookServNm(), detail.getCookTimeNm(), detail.getCookDifclvlNm()));
        box.addView(facts);
        // The shopping button is added only when a store name is present.
        if (!TextUtils.isEmpty(detail.getEmSaleStrNm())) {
            TextView shopping = newMoreText(context, DensityUtils.dpToPx(context, 12));
            shopping.setText(detail.getEmSaleStrNm());
            shopping.setOnClickListener(v -> {
                if (clickViewListener != null) {
                    // The args are built at tap time from the detail captured at bind. They are
                    // passed as the fourth argument in place of a view, with -1 as the position.
                    String[] args = {detail.getEmSaleStrNm(), detail.getToday(), detail.getRecipeId(), detail.getRecipeNm()};
                    clickViewListener.onClickView(VIEW_TAG_JANGBOGI, -1, detail, args);
                }
            });
            box.addView(shopping);
        }
    }

    private void bindStep(LinearLayout box, RecipeCookListItem step) {
        box.removeAllViews();
        TextView text = newText(14);
        // The step order and description share one line, so order "1" with description "Boil
        // water" gives "1  Boil water".
        text.setText(join(step.getCookOrdr(), step.getCookDesc()));
        box.addView(text);
        // Only the first image of a step is shown, and a step whose list is null or empty gets no
        // image.
        if (step.getCookImgUrlList() != null && !step.getCookImgUrlList().isEmpty()) {
            box.addView(newImage(step.getCookImgUrlList().get(0), step.getCookRplcTextNm()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
