/*
 * Displays gift category tabs as a horizontal recycler list. The layout's tab methods (count,
 * selected item and position, items, selection) forward to a GiftTabAdapter when one is attached
 * and otherwise return defaults or do nothing. The adapter keeps selection as a TAG_SELECTED flag
 * inside each ListItem, rebinds everything on each change and reports taps to a GiftListener after
 * updating the flag. A decoration adds edge margins at both ends and spacing between tabs.
 */
package com.minolio.feature.search_old.presentation.result.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;
import com.minolio.feature.search_old.data.entity.SearchGiftBanner;

import java.util.ArrayList;

import unnamed.AccessibilityChecker;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.MallManager;
import unnamed.TabItem;
import unnamed.TabViewHolder;

/**
 * 선물하기 탭 레이아웃 RecyclerView
 */
public class SearchResultGIftTabLayout extends CenterScrollableRecyclerView {

    /**
     * Each constructor adds a new GiftTabItemDecoration, so spacing is set up once per instance.
     */
    public SearchResultGIftTabLayout(Context context) {
        super(context);
        initDecoration();
    }

    public SearchResultGIftTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDecoration();
    }

    public SearchResultGIftTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDecoration();
    }

    public void initDecoration() {
        addItemDecoration(new GiftTabItemDecoration());
    }

    @Override
    public int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }


    @Override
    public void setupLayoutManager() {
        new LinearLayoutManager(getContext());
        // Horizontal and not reversed, matching getOrientation.
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * With any other adapter, or none, the count is 0, the selected item null, the selected
     * position -1, and setItems and setSelectedPosition are ignored.
     */
    @Override
    public int getItemCount() {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SearchResultGIftTabLayout.GiftTabAdapter)
            return adapter.getItemCount();
        return 0;
    }

    @Nullable
    @Override
    public TabItem getSelectedItem() {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SearchResultGIftTabLayout.GiftTabAdapter)
            return ((SearchResultGIftTabLayout.GiftTabAdapter) adapter).getSelectedItem();
        return null;
    }

    @Override
    public int getSelectedPosition() {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SearchResultGIftTabLayout.GiftTabAdapter)
            return ((SearchResultGIftTabLayout.GiftTabAdapter) adapter).getSelected();
        return -1;
    }

    @Override
    public void setItems(ArrayList<ListItem> items) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SearchResultGIftTabLayout.GiftTabAdapter)
            ((SearchResultGIftTabLayout.GiftTabAdapter) adapter).setItems(items);
    }

    @Override
    public void setSelectedPosition(int position) {
        RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof SearchResultGIftTabLayout.GiftTabAdapter)
            ((SearchResultGIftTabLayout.GiftTabAdapter) adapter).setSelected(position);

    }


    /**
     * Each ListItem must carry a boolean under TAG_SELECTED and its tab data under "TAG_ITEM"; the
     * reads below unbox and cast these without checks, so a missing flag throws.
     */
    public static class GiftTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final String TAG_SELECTED = "TAG_SELECTED";
        /**
         * Owned list: setItems copies entries into it rather than keeping the caller's list.
         */
        public ArrayList<ListItem> items;
        public GiftListener listener;
        public DisplayMall displayMall;

        public GiftTabAdapter(GiftListener listener) {
            this.items = new ArrayList<>();
            this.listener = listener;
            this.displayMall = MallManager.getTopDisplayMall();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returning the position makes each position its own view type, so RecyclerView reuses a
         * holder only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns the first flagged index, or -1 when none is flagged.
         */
        public int getSelected() {
            for (int i = 0; i < items.size(); i++) {
                if ((boolean) items.get(i).get(TAG_SELECTED)) {
                    return i;
                }
            }
            return -1;
        }

        @Nullable
        public TabItem getSelectedItem() {
            for (int i = 0; i < items.size(); i++) {
                if ((boolean) items.get(i).get(TAG_SELECTED)) {
                    // The tab object is cast to TabItem here but to SearchGiftBanner when binding,
                    // so it must pass both casts.
                    return (TabItem) items.get(i).get("TAG_ITEM");
                }
            }
            return null;
        }

        /**
         * Replacing items keeps whatever TAG_SELECTED flags they already carry; no selection is
         * reset here.
         */
        public void setItems(ArrayList<ListItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Exactly the matching index is flagged; an out-of-range index such as -1 clears every
         * flag. For 3 tabs, setSelected(1) gives false, true, false.
         */
        public void setSelected(int index) {
            for (int i = 0; i < items.size(); i++) {
                if (i == index) {
                    items.get(i).set(TAG_SELECTED, true);
                } else {
                    items.get(i).set(TAG_SELECTED, false);
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new TabViewHolder(new SearchResultGiftTabView(parent.getContext()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at tap time; a negative value means the holder is not bound
                    // to an item, and the tap is dropped.
                    int index = holder.getAdapterPosition();
                    if (index < 0)
                        return;

                    SearchGiftBanner banner = (SearchGiftBanner) items.get(index).get("TAG_ITEM");

                    // Selection is updated before the listener runs, so getSelected inside the
                    // callback already returns the tapped index.
                    setSelected(index);
                    listener.onTabSelected(view, index, banner);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (view instanceof SearchResultGiftTabView) {
                SearchResultGiftTabView tab = (SearchResultGiftTabView) view;
                // Each bind reads the selected flag and the banner's name and image, and also uses
                // the name as the accessibility description.
                boolean selected = (boolean) items.get(position).get(TAG_SELECTED);
                tab.setSelected(selected);
                SearchGiftBanner item = (SearchGiftBanner) items.get(position).get("TAG_ITEM");
                tab.setText(item.getCornrSetDispNm());
                tab.setImage(item.getImgFileNm());
                AccessibilityChecker.setContentDescription(holder.itemView, item.getCornrSetDispNm());
            }
        }
    }

    public static class GiftTabItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Static: each new decoration recomputes these, and all instances share the latest values.
         */
        public static int edgeMargin;
        public static int itemSpacing;

        /**
         * 15dp is the outer edge margin and 7dp the gap after each tab.
         */
        public GiftTabItemDecoration() {
            edgeMargin = DisplayUtils.dpToPx(SsgApplication.getContext(), 15);
            itemSpacing = DisplayUtils.dpToPx(SsgApplication.getContext(), 7);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            // The last position is checked first: for 3 tabs, 0 gets 15dp left and 7dp right, 1
            // gets 7dp right, 2 gets 15dp right; a single tab takes the last branch and gets only
            // the right margin.
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, edgeMargin, 0);
            } else if (pos == 0) {
                outRect.set(edgeMargin, 0, itemSpacing, 0);
            } else {
                outRect.set(0, 0, itemSpacing, 0);
            }
        }


    }
}
