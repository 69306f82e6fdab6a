/*
 * Shows a category's first two sub-categories as tabs. Under the selected tab it lays out that
 * sub-category's own children as text chips in a flow layout. setCtgTree rebuilds everything:
 * initViews selects tab 0, and setSelectTab then calls refreshSubCategories. Tab clicks report to
 * the listener and switch tabs, chip clicks report the chosen category, and each chip rebuild ends
 * with onListNotifyDataChanged. selectedTab is the state shared by these steps.
 */
package com.minolio.base.presentation.holiday.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.feature.comm.unit.pagefilterlist.SearchFlowLayout;

import unnamed.DisplayUtils;
import unnamed.HolidayStoreEventListener;
import kr.co.minolio.R;
import unnamed.ViewIds;

/**
 * 소카테고리 탭 / 목록 레이아웃
 */

public class HolidayStoreSmallCategoryLayout extends LinearLayout implements View.OnClickListener {
    public Context context;
    public CtgTree ctgTree;
    public HolidayStoreEventListener eventListener;
    public View tabLayout;
    public SearchFlowLayout flowLayout;
    public RelativeLayout category1Layout, category2Layout;
    public TextView category1Name, category2Name;
    public ImageView category1Select, category2Select;
    /**
     * -1 means no tab is selected yet. setSelectTab does nothing when asked for the current tab,
     * so this value forces the first refresh.
     */
    public int selectedTab = -1;

    public HolidayStoreSmallCategoryLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HolidayStoreSmallCategoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HolidayStoreSmallCategoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void notifyCategoryClick(CtgTree ctgTree, View v) {
        if(eventListener != null) {
            eventListener.onCategoryClick(ctgTree, "|신몰_카테고리|소카테고리_선택|" + ctgTree.getDispCtgNm());
        }
    }

    /**
     * The selected tab gets black text and a visible indicator, and the other gets grey text and a
     * hidden indicator. Chips are rebuilt only when the position actually changes.
     */
    private void setSelectTab(int position) {
        if (selectedTab != position) {
            if (position == 0) {
                selectedTab = 0;
                category1Name.setTextColor(Color.parseColor("#000000"));
                category2Name.setTextColor(Color.parseColor("#888888"));
                category1Select.setVisibility(VISIBLE);
                category2Select.setVisibility(GONE);
            } else
            if (position == 1) {
                selectedTab = 1;
                category1Name.setTextColor(Color.parseColor("#888888"));
                category2Name.setTextColor(Color.parseColor("#000000"));
                category1Select.setVisibility(GONE);
                category2Select.setVisibility(VISIBLE);
            }
            refreshSubCategories();
        }

    }

    public final LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void initViews() {
        // Inflated with this view as the parent but not attached, so the XML root's layout params
        // apply when it is added below.
        View viewLayout = getInflater(context).inflate(R.layout.view_holidaystore_small_category_item, this, false);
        tabLayout = viewLayout.findViewById(ViewIds.category_tabLayout);
        flowLayout = (SearchFlowLayout) viewLayout.findViewById(ViewIds.ly_flow);
        flowLayout.setAlignType(1001);
        category1Layout = viewLayout.findViewById(ViewIds.category1);
        category1Layout.setOnClickListener(this);
        category1Name = viewLayout.findViewById(ViewIds.category1_nm);
        category1Select = viewLayout.findViewById(ViewIds.category1_select);
        category2Layout = viewLayout.findViewById(ViewIds.category2);
        category2Layout.setOnClickListener(this);
        category2Name = viewLayout.findViewById(ViewIds.category2_nm);
        category2Select = viewLayout.findViewById(ViewIds.category2_select);

        // Needs at least one sub-category. get(0) throws on an empty list.
        category1Name.setText(((CtgTree)ctgTree.getSubDispCtgList().get(0)).getDispCtgNm());
        // With one sub-category the tab row is hidden and the second tab stops reacting to clicks,
        // leaving only the first tab's chips.
        if(ctgTree.getSubDispCtgList().size() == 1) {
            tabLayout.setVisibility(GONE);
            category2Layout.setOnClickListener(null);
        } else {
            tabLayout.setVisibility(VISIBLE);
            category2Name.setText(((CtgTree)ctgTree.getSubDispCtgList().get(1)).getDispCtgNm());
        }

        // Resetting here makes setSelectTab(0) refresh even when tab 0 was already selected before
        // the tree changed.
        selectedTab = -1;
        setSelectTab(0);
        removeAllViews();
        addView(viewLayout);
    }

    public final void refreshSubCategories() {
        // If the selected tab has no third-level list, the previous chips are cleared and the
        // listener is not notified.
        flowLayout.removeAllViews();
        if(((CtgTree)ctgTree.getSubDispCtgList().get(selectedTab)).getSubDispCtgList() == null)
            return;
        for (final CtgTree tree : ((CtgTree)ctgTree.getSubDispCtgList().get(selectedTab)).getSubDispCtgList()) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_holidaystore_category_textview, null);
            TextView textView = (TextView) view.findViewById(ViewIds.textview);
            // Caps each chip at the display width minus 30dp.
            textView.setMaxWidth(DisplayUtils.getDisplayWidth(context) - DisplayUtils.dpToPx(context, 30));
            textView.setText(tree.getDispCtgNm());
            view.setLayoutParams(new SearchFlowLayout.LayoutParams(DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10)));
            textView.setOnClickListener(view1 -> notifyCategoryClick(tree, view1));

            // When this returns true the loop stops, and the remaining categories get no chip.
            if (flowLayout.addChildWithMeasure(view)) {
                break;
            }
        }

        // Sent after the chips are rebuilt so the host can update its list. The early return above
        // skips this.
        if(eventListener != null) {
            eventListener.onListNotifyDataChanged();
        }
        return;
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();

        if(resId == ViewIds.category1) {
            if(eventListener != null) {
                eventListener.onSmallCategoryTabClick("|신몰_카테고리|중카테고리_선택|" + ((CtgTree)ctgTree.getSubDispCtgList().get(0)).getDispCtgNm());
            }
            setSelectTab(0);
        } else if(resId == ViewIds.category2) {
            if(eventListener != null) {
                eventListener.onSmallCategoryTabClick("|신몰_카테고리|중카테고리_선택|" + ((CtgTree)ctgTree.getSubDispCtgList().get(1)).getDispCtgNm());
            }
            setSelectTab(1);
        }
    }

    /**
     * Replaces the tree and rebuilds the whole view from it, dropping the previous tab and chips.
     */
    public void setCtgTree(CtgTree ctgTree) {
        this.ctgTree = ctgTree;

        initViews();
    }

    public void setOnHolidayStoreEventListener(HolidayStoreEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
