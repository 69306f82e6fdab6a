/*
 * Builds a horizontal row of brand tabs from a brand list and reports taps on them to a listener.
 * Each tab shows "#" followed by the brand name, and one tab can be marked selected. setBrands
 * stores the list and calls renderTabs, which rebuilds every tab view from scratch. Each tab's tag
 * holds its list index, and the click handler uses it to reselect children and look up the brand,
 * so tags must match child order. A cover view's visibility acts as the blocking flag read by
 * isKeyBlocked and set by setKeyBlocking.
 */
package com.minolio.base.presentation.malltemplate.common.foryou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.siv.Brand;

import java.util.ArrayList;

import unnamed.ClickGuard;
import unnamed.DisplayUtils;
import kr.co.minolio.R;

/**
 * 브랜드 메뉴
 */
public class ForYouBrandTabLayout extends FrameLayout {
    /**
     * Container for the tab views; renderTabs empties it on each call before adding tabs again.
     */
    public LinearLayout brandLayout;
    /**
     * Overlay whose visibility alone decides what isKeyBlocked returns.
     */
    public View coverView;

    public Context context;
    public ArrayList<Brand> brands;

    public OnBrandTabSelectedListener listener;

    public ForYouBrandTabLayout(Context context, OnBrandTabSelectedListener listener) {
        this(context, null, listener);
    }

    public ForYouBrandTabLayout(Context context, AttributeSet attrs, OnBrandTabSelectedListener listener) {
        this(context, attrs, 0, listener);
    }

    public ForYouBrandTabLayout(Context context, AttributeSet attrs, int defStyleAttr, OnBrandTabSelectedListener listener) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.listener = listener;

        // Inflated with attach set to true, so both lookups below search the layout just added to
        // this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_foryou_brand_tab, this, true);
        brandLayout = view.findViewById(R.id.layoutBrand);
        coverView = view.findViewById(R.id.cover);
    }

    /**
     * 브랜드 탭 메뉴 설정
     * @param brands
     */
    public void setBrands(ArrayList<Brand> brands, int curPosition) {
        // The click handler reads this same list when a tab is tapped, so it must still hold a
        // brand at each rendered index.
        this.brands = brands;
        renderTabs(curPosition);
    }

    /**
     * 킬 클릭등 처리 방지
     */
    public boolean isKeyBlocked() {
        // Without a cover view, input is never reported as blocked.
        if(coverView == null) return false;
        return coverView.getVisibility() == View.VISIBLE;
    }

    public void setKeyBlocking(boolean isBlocked) {
        if(coverView == null) return;
        coverView.setVisibility(isBlocked ? View.VISIBLE : View.GONE);
    }

    /**
     * 화면 표시
     */
    public final void renderTabs(int curPosition) {
        // Leaves any existing tabs untouched if the list, the container or the app-wide activity
        // context is missing.
        if(brands == null || brandLayout == null || SsgApplication.sActivityContext == null) return;
        brandLayout.removeAllViews();

        // 13 dp in pixels, used only as the outer margin before the first tab and after the last.
        int marginPadding = DisplayUtils.dpToPx(context, 13);
        int listCount = brands.size();
        for(int index = 0; index < listCount; index++) {
            if(context == null) return;
            Brand rec = brands.get(index);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_foryou_brand_tab_item, brandLayout, false);
            view.setTag(index);
            TextView brandText = view.findViewById(R.id.textName);
            brandText.setText("#" + rec.getBrandNm());
            // A curPosition outside 0 to size-1, such as -1, leaves every tab unselected.
            view.setSelected(curPosition == index);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Both margins are reset first because only the edge tabs get spacing. With a single
            // brand, index 0 is also the last, so that tab gets both margins.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            if(index == 0) layoutParams.leftMargin = marginPadding;
            if(index == listCount -1) layoutParams.rightMargin = marginPadding;
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored when ClickGuard reports a repeated click.
                    if(ClickGuard.checkDoubleClick()) return;
                    // Tabs are added in index order, so this tag also equals the tab's child
                    // position in brandLayout.
                    int position = (int) v.getTag();
                    int childCount = brandLayout.getChildCount();
                    for(int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = brandLayout.getChildAt(childIndex);
                        child.setSelected(position == childIndex);
                    }

                    // Selection is updated on screen even when no listener is set.
                    if(listener != null) listener.onTabSelected(position, brands.get(position));
                }
            });

            brandLayout.addView(view);
        }
    }

    public interface OnBrandTabSelectedListener {
        void onTabSelected(int position, Brand rec);
    }
}
