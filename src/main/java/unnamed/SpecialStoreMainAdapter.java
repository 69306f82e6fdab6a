package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.specialstore.CornerDataListI;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the special store main page. Its product rows carry the search layout as view type
 * (0 list, 1 thumbnail, 2 big image, see SearchViewTypeUtil) and are drawn by the product unit
 * holder; besides them it draws the rows that hold the sticky views (49 the category menu, 50 the
 * category-best tab bar: the row's item is the view itself, which StickyViewManager moves over
 * the list while the row is scrolled away) and the title of each category-best section (45). The
 * other rows (corners, banners) take no room until their holders exist. Web views shown in the
 * footer are released in onDestroyWebView.
 */
public class SpecialStoreMainAdapter extends BaseUnitAdapter {

    /** Clicks on the corners of the page. */
    public interface OnCornerClickListener {
        /** The "more" button of a corner: show moreCount more of list, the corner at position. */
        void onItemMoreClick(ArrayList<CornerDataListI> list, int position, int moreCount);
    }

    private static final int VIEW_TYPE_MENU_STICKY = 49;
    private static final int VIEW_TYPE_BEST_TAB_STICKY = 50;
    private static final int VIEW_TYPE_BEST_TITLE = 45;

    /** Marks the row containers of the sticky views, to tell them from the slots over the list. */
    private static final Object STICKY_ROW_TAG = new Object();

    private final SpecialStoreAdapterListener listener;
    private final OnCornerClickListener cornerClickListener;

    private final List<WebView> footerWebViews = new ArrayList<>();

    public SpecialStoreMainAdapter(DisplayMall displayMall, SpecialStoreAdapterListener listener, OnCornerClickListener cornerClickListener, ScreenContext screen) {
        super(displayMall);
        this.listener = listener;
        this.cornerClickListener = cornerClickListener;
        setBridgeCallback(screen);
    }

    /** Stops and releases the footer's web views; called when the page's view goes away. */
    public void onDestroyWebView() {
        for (WebView webView : footerWebViews) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
        footerWebViews.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == VIEW_TYPE_FOOTER && holder.itemView instanceof WebView && !footerWebViews.contains(holder.itemView)) {
            footerWebViews.add((WebView) holder.itemView);
        }
        return holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_MENU_STICKY:
            case VIEW_TYPE_BEST_TAB_STICKY:
                FrameLayout container = new FrameLayout(context);
                container.setTag(STICKY_ROW_TAG);
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(container);
            case VIEW_TYPE_BEST_TITLE:
                TextView title = new TextView(context);
                int padding = DisplayUtils.dpToPx(context, 16);
                title.setPadding(padding, padding, padding, padding / 2);
                title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(title);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_MENU_STICKY:
            case VIEW_TYPE_BEST_TAB_STICKY:
                bindStickyView((ViewGroup) holder.itemView, data);
                break;
            case VIEW_TYPE_BEST_TITLE:
                ((TextView) holder.itemView).setText(data instanceof CharSequence ? (CharSequence) data : "");
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /**
     * Puts the sticky view into the row, taking it from a row it was bound to before; while it is
     * pinned over the list (its parent is not a row) it is left there.
     */
    private static void bindStickyView(ViewGroup container, Object data) {
        if (!(data instanceof View)) return;
        View view = (View) data;
        ViewParent parent = view.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            if (group.getTag() != STICKY_ROW_TAG) return;
            group.removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }
}
