package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.productlist.specialstore.entity.SpecialCategoryHeaderData;
import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgQuickMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the special store sub page. Its product rows carry the search layout as view type
 * (0 list, 1 thumbnail, 2 big image, see SearchViewTypeUtil) and are drawn by the product unit
 * holder; besides them it draws the sticky category menu row (11, the menu view itself), the
 * category header (13: parent category and the current one, whose click opens the sibling
 * selection), the sub-category grid (14), and the filter bar (15). The other rows (banners) take
 * no room until their holders exist. The HTML footer web view is released in onDestroyWebView.
 */
public class SpecialStoreAdapter extends BaseUnitAdapter {

    /** What the rows hand back to the page. */
    public interface Listener extends CtgQuickAdapter.OnCategoryItemClickListener {
        void setTitle(SpecialStoreSub storeSub);

        /** The list's first visible row changed (adapter position). */
        void updateCtgMenuView(int firstVisiblePosition);
    }

    private static final int VIEW_TYPE_STICKY_MENU = 11;
    private static final int VIEW_TYPE_CATEGORY_HEADER = 13;
    private static final int VIEW_TYPE_CATEGORY_LIST = 14;
    private static final int VIEW_TYPE_FILTER_BAR = 15;

    private final Listener listener;
    private final CategoryMenu.CategoryClickListener categoryClickListener;
    private final SearchFilterHelper filterHelper;

    private final List<WebView> footerWebViews = new ArrayList<>();

    /** Whether the sibling category selection is open; drawn on the header's title. */
    private boolean ctgSiblingSelected;

    private int lastFirstVisiblePosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener firstVisibleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int first = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
            if (first != lastFirstVisiblePosition) {
                lastFirstVisiblePosition = first;
                listener.updateCtgMenuView(first);
            }
        }
    };

    public SpecialStoreAdapter(DisplayMall displayMall, Listener listener, CategoryMenu.CategoryClickListener categoryClickListener, SearchFilterHelper filterHelper) {
        super(displayMall);
        this.listener = listener;
        this.categoryClickListener = categoryClickListener;
        this.filterHelper = filterHelper;
    }

    /** Marks the header's title as opened (the sibling selection shows) or closed. */
    public void setCtgSiblingSelect(boolean selected) {
        ctgSiblingSelected = selected;
        int position = getItemPositionAtDataArea(VIEW_TYPE_CATEGORY_HEADER);
        if (position >= 0) {
            notifyItemChanged(position + (hasHeader() ? 1 : 0));
        }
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

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(firstVisibleListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(firstVisibleListener);
        super.onDetachedFromRecyclerView(recyclerView);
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
            case VIEW_TYPE_STICKY_MENU:
                FrameLayout container = new FrameLayout(context);
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(container);
            case VIEW_TYPE_CATEGORY_HEADER:
                return new CategoryHeaderHolder(context);
            case VIEW_TYPE_CATEGORY_LIST:
                SpecialCtgQuickMenuView menuView = new SpecialCtgQuickMenuView(context);
                menuView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                menuView.setOnItemClickListener(listener);
                return new RecyclerAdapter.FixedViewHolder(menuView);
            case VIEW_TYPE_FILTER_BAR:
                return new SearchFilterBarViewHolder(context);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_STICKY_MENU:
                bindStickyMenu((ViewGroup) holder.itemView, item.get("TAG_ITEM"));
                break;
            case VIEW_TYPE_CATEGORY_HEADER:
                if (holder instanceof CategoryHeaderHolder && data instanceof SpecialCategoryHeaderData) {
                    ((CategoryHeaderHolder) holder).bind((SpecialCategoryHeaderData) data);
                }
                break;
            case VIEW_TYPE_CATEGORY_LIST:
                if (holder.itemView instanceof SpecialCtgQuickMenuView && data instanceof ArrayList) {
                    ((SpecialCtgQuickMenuView) holder.itemView).setCategoryList((ArrayList<CtgTree>) data, false);
                }
                break;
            case VIEW_TYPE_FILTER_BAR:
                if (holder instanceof SearchFilterBarViewHolder && data instanceof FilterHeaderData) {
                    ((SearchFilterBarViewHolder) holder).bind((FilterHeaderData) data, filterHelper);
                }
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
        }
    }

    /**
     * Puts the menu view into the row, taking it from a row it was bound to before. The sticky
     * delegate shows its own copy over the list, so this view always stays in the list.
     */
    private static void bindStickyMenu(ViewGroup container, Object menu) {
        if (!(menu instanceof View)) return;
        View view = (View) menu;
        ViewParent parent = view.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    /** The category header: the parent category and the current one, whose click opens the siblings. */
    private final class CategoryHeaderHolder extends RecyclerView.ViewHolder {
        private final TextView parentName;
        private final TextView categoryName;

        CategoryHeaderHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DisplayUtils.dpToPx(context, 16);
            root.setPadding(padding, padding / 2, padding, padding / 2);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parentName = new TextView(context);
            categoryName = new TextView(context);
            parentName.setPadding(0, 0, padding / 2, 0);
            root.addView(parentName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(categoryName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            parentName.setOnClickListener(v -> {
                if (categoryClickListener != null) categoryClickListener.OnCategoryParentClick(v);
            });
            categoryName.setOnClickListener(v -> {
                ctgSiblingSelected = true;
                categoryName.setSelected(true);
                if (categoryClickListener != null) categoryClickListener.OnCategoryTitleClick(v, categoryName);
            });
        }

        void bind(SpecialCategoryHeaderData data) {
            String prev = data.getPrevCategoryName();
            parentName.setText(prev);
            parentName.setVisibility(prev == null || prev.isEmpty() ? View.GONE : View.VISIBLE);
            categoryName.setText(data.getCategoryName());
            categoryName.setSelected(ctgSiblingSelected);
        }
    }
}
