/*
 * Shows a strip of deal categories under a fixed category header, plus a row of display-category
 * tabs. The categories sit in a horizontal RecyclerView run by the inner CtgAdapter, and the tabs
 * in a CommonSwipeTabLayout built from ListItem rows. Clicking a category row goes through
 * CtgAdapter.setSelectedPosition, which redraws the rows, and then reaches the
 * OnCtgListSelectedListener. Both lists feed scroll listeners that keep running offsets, which
 * callers read with the getters and later restore with setDealScroll and setDispScroll. The
 * constructor calls initViews, so every child view and the adapter exist before any other method
 * runs.
 */
package com.minolio.base.presentation.malltemplate.common.happyvirus.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.DealCtgList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.BaseViewHolder5;
import kr.co.minolio.R;
import com.melvetix.data.DisplayMall;
import unnamed.GiftListener;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.ListTabFactory;
import unnamed.LoadTag;
import unnamed.TabItem;

public class HappyVirus2RowCtgListView extends RelativeLayout {
    public ViewGroup ctgAllContainer;
    public ImageView ctgImage;
    public TextView ctgNameText;
    public RecyclerView ctgRecyclerView;
    public CommonSwipeTabLayout swipeTabLayout;
    public GiftListener tabCallback;
    public DisplayMall displayMall;
    public CtgAdapter adapter;
    public OnCtgListSelectedListener listener;

    /**
     * Running scroll offsets in pixels, summed from every dx and dy the scroll listeners receive;
     * they start at zero to match a list that has not been scrolled.
     */
    public int dealScrollX = 0;
    public int dealScrollY = 0;
    public int dispScrollX = 0;
    public int dispScrollY = 0;

    public HappyVirus2RowCtgListView(Context context, DisplayMall displayMall, GiftListener tabCallback) {
        super(context, null, 0);
        this.tabCallback = tabCallback;
        this.displayMall = displayMall;
        initViews(context);
    }

    public int getDealScrollX() {
        return dealScrollX;
    }

    public int getDealScrollY() {
        return dealScrollY;
    }

    public int getDispScrollX() {
        return dispScrollX;
    }

    public int getDispScrollY() {
        return dispScrollY;
    }

    /**
     * Inflates the layout into this view and wires both lists; tabCallback and displayMall are
     * handed to the tab factory here, which is why the constructor assigns them before calling
     * this.
     */
    public final void initViews(Context context) {
        View.inflate(context, R.layout.common_list_item_2row_ctg_id_list, this);
        ctgAllContainer = findViewById(R.id.ctgAll);
        ctgImage = findViewById(R.id.ivCtgImg);
        ctgNameText = findViewById(R.id.tvCtgNm);
        ctgRecyclerView = findViewById(R.id.rvCtgList);
        swipeTabLayout = findViewById(R.id.swipeTab);

        ctgAllContainer.setClickable(true);
        ctgAllContainer.setBackgroundResource(R.color.color_f5f5f5);

        ctgImage.setImageResource(R.drawable.hp_sm_ic_categorybtn);

        ctgNameText.setText(getContext().getString(R.string.title_category));

        ctgRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new CtgAdapter();
        ctgRecyclerView.setAdapter(adapter);
        // Registered at once so the deal offset counts from the first scroll.
        ctgRecyclerView.addOnScrollListener(dealScrollListener);

        swipeTabLayout.setToTextMode();
        swipeTabLayout.setAdapter(new ListTabFactory(false, tabCallback, displayMall));
        swipeTabLayout.addSwipeScrollListener(dispScrollListener);
    }

    /**
     * Moves the highlight back to defaultPosition; while it keeps its initial -1, no row index
     * matches and every row draws unselected.
     */
    public void resetSelectPosition() {
        adapter.reselectCurrent();
    }

    public void updateSelectPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    /**
     * Adds each scroll step to the deal offsets; steps of 40 and then -15 leave dealScrollX at 25.
     */
    public RecyclerView.OnScrollListener dealScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            dealScrollX += dx;
            dealScrollY += dy;
        }
    };

    public RecyclerView.OnScrollListener dispScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            dispScrollX += dx;
            dispScrollY += dy;
        }
    };

    /**
     * The adapter keeps this same list object rather than a copy, so later changes the caller
     * makes to it appear on the next bind; every row is then redrawn.
     */
    public void setCtgList(ArrayList<DealCtgList> ctgList) {
        adapter.setItems(ctgList);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Restores a saved offset by scrolling the difference from the tracked one: tracked 120 and
     * target 300 give scrollBy(180). The listener is detached first so the events scrollBy
     * produces are not added on top of the value assigned below. It is reattached in a posted
     * runnable so those events have passed before counting resumes.
     */
    public void setDealScroll(int x, int y) {
        ctgRecyclerView.removeOnScrollListener(dealScrollListener);
        ctgRecyclerView.scrollBy(x - dealScrollX, y - dealScrollY);
        dealScrollX = x;
        dealScrollY = y;
        ctgRecyclerView.post(() -> {
            attachDealScrollListener();
        });
    }

    public void setDispScroll(int x, int y) {
        swipeTabLayout.removeOnScrollListener(dispScrollListener);
        swipeTabLayout.scrollBy(x - dispScrollX, y - dispScrollY);
        dispScrollX = x;
        dispScrollY = y;
        swipeTabLayout.post(() -> {
            attachDispScrollListener();
        });
    }

    /**
     * Removing before adding keeps a single registration even when two restores post their
     * runnables before either runs.
     */
    private void attachDealScrollListener() {
        ctgRecyclerView.removeOnScrollListener(dealScrollListener);
        ctgRecyclerView.addOnScrollListener(dealScrollListener);
    }

    private void attachDispScrollListener() {
        swipeTabLayout.removeOnScrollListener(dispScrollListener);
        swipeTabLayout.addOnScrollListener(dispScrollListener);
    }

    /**
     * Marks the first tab and rewinds, discarding any tracked tab offset.
     */
    public void updateSwipeCtgList(ArrayList<DispCtgList> ctgList) {
        setSwipeCtgList(ctgList, 0, true);
    }

    /**
     * Wraps each category in a ListItem holding the tab under TAG_ITEM and a TAG_SELECTED flag
     * that is true only at tabSelectPosition. With four categories and position 2, only the third
     * item is flagged; a position out of range flags none. A null list leaves the tabs as they
     * are. DispCtgList must be assignable to TabItem for the loop to compile.
     */
    public void setSwipeCtgList(ArrayList<DispCtgList> ctgList, int tabSelectPosition, boolean refresh) {
        if (ctgList == null) {
            return;
        }

        ArrayList<ListItem> items = new ArrayList<>();

        for (int i = 0; i < ctgList.size(); i++) {
            TabItem tab = ctgList.get(i);
            ListItem item = new ListItem();
            item.set("TAG_ITEM", tab);
            if (i == tabSelectPosition) {
                item.set("TAG_SELECTED", true);
            } else {
                item.set("TAG_SELECTED", false);
            }
            items.add(item);
        }
        swipeTabLayout.setItems(items);

        // A refresh zeroes the tracked tab offsets as it rewinds to the first tab, so a later
        // setDispScroll measures its delta from zero. Without a refresh, the given tab is selected
        // and the counters are left unchanged.
        if(refresh){
            dispScrollX = 0;
            dispScrollY = 0;
            swipeTabLayout.scrollToPosition(0);
        }else{
            swipeTabLayout.setSelectedPosition(tabSelectPosition);
        }

    }

    public void setSwipeCtgTabPosition(int position) {
        swipeTabLayout.setSelectedPositionWithScroll(position);
    }

    /**
     * -1 matches no tab index, so no tab remains selected.
     */
    public void setSwipeCtgUnselect() {
        swipeTabLayout.setSelectedPosition(-1);
    }


    public void setListener(OnCtgListSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tracks the selected index; any change redraws every row, and row clicks update it and report
     * to the outer listener.
     */
    public class CtgAdapter extends RecyclerView.Adapter<CtgAdapter.ViewHolder> {
        public ArrayList<DealCtgList> items;
        public int defaultPosition = -1;
        public int selectedPosition = -1;

        public void reselectCurrent() {
            setSelectedPosition(defaultPosition);
        }

        /**
         * Passing the current value again is ignored, which skips a needless full redraw.
         */
        public void setSelectedPosition(int position) {
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }

        public void setItems(ArrayList<DealCtgList> ctgList) {
            this.items = ctgList;
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DealCtgList data = items.get(position);
            holder.nameText.setText(data.getDealCtgNm());
            // Row views are recycled, so the unselected branch has to reset both the text color
            // and the icon tint; otherwise a row reused from the highlighted one would keep its
            // highlight.
            if (position == selectedPosition) {
                holder.nameText.setTextColor(Color.parseColor("#33aafc"));
                ImageViewCompat.setImageTintList(holder.iconImage, ColorStateList.valueOf(Color.parseColor("#33aafc")));
            } else {
                holder.nameText.setTextColor(Color.parseColor("#444444"));
                ImageViewCompat.setImageTintList(holder.iconImage, null);
            }

            ImageLoader.loadImage(new LoadTag(getClass(), "onBindViewHolder"), 700, holder.iconImage, data.getIconImgUrl());
        }

        public class ViewHolder extends BaseViewHolder5 {
            public ImageView iconImage;
            public TextView nameText;

            public ViewHolder(@NonNull ViewGroup parent) {
                this(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_item_ctg_img_item, parent, false));
            }

            public ViewHolder(@NonNull View view) {
                super(view);

                view.setOnClickListener(this::onItemClicked);

                iconImage = view.findViewById(R.id.ivCtgImg);
                nameText = view.findViewById(R.id.tvCtgNm);
            }

            /**
             * Ignores the click when no list is set, when the row is already selected, or when
             * getAdapterPosition returns NO_POSITION because the holder is no longer bound. The
             * selection is updated before the item is read, so the listener receives the new index
             * and its item.
             */
            private void onItemClicked(View view) {
                if (items != null) {

                    int position = getAdapterPosition();

                    if (selectedPosition != position) {

                        if (position != RecyclerView.NO_POSITION) {

                            setSelectedPosition(position);

                            DealCtgList ctgData = items.get(selectedPosition);

                            if(listener != null) {
                                listener.onCtgListSelected(selectedPosition, ctgData);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Called only for a category picked by a row click; updateSelectPosition and
     * resetSelectPosition change the highlight without calling it.
     */
    public interface OnCtgListSelectedListener {
        void onCtgListSelected(int position, DealCtgList data);
    }

}
