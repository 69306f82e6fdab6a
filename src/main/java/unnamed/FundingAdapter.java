/*
 * Builds and binds the funding list's rows by view type. onCreateItemViewHolder makes each row's
 * view in code, and onBindItemViewHolder fills it from the ListItem's data. Product rows and types
 * not listed here go to BaseUnitAdapter. Title, bar and gap rows get their text or size when
 * created, so binding leaves them alone. Clicks on more rows and on an item's encore button go to
 * the ClickableFragment set through setClickViewListener; with none set, those clicks do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import kr.co.minolio.R;

/**
 * Rows of the funding list (FundingPresenter): banners (12, and the banner between the sections,
 * 13), the running items (22, a FundingData drawn as its product unit), the finished section's
 * title (14), items (15) and more row (16), the encore section's bar (17, or 21 when no finished
 * item came) with its items (18) and more row (19), and the gaps between the sections (20). The
 * encore button of an item and the more rows go to the ClickableFragment with the tags of
 * FundingFragment; the encore button passes the item and whether its encore was asked for already.
 * The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class FundingAdapter extends BaseUnitAdapter {
    /**
     * Row types read from ListItem.getViewType. A type not listed here falls through to
     * BaseUnitAdapter, so these values must differ from the types it handles itself.
     */
    public static final int VIEW_TYPE_BANNER = 12;
    public static final int VIEW_TYPE_MID_BANNER = 13;
    public static final int VIEW_TYPE_END_TITLE = 14;
    public static final int VIEW_TYPE_END_ITEM = 15;
    public static final int VIEW_TYPE_END_MORE = 16;
    public static final int VIEW_TYPE_ENCORE_BAR = 17;
    public static final int VIEW_TYPE_ENCORE_ITEM = 18;
    public static final int VIEW_TYPE_ENCORE_MORE = 19;
    public static final int VIEW_TYPE_MARGIN = 20;
    public static final int VIEW_TYPE_ENCORE_BAR_NO_END = 21;
    public static final int VIEW_TYPE_FUNDING = 22;

    /** Click tags, as FundingFragment switches on them. */
    public static final int VIEW_TAG_END_ENCORE_BTN = 100;
    /**
     * onBindItemViewHolder picks the tag from the row type: finished-section rows report 100
     * (encore button) or 101 (more row), and encore-section rows report 200 or 201.
     */
    public static final int VIEW_TAG_END_MORE_DATA = 101;
    public static final int VIEW_TAG_ENCORE_ENCORE_BTN = 200;
    public static final int VIEW_TAG_ENCORE_MORE_DATA = 201;

    /** Image type of item images, as the other list views load them. */
    private static final int IMAGE_TYPE = 200;

    /**
     * Used to build every row view in code and to convert dp to pixels.
     */
    private final Context context;
    /**
     * Null until setClickViewListener is called. The click lambdas read it when a click happens,
     * so a listener set after binding still receives clicks.
     */
    private ClickableFragment clickViewListener;

    public FundingAdapter(Context context, DisplayMall displayMall) {
        super(displayMall);
        this.context = context;
    }

    public void setClickViewListener(ClickableFragment clickViewListener) {
        this.clickViewListener = clickViewListener;
    }

    /** The row at adapter position {@code position}; an empty row for the header, the footer or no row. */
    @NonNull
    public ListItem getBaseItem(int position) {
        // Adapter positions count the header row. With a header, position 3 maps to data index 2;
        // without one it maps to index 3.
        ListItem row = getItemAtDataArea(position - (hasHeader() ? 1 : 0));
        // A fresh empty ListItem stands in for null, so callers can use the result without a null
        // check.
        return row != null ? row : new ListItem();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_MID_BANNER: {
                // Both banner types share one view; its width fills the list and its height
                // follows the banner's content.
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_END_TITLE:
            case VIEW_TYPE_ENCORE_BAR:
            case VIEW_TYPE_ENCORE_BAR_NO_END: {
                // The text is set once here because these rows are never rebound. END_TITLE shows
                // funding_end, and both encore bar types show the same urr string.
                TextView title = newHeadText(context, 17);
                title.setText(viewType == VIEW_TYPE_END_TITLE ? R.string.funding_end : R.string.urr);
                return new RecyclerAdapter.FixedViewHolder(title);
            }
            case VIEW_TYPE_END_MORE:
            case VIEW_TYPE_ENCORE_MORE: {
                // The 12 dp value is converted to pixels before newMoreText receives it.
                TextView more = newMoreText(context, DensityUtils.dpToPx(context, 12));
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            case VIEW_TYPE_END_ITEM:
            case VIEW_TYPE_ENCORE_ITEM:
                // Both item types use ItemHolder, which the cast in onBindItemViewHolder relies
                // on.
                return new ItemHolder(context);
            case VIEW_TYPE_MARGIN:
                return newGapHolder(context, 10);
            case VIEW_TYPE_FUNDING:
                // Running funding rows reuse the base product-unit holder by asking for
                // VIEW_TYPE_PRODUCT. Binding still sees VIEW_TYPE_FUNDING, so it can unwrap the
                // FundingData there.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_MID_BANNER:
                // A banner row whose data is not a BannerList is left as it was.
                if (data instanceof BannerList) {
                    bindMallBanner((ImageBannerLayout) holder.itemView, (BannerList) data);
                }
                break;
            case VIEW_TYPE_END_MORE:
            case VIEW_TYPE_ENCORE_MORE: {
                // END_MORE reports 101 and ENCORE_MORE reports 201.
                int tag = item.getViewType() == VIEW_TYPE_END_MORE ? VIEW_TAG_END_MORE_DATA : VIEW_TAG_ENCORE_MORE_DATA;
                // The listener is replaced on every bind and keeps the position given to this
                // bind. A more row passes null for both the item and the flag.
                holder.itemView.setOnClickListener(v -> {
                    if (clickViewListener != null) {
                        clickViewListener.onClickView(tag, position, null, null);
                    }
                });
                break;
            }
            case VIEW_TYPE_END_ITEM:
            case VIEW_TYPE_ENCORE_ITEM:
                // Data that is not an ItemList leaves the holder's earlier content and click
                // listener in place.
                if (data instanceof ItemList) {
                    // A finished item's button reports 100, and an encore item's button reports
                    // 200.
                    int tag = item.getViewType() == VIEW_TYPE_END_ITEM ? VIEW_TAG_END_ENCORE_BTN : VIEW_TAG_ENCORE_ENCORE_BTN;
                    ((ItemHolder) holder).bind((ItemList) data, tag, position);
                }
                break;
            case VIEW_TYPE_FUNDING:
                // Only the wrapped product unit is bound, through the base adapter's product
                // binding.
                if (data instanceof FundingData) {
                    bindProductUnit(holder, item, ((FundingData) data).productUnit, position);
                }
                break;
            case VIEW_TYPE_END_TITLE:
            case VIEW_TYPE_ENCORE_BAR:
            case VIEW_TYPE_ENCORE_BAR_NO_END:
            // These rows were fully set up at creation and carry nothing to bind.
            case VIEW_TYPE_MARGIN:
                break;
            default:
                // Any other type is bound by BaseUnitAdapter.
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /** A finished or encore item: image, name and the encore button. */
    private final class ItemHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView image;
        private final TextView name;
        private final TextView encore;

        /**
         * Builds a vertical column of a square image, the name, then a full-width encore button,
         * with 8 dp of padding all round.
         */
        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 8);
            root.setPadding(padding, padding, padding, padding);

            image = new SimpleDraweeView(context);
            // An aspect ratio of 1 makes the image's height equal its full width.
            image.setAspectRatio(1f);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // Long names are cut to two lines.
            name.setMaxLines(2);
            root.addView(name);
            encore = new TextView(context);
            encore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            encore.setGravity(Gravity.CENTER);
            encore.setPadding(0, padding, 0, padding);
            // The button's text is fixed; bind changes only what a click does.
            encore.setText(R.string.urr);
            root.addView(encore, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(ItemList itemList, int tag, int position) {
            // The item name also serves as the image's content description for accessibility.
            image.setContentDescription(itemList.getItemNm());
            ImageLoader.loadImage(IMAGE_TYPE, image, itemList.getItemImgUrl(), null);
            name.setText(itemList.getItemNm());
            encore.setOnClickListener(v -> {
                if (clickViewListener != null) {
                    // The fourth argument is CacheStore.isFundingItem for this item's id. It is
                    // looked up at click time, so it reflects the cache when the button is tapped.
                    clickViewListener.onClickView(tag, position, itemList, CacheStore.isFundingItem(itemList.getItemId()));
                }
            });
        }
    }
}
