/*
 * Builds a list footer whose content is swapped by type code: a loading indicator shown through a
 * listener, a "no results" view, an optional caller-supplied header and an app-info view. Children
 * go into an inner container rather than into the footer itself, so the footer is cleared by
 * emptying that container. initView must run after setBridgeCallback, because the app-info view
 * takes the callback only when it is initialised. setFooterView also depends on initView: before
 * it runs, container is null and every add is silently dropped.
 */
package com.minolio.base.presentation.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.footer.view.FooterAppInfoView;
import com.minolio.base.presentation.footer.view.FooterNoListView;

import unnamed.BridgeCallback;
import unnamed.LayoutIds;
import unnamed.ScreenTagHost;
import unnamed.ViewIds;

public class FooterView extends LinearLayout {
    public FooterNoListView noListView;
    public FooterAppInfoView appInfoView;
    public LinearLayout container;
    public ScreenTagHost loadingViewListener;
    public BridgeCallback bridgeCallback;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With attachToRoot true the inflater returns this footer, so the lookup below searches
        // the children that were just inflated into it.
        View rootView = layoutInflater.inflate(LayoutIds.view_footer, this, true);

        container = (LinearLayout) rootView.findViewById(ViewIds.layout_container);

        noListView = new FooterNoListView(getContext());
        appInfoView = new FooterAppInfoView(getContext());
        // bridgeCallback is read once here; setting it later does not reach the app-info view.
        appInfoView.initView(bridgeCallback);
    }

    /**
     * Clears the footer's content and also hides any loading indicator, so each setFooterView call
     * starts from an empty state.
     */
    public void removeView(){
        if(container != null && container.getChildCount() > 0){
            container.removeAllViews();
        }

        if(loadingViewListener != null){
            loadingViewListener.hideLoadingView();
        }
    }

    /**
     * Redirects added children into the inner container. Null children and any call made before
     * initView are ignored.
     */
    @Override
    public void addView(View child) {
        if (container != null && child != null) {
            container.addView(child);
        }
    }

    public void setFooterView(Integer... footerType) {
        setFooterView(null, footerType);
    }

    /**
     * Types are handled in the given order after everything is cleared. 1 shows loading, 3 adds
     * the no-results view, 2 adds the custom header (when not null) and then app info, and 4 adds
     * no-results, then header, then app info. Any other value adds nothing. For example,
     * setFooterView(1) only shows the loading indicator.
     */
    public void setFooterView(ViewGroup customHeaderView, Integer... footerType) {
        //기존의 뷰가 있다면 삭제
        removeView();

        for (Integer type : footerType) {
            // 로딩바 노출
            if (type == 1) {
                if(loadingViewListener != null){
                    loadingViewListener.showLoadingView();
                }
            }
            //검색결과없음
            else if (type == 3) {
                addView(noListView);
            }

            // 쇼핑정보 노출
            else if (type == 2) {
                if (customHeaderView != null) {
                    addView(customHeaderView);
                }
                addView(appInfoView);

            }
            // 검색결과없음과 쇼핑정보 동시 노출
            else if (type == 4) {
                addView(noListView);
                if (customHeaderView != null) {
                    addView(customHeaderView);
                }
                addView(appInfoView);
            }
        }
    }

    /**
     * The listener is only called when it is not null, so the footer works without one.
     */
    public void setOnLoadingViewListener(ScreenTagHost _ScreenTagHost){
        loadingViewListener = _ScreenTagHost;
    }

    public void setBridgeCallback(BridgeCallback callback) {
        this.bridgeCallback = callback;
    }
}
