/*
 * Builds each feed row's view in code in onCreateItemViewHolder and fills it in
 * onBindItemViewHolder from the row's Feed; product rows and unknown types go to BaseUnitAdapter
 * in both steps. The banner container is emptied and refilled at each bind, and the more row gets
 * a new click listener each time, so a recycled row does not keep the last feed's banners or tap
 * target.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.common.preorder.Feed;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of the preorder feed tab (PreorderFeedPresenter): the gap above the feeds (16), per feed
 * its title (12, the first content banner's titles), its content banners (13), the gap above its
 * products (14), its products (1) and, while it has more, the more row (15), whose tap goes to the
 * ItemMoreListener with the feed, the row's view type and its data position. A banner's tap sends
 * its area log and opens its link. The rows are built in code, as OutletItemAdapter builds its
 * rows.
 */
public class PreorderFeedAdapter extends BaseUnitAdapter {
    /**
     * Rows of these types are handled here before the default branch, so a BaseUnitAdapter view
     * type with the same number would be built and bound here instead.
     */
    public static final int VIEW_TYPE_FEED_TITLE = 12;
    public static final int VIEW_TYPE_FEED_BANNERS = 13;
    public static final int VIEW_TYPE_PRODUCT_GAP = 14;
    public static final int VIEW_TYPE_MORE = 15;
    public static final int VIEW_TYPE_TOP_GAP = 16;

    /** Told of a tap on a feed's more row. */
    public interface ItemMoreListener {
        /**
         * position receives the row's view type, always VIEW_TYPE_MORE (15), and subPosition the
         * adapter position of the bound more row.
         */
        void onItemMoreClick(Feed feed, int position, int subPosition);
    }

    private final ItemMoreListener itemMoreListener;

    public PreorderFeedAdapter(DisplayMall displayMall, ItemMoreListener itemMoreListener) {
        super(displayMall);
        this.itemMoreListener = itemMoreListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_FEED_TITLE:
                return new RecyclerAdapter.FixedViewHolder(newHeadText(context, 17));
            case VIEW_TYPE_FEED_BANNERS: {
                LinearLayout banners = new LinearLayout(context);
                banners.setOrientation(LinearLayout.VERTICAL);
                banners.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banners);
            }
            case VIEW_TYPE_PRODUCT_GAP:
            case VIEW_TYPE_TOP_GAP:
                return newGapHolder(context, 10);
            case VIEW_TYPE_MORE: {
                // The size is multiplied before it is divided, so less is lost to integer
                // division: for 42px, 42 * 3 / 4 gives 31, where 42 / 4 * 3 would give 30.
                TextView more = newMoreText(context, DensityUtils.dpToPx(context, 16) * 3 / 4);
                more.setText(R.string.more);
                return new RecyclerAdapter.FixedViewHolder(more);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        // Switches on the item's view type; the casts below assume the holder was created for that
        // same type.
        switch (item.getViewType()) {
            case VIEW_TYPE_FEED_TITLE: {
                TextView title = (TextView) holder.itemView;
                BannerList head = data instanceof Feed ? firstBanner((Feed) data) : null;
                // The first banner's MaiTitleNm1 wins, else its title; a non-Feed item, missing
                // content or an empty banner list gives null.
                String text = head == null ? null : !TextUtils.isEmpty(head.getMaiTitleNm1()) ? head.getMaiTitleNm1() : head.getTitle();
                title.setText(text);
                // Visibility is set both ways because a recycled title row may have been hidden
                // for an earlier feed.
                title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            }
            case VIEW_TYPE_FEED_BANNERS:
                if (data instanceof Feed) {
                    bindBanners((LinearLayout) holder.itemView, ((Feed) data).getCntt() == null ? null : ((Feed) data).getCntt().getBanrList());
                }
                break;
            case VIEW_TYPE_MORE:
                // A new listener replaces the one from the last bind, so a recycled more row
                // reports this feed and this position.
                holder.itemView.setOnClickListener(v -> {
                    if (itemMoreListener != null && data instanceof Feed) {
                        itemMoreListener.onItemMoreClick((Feed) data, VIEW_TYPE_MORE, position);
                    }
                });
                break;
            case VIEW_TYPE_PRODUCT_GAP:
            case VIEW_TYPE_TOP_GAP:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /**
     * Null when the feed has no content, no banner list or an empty one; otherwise element 0,
     * which may itself be null.
     */
    private static BannerList firstBanner(Feed feed) {
        if (feed.getCntt() == null || feed.getCntt().getBanrList() == null || feed.getCntt().getBanrList().isEmpty()) {
            return null;
        }
        return feed.getCntt().getBanrList().get(0);
    }

    private void bindBanners(LinearLayout container, List<BannerList> banners) {
        // Emptied first because a recycled container still holds the last feed's banners; without
        // this they would pile up.
        container.removeAllViews();
        if (banners == null) return;
        for (BannerList banner : banners) {
            if (banner == null) continue;
            ImageBannerLayout view = new ImageBannerLayout(container.getContext());
            view.setImageBanner(banner, banner, PreorderFeedAdapter.class.getSimpleName(), 0, 0f);
            view.setOnClickListener(v -> openWithLog(banner.getReactingDepth1(), banner.getBanrRplcTextNm(), linkOf(banner)));
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
