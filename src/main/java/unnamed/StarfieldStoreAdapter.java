/*
 * Builds every row view in code and binds it by checking both the row's data class and the holder
 * class, so a row reaches its binding only when the two agree. Banner, shop and map rows share one
 * holder, and its bind resets each view and the click listener for the row it now shows. The
 * header holder asks anchorList for the anchor data positions and names each tab from that row's
 * data through anchorName. It turns that position into an adapter position before scrolling.
 * Banner, shop and map clicks go through open, which logs with displayMall, while header links
 * open their url through UrlOpener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.starfield.BanrInfo;
import com.minolio.base.data.entity.starfield.LinkInfo;
import com.minolio.base.data.entity.starfield.MapInfo;
import com.minolio.base.data.entity.starfield.SpecialShopList;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;

import java.util.List;

import kr.co.minolio.R;

/**
 * Rows of a Starfield store page (StarfieldStorePresenter): the store banner with its description
 * and opening day and hours (13, a BanrInfo), the header (14, a LinkInfo) with tabs that jump to
 * the anchor rows and the floor, store and event links, the title of each shop division (15, an
 * anchor), the division's shops (16, a SpecialShopList; the last one of a division carries
 * tag_visibility and closes it with a divider) and the map with the address and directions (17, a
 * MapInfo, an anchor). The rows are built in code, as OutletItemAdapter builds its rows.
 */
public class StarfieldStoreAdapter extends RecyclerAdapter {
    /**
     * View type values the adapter switches on; a row whose view type matches none of them gets an
     * empty, zero-height row.
     */
    public static final int VIEW_TYPE_BANNER = 13;
    public static final int VIEW_TYPE_HEADER = 14;
    public static final int VIEW_TYPE_DIVISION = 15;
    public static final int VIEW_TYPE_SHOP = 16;
    public static final int VIEW_TYPE_MAP = 17;

    /**
     * Handed to BaseUnitAdapter.openWithLog on each banner, shop or map click.
     */
    private final DisplayMall displayMall;
    /**
     * Gives the header its anchor data positions and scrolls the list when a tab is tapped; when
     * null, the header shows no tabs.
     */
    private final AnchorListContract anchorList;

    /** The store (storeId, its strId) is the one the page's presenter loads; its rows carry all the adapter needs of it. */
    public StarfieldStoreAdapter(Context context, DisplayMall displayMall, String storeId, AnchorListContract anchorList) {
        this.displayMall = displayMall;
        this.anchorList = anchorList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            // Three view types share BannerTextHolder; onBindItemViewHolder picks the fields to
            // show from the row's data class, not from the view type.
            case VIEW_TYPE_BANNER:
            case VIEW_TYPE_SHOP:
            case VIEW_TYPE_MAP:
                return new BannerTextHolder(context);
            case VIEW_TYPE_HEADER:
                return new HeaderHolder(context);
            case VIEW_TYPE_DIVISION:
                // A division row is the bare TextView itself, 16dp and bold; onBindItemViewHolder
                // casts itemView back to TextView to set its title.
                return new RecyclerAdapter.FixedViewHolder(newText(context, 16, true));
            default:
                // Unknown view types get a full-width view of height 0, so such a row takes no
                // space.
                View empty = new View(context);
                empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerAdapter.FixedViewHolder(empty);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        // A row whose data and holder don't pair up, e.g. a BanrInfo on a HeaderHolder, matches no
        // branch and is left as its holder was last bound.
        if (data instanceof BanrInfo && holder instanceof BannerTextHolder) {
            // The second line joins today, date and time with single spaces and skips empty parts:
            // "Mon", null and "10:00" give "Mon 10:00". The url is null, so the banner row gets no
            // click listener.
            BanrInfo banner = (BanrInfo) data;
            ((BannerTextHolder) holder).bind(banner, banner.getBanrStrDesc(), join(banner.getToday(), banner.getDate(), banner.getTime()), null, false);
        } else if (data instanceof SpecialShopList && holder instanceof BannerTextHolder) {
            // Boolean.TRUE.equals keeps the divider off when tag_visibility is missing, null or
            // anything other than Boolean true.
            SpecialShopList shop = (SpecialShopList) data;
            ((BannerTextHolder) holder).bind(shop, shop.getShpgMgzNm(), shop.getOfflineStrNm(), shop.getLink(), Boolean.TRUE.equals(item.get("tag_visibility")));
        } else if (data instanceof MapInfo && holder instanceof BannerTextHolder) {
            // The address is the title line here, the same text that anchorName gives this row's
            // tab.
            MapInfo map = (MapInfo) data;
            ((BannerTextHolder) holder).bind(map, map.getAddr(), map.getDirections(), map.getMaplink(), false);
        } else if (data instanceof LinkInfo && holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind((LinkInfo) data);
        } else if (item.getViewType() == VIEW_TYPE_DIVISION) {
            ((TextView) holder.itemView).setText(data instanceof String ? (String) data : "");
        }
    }

    /** The name a tab shows for the anchor row at position: a division's title or the map's address. */
    private String anchorName(int position) {
        // position is a data position, so a header row is not counted; a missing row yields null
        // and the tab is skipped.
        ListItem row = getItemAtDataArea(position);
        Object data = row != null ? row.getItem() : null;
        // Division rows carry their title as a plain String item.
        if (data instanceof String) return (String) data;
        if (data instanceof MapInfo) return ((MapInfo) data).getAddr();
        return null;
    }

    /**
     * Null and empty parts are dropped, so no double or trailing spaces appear; when every part is
     * empty the result is "", which bind then hides.
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            if (text.length() > 0) text.append(' ');
            text.append(part);
        }
        return text.toString();
    }

    /**
     * Side padding is 16dp, and top and bottom get half of it in pixels, rounded down by integer
     * division: 42px gives 21px.
     */
    private static TextView newText(Context context, int textSizeDp, boolean bold) {
        TextView text = new TextView(context);
        int padding = DensityUtils.dpToPx(context, 16);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        if (bold) text.setTypeface(Typeface.DEFAULT_BOLD);
        return text;
    }

    /** Sends the banner's area log, then opens url when there is one. */
    private void open(BannerList banner, String url) {
        // BanrInfo, SpecialShopList and MapInfo all reach this as a BannerList through
        // BannerTextHolder.bind.
        BaseUnitAdapter.openWithLog(displayMall, banner.getReactingDepth1(), banner.getBanrRplcTextNm(), url);
    }

    /** An image with two lines of text under it, optionally closed by a divider. */
    private final class BannerTextHolder extends RecyclerView.ViewHolder {
        private final ImageBannerLayout image;
        private final TextView title;
        private final TextView desc;
        private final View divider;

        /**
         * Stacks the image, a 15dp bold title, a 13dp description and an 8dp divider band, top to
         * bottom.
         */
        BannerTextHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageBannerLayout(context);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = newText(context, 15, true);
            root.addView(title);
            desc = newText(context, 13, false);
            root.addView(desc);
            divider = new View(context);
            divider.setBackgroundColor(0xFFEEEEEE);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 8)));
        }

        void bind(BannerList banner, String titleText, String descText, String url, boolean closesGroup) {
            image.setImageBanner(banner, banner, StarfieldStoreAdapter.class.getSimpleName(), 0, 0f);
            title.setText(titleText);
            // Empty text sets GONE, not INVISIBLE, so the line and its padding take no height.
            title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            desc.setText(descText);
            desc.setVisibility(TextUtils.isEmpty(descText) ? View.GONE : View.VISIBLE);
            // Every view's state is set on each bind, as a holder is reused for other rows of its
            // type.
            divider.setVisibility(closesGroup ? View.VISIBLE : View.GONE);
            // The listener is replaced or cleared on each bind; without clearing, a reused holder
            // on a row with no url would still open the previous row's url.
            itemView.setOnClickListener(TextUtils.isEmpty(url) ? null : v -> open(banner, url));
        }
    }

    /** The tabs to the anchor rows, then the floor, store and event links. */
    private final class HeaderHolder extends RecyclerView.ViewHolder {
        private final LinearLayout tabs;
        private final LinearLayout links;

        HeaderHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            tabs = new LinearLayout(context);
            tabs.setOrientation(LinearLayout.HORIZONTAL);
            scroll.addView(tabs);
            root.addView(scroll);
            links = new LinearLayout(context);
            links.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(links, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Both rows are emptied and rebuilt on each bind, so rebinding never duplicates tabs or
         * links.
         */
        void bind(LinkInfo linkInfo) {
            Context context = itemView.getContext();
            tabs.removeAllViews();
            List<Integer> anchors = anchorList != null ? anchorList.getAnchorPosition() : null;
            if (anchors != null) {
                for (Integer anchor : anchors) {
                    // Null entries, and anchors whose row gives no name, make no tab.
                    String name = anchor != null ? anchorName(anchor) : null;
                    if (TextUtils.isEmpty(name)) continue;
                    TextView tab = newText(context, 14, false);
                    tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tab.setText(name);
                    // anchor is a data position; one is added when the adapter has a header row to
                    // get the adapter position, so anchor 5 with a header scrolls to 6.
                    tab.setOnClickListener(v -> anchorList.scrollToPosition(anchor + (hasHeader() ? 1 : 0)));
                    tabs.addView(tab);
                }
            }
            links.removeAllViews();
            addLink(links, R.string.location, linkInfo.getFloorLink());
            addLink(links, R.string.store, linkInfo.getStrLink());
            addLink(links, R.string.event, linkInfo.getEventLink());
        }

        private void addLink(LinearLayout parent, @StringRes int label, String url) {
            // A link with an empty url adds no view, leaving its share of the row to the others.
            if (TextUtils.isEmpty(url)) return;
            TextView link = newText(parent.getContext(), 14, true);
            link.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row equally among the links shown: with two of the
            // three urls present, each takes half.
            link.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            link.setText(label);
            link.setOnClickListener(v -> UrlOpener.INSTANCE.openUrl(url));
            parent.addView(link);
        }
    }
}
