/*
 * Shows a horizontal strip of quick links for a mall site and hides it when there are no items.
 * setData is the entry point: it stores the site, applies visibility from the list, inflates the
 * layout on the first call, then binds the views. Binding creates a fresh adapter and layout
 * manager and fills them through setViewData. Both the underline and each item's reacting prefix
 * depend on the site number.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.QuickLinkAdapter;

public class QuickLinkListView extends LinearLayout {

    public LinearLayout productListLayout;
    public RecyclerView horizontalList;
    public QuickLinkAdapter adapter;
    public LinearLayoutManager layoutManager;
    public View underline;
    public ArrayList<ItemList> itemList;
    public DisplayMall siteInfo;
    public Context context;

    public QuickLinkListView(Context context) {
        this(context, null);
    }

    public QuickLinkListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickLinkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public final void setItems(ArrayList<ItemList> itemList) {
        // The stored list is replaced only by a non-empty one; a null or empty list only hides the
        // view and keeps the previous itemList.
        if (itemList != null && itemList.size() > 0) {
            this.itemList = itemList;
            applyVisibility(View.VISIBLE);
        } else {
            applyVisibility(View.GONE);
        }
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Because the layout is attached to this view, inflate returns this view itself, so both
        // branches of setData end up calling setView on this.
        View view = inflater.inflate(R.layout.view_quick_link, this, true);
        setView(view);
    }

    /**
     * Until inflateLayout has run, productListLayout is null, so the whole view is shown or
     * hidden. After that, the inner layout is, and showing it also shows the whole view.
     */
    public final void applyVisibility(int visibility) {
        if (productListLayout != null) {
            productListLayout.setVisibility(visibility);
            if (visibility == View.VISIBLE) setVisibility(View.VISIBLE);
        } else {
            setVisibility(visibility);
        }
    }

    // view 값 매핑시 호출해주면 됨
    public void setData(ArrayList<ItemList> itemList, DisplayMall siteInfo) {
        // siteInfo must be set first, since setView reads its site number.
        this.siteInfo = siteInfo;
        // On the first call productListLayout is still null, so this toggles the whole view rather
        // than the inner layout.
        setItems(itemList);
        if (productListLayout == null) {
            inflateLayout();
        } else {
            setView(this);
        }
    }

    public void setView(View view) {
        productListLayout = (LinearLayout) view.findViewById(R.id.ly_product_list);
        horizontalList = (RecyclerView) view.findViewById(R.id.horizontal_list);
        underline = (View) view.findViewById(R.id.underline);

        // The literal is compared first, so a null site number just shows the underline.
        if("6005".equals(siteInfo.getSiteNo()) || "7009".equals(siteInfo.getSiteNo()) || "6004".equals(siteInfo.getSiteNo())) {
            underline.setVisibility(View.GONE);
        } else {
            underline.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are made on every setView call, so earlier adapter data
        // is dropped and refilled below.
        adapter = new QuickLinkAdapter(context, siteInfo);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        horizontalList.setLayoutManager(layoutManager);
        horizontalList.setAdapter(adapter);

        setViewData();
    }

    public void setViewData() {
        // no items were ever set (empty or null list)
        if (itemList == null) {
            return;
        }
        ArrayList<ListItem> items = new ArrayList<>();
        // Items are changed in place, so the caller's objects keep the new reacting prefix
        // afterwards; site numbers other than the four listed leave the existing prefix as it was.
        for (ReactingData item : itemList) {
            if(siteInfo.getSiteNo().equals("6005")) {
                item.setReactingDepth1("SSG(쓱)|추천_서비스|");
            } else if(siteInfo.getSiteNo().equals("6004")) {
                item.setReactingDepth1("해피바이러스|추천_서비스|");
            } else if(siteInfo.getSiteNo().equals("6001")) {
                item.setReactingDepth1("오반장|추천_서비스|");
            } else if(siteInfo.getSiteNo().equals("7009")) {
                item.setReactingDepth1("새벽홈|추천_서비스|");
            }
            items.add(new ListItem(0, item));
        }
        adapter.setData(items);
    }
}
