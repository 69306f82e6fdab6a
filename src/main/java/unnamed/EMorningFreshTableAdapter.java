/*
 * Builds the views for this list's own row types in code and binds each one from the payload of
 * its ListItem. Every other view type goes to MallListAdapter, both when the view is created and
 * when it is bound. Creation and binding must agree, because binding casts itemView to the exact
 * class built for its type. The category grid is rebuilt on every bind, and a tap on a cell goes
 * to the enclosing fragment when it is a GiftListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableDispCtgList;
import com.minolio.base.data.entity.earlymorning.EMorningFreshTableItem;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

/**
 * Rows of the early-morning fresh table (EMorningFreshTablePresenter), drawn as MallListAdapter
 * draws products (1), contents units (3) and the sticky tabs (11), plus: the seasonal food corner's
 * head (13, its month, title and foods) and end (14, a gap), the fresh categories (15, a grid of
 * icon and name, four to a row; a tap selects the category as the sticky tab does), the chosen
 * category's title (16), the gap before its representative items (17), the freshness guarantee
 * banner (18) and the fresh table banner (19). A banner's tap sends its area log and opens its
 * link. The rows are built in code.
 */
public class EMorningFreshTableAdapter extends MallListAdapter {
    /**
     * Each id matched in the two switches below is never handed to MallListAdapter, so reusing one
     * of its ids would hide that kind of row.
     */
    public static final int VIEW_TYPE_SEASON_HEAD = 13;
    public static final int VIEW_TYPE_SEASON_END = 14;
    public static final int VIEW_TYPE_CATEGORIES = 15;
    public static final int VIEW_TYPE_CATEGORY_TITLE = 16;
    public static final int VIEW_TYPE_REP_ITEMS_GAP = 17;
    public static final int VIEW_TYPE_GUARANTEE_BANNER = 18;
    public static final int VIEW_TYPE_FRESH_BANNER = 19;

    private static final int CATEGORY_COLUMNS = 4;

    public EMorningFreshTableAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Sixteen dp is converted to pixels once; the full value pads the sides, and the integer
        // half pads the top and bottom.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_SEASON_HEAD: {
                LinearLayout head = new LinearLayout(context);
                head.setOrientation(LinearLayout.VERTICAL);
                head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                head.setPadding(padding, padding, padding, padding / 2);
                TextView title = new TextView(context);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                // The title must be the first child and the foods line the second, because
                // bindSeasonHead reads them by index 0 and 1.
                head.addView(title);
                TextView foods = new TextView(context);
                foods.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                head.addView(foods);
                return new RecyclerAdapter.FixedViewHolder(head);
            }
            case VIEW_TYPE_CATEGORIES: {
                GridLayout grid = new GridLayout(context);
                grid.setColumnCount(CATEGORY_COLUMNS);
                grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                grid.setPadding(padding, padding / 2, padding, padding / 2);
                // The grid starts empty; bindCategories adds its cells each time the row is bound.
                return new RecyclerAdapter.FixedViewHolder(grid);
            }
            case VIEW_TYPE_CATEGORY_TITLE:
                // The bind step casts this view to TextView and sets the category name on it.
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 18));
            case VIEW_TYPE_GUARANTEE_BANNER:
            case VIEW_TYPE_FRESH_BANNER: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                banner.setPadding(padding, padding / 2, padding, padding / 2);
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_SEASON_END:
            case VIEW_TYPE_REP_ITEMS_GAP:
                // The season end gets a 20 dp gap and the gap before the representative items 10
                // dp; neither is bound.
                return newGapHolder(context, viewType == VIEW_TYPE_SEASON_END ? 20 : 10);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_SEASON_HEAD:
                // A payload of another class is skipped, so a recycled view keeps the text it last
                // showed.
                if (data instanceof EMorningFreshTableItem) {
                    bindSeasonHead((LinearLayout) holder.itemView, (EMorningFreshTableItem) data);
                }
                break;
            case VIEW_TYPE_CATEGORIES:
                if (data instanceof List) {
                    bindCategories((GridLayout) holder.itemView, (List<?>) data);
                }
                break;
            // Unlike the other rows, a wrong payload here clears the text to "", so no stale title
            // is left.
            case VIEW_TYPE_CATEGORY_TITLE:
                ((TextView) holder.itemView).setText(data instanceof EMorningFreshTableDispCtgList ? ((EMorningFreshTableDispCtgList) data).getDispCtgNm() : "");
                break;
            case VIEW_TYPE_GUARANTEE_BANNER:
            case VIEW_TYPE_FRESH_BANNER:
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_SEASON_END:
            case VIEW_TYPE_REP_ITEMS_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    /**
     * With month "6" and title "Peach" the head reads "6 Peach". An empty month shows the title
     * alone, and a month with a null title gives "6 " with a trailing space. The foods list ["a",
     * "b"] becomes "a · b". A null or empty list sets the foods line to GONE, so it takes no
     * space.
     */
    private static void bindSeasonHead(LinearLayout head, EMorningFreshTableItem season) {
        TextView title = (TextView) head.getChildAt(0);
        String month = season.getMonth();
        title.setText(TextUtils.isEmpty(month) ? season.getTitle() : month + " " + (season.getTitle() != null ? season.getTitle() : ""));
        TextView foods = (TextView) head.getChildAt(1);
        List<String> foodNames = season.getFoodNmList();
        boolean hasFoods = foodNames != null && !foodNames.isEmpty();
        foods.setText(hasFoods ? TextUtils.join(" · ", foodNames) : "");
        foods.setVisibility(hasFoods ? View.VISIBLE : View.GONE);
    }

    /** One cell per category; the selected one shows its "on" icon and a bold name. */
    private void bindCategories(GridLayout grid, List<?> categories) {
        // A recycled holder still holds the cells of its last bind; without this call, the cells
        // would pile up.
        grid.removeAllViews();
        Context context = grid.getContext();
        int gap = DensityUtils.dpToPx(context, 4);
        for (int i = 0; i < categories.size(); i++) {
            // Entries of other classes are skipped but still count in i, so a cell's tab index is
            // its position in the list, not its position in the grid.
            if (!(categories.get(i) instanceof EMorningFreshTableDispCtgList)) continue;
            EMorningFreshTableDispCtgList category = (EMorningFreshTableDispCtgList) categories.get(i);
            // A null or missing flag compares false, so the category shows unselected.
            boolean selected = "true".equalsIgnoreCase(category.getSelected());

            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(gap, gap, gap, gap);
            SimpleDraweeView icon = new SimpleDraweeView(context);
            // A ratio of 1 on a view as wide as the cell gives a square icon.
            icon.setAspectRatio(1f);
            cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The "on" image is used only when the category is selected and that image name is not
            // empty; otherwise the plain image is used.
            String iconUrl = selected && !TextUtils.isEmpty(category.getOnImgFileNm()) ? category.getOnImgFileNm() : category.getImgFileNm();
            ImageLoader.loadImage(new LoadTag(getClass(), "EMorningFreshTableAdapter"), 200, icon, iconUrl);
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            name.setText(category.getDispCtgNm());
            cell.addView(name);

            // A zero width with column weight 1 splits each row evenly among its cells. Undefined
            // positions let cells flow left to right and wrap after CATEGORY_COLUMNS.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);

            // The loop index is copied into an effectively final local so the click lambda can
            // capture it.
            int tabIndex = i;
            cell.setOnClickListener(v -> {
                // The sticky tabs hold the same categories in the same order, so a cell selects the
                // tab at its index.
                BaseFragment screen = FindFragmentKt.findFragment(v);
                // When the found fragment is null or not a GiftListener, the tap does nothing.
                if (screen instanceof GiftListener) {
                    ((GiftListener) screen).onTabSelected(v, tabIndex, category);
                }
            });
        }
    }

}
