/*
 * A footer for catalog lists: setFooterView turns integer flags into a mix of a loading indicator,
 * a no-list message and an app-info block. Views never go to this layout directly, because the
 * overridden addView sends them into the inner container found by initView. initView must run
 * before setFooterView, and setBridgeCallback before initView, or nothing is shown and the
 * app-info view starts without its callback. The loading indicator lives outside this view and is
 * toggled through the listener.
 */
package com.minolio.feature.legacy.catalog.recycler.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.minolio.feature.legacy.catalog.recycler.footer.view.FooterNoListView;
import com.tool.footer.FooterAppInfoView;

import unnamed.LayoutIds;
import unnamed.ScreenContext;
import unnamed.ScreenTagHost;
import unnamed.ViewIds;

@Deprecated
public class FooterView extends LinearLayout {

    public ScreenTagHost loadingViewListener;
    public FooterNoListView noListView;
    public FooterAppInfoView appInfoView;
    public LinearLayout container;

    /**
     * Read only once, when initView passes it to appInfoView.initView. Setting it later has no
     * effect on the view already built.
     */
    public ScreenContext bridgeCallback;

    public FooterView(Context context) {
        this(context,null);
    }

    public FooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds to the inner container rather than to this layout. Before initView has run, and for a
     * null child, the call is silently dropped.
     */
    @Override
    public void addView(View child) {
        if (container != null && child != null){
            container.addView(child);
        }
    }

    public void setFooterView(Integer... flag){
        setFooterView(null, flag);
    }

    /**
     * Each call first clears the container and hides loading, so a call replaces the footer
     * instead of adding to it. For example, setFooterView(banner, 4) clears, then adds noListView,
     * banner and appInfoView in that order.
     */
    public void setFooterView(ViewGroup view, Integer... flag){
        removeView();

        // Flags are handled in argument order and unknown values are ignored. Flag 1 adds no view
        // and only asks the listener to show loading.
        for (Integer i : flag) {
            if (i == 1){//로딩바
                if (null != loadingViewListener){
                    loadingViewListener.showLoadingView();
                }
            }else if (i == 3){//상품이 없습니다.
                addView(noListView);

            }else if (i == 2){ // 앱정보
                if (view != null){
                    // Added before appInfoView, so the extra view appears directly above the
                    // app-info block.
                    addView(view);// app info 영역 위에 다른 뷰 추가.
                }
                addView(appInfoView);

            }else if (i == 4){//상품이 없습니다. + 앱정보
                addView(noListView);

                if (view != null){
                    addView(view);// app info 영역 위에 다른 뷰 추가.
                }
                addView(appInfoView);
            }
        }
    }

    public void setOnLoadingViewListener(ScreenTagHost loadingViewListener) {
        this.loadingViewListener = loadingViewListener;
    }

    /**
     * With attachToRoot true, inflate returns this view, so findViewById searches the footer
     * layout just attached. Both child views are created once here and then re-added on later
     * setFooterView calls.
     */
    public void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(LayoutIds.view_footer, this, true);
        container = view.findViewById(ViewIds.layout_container);
        noListView = new FooterNoListView(getContext());
        appInfoView = new FooterAppInfoView(getContext());
        appInfoView.initView(bridgeCallback);
    }

    /**
     * An overload, not an override of ViewGroup.removeView(View). It empties only the inner
     * container and also hides the external loading view.
     */
    public void removeView(){
        if (container != null && container.getChildCount() > 0){
            container.removeAllViews();
        }

        if (null != loadingViewListener){
            loadingViewListener.hideLoadingView();
        }
    }

    public void setBridgeCallback(ScreenContext bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }
}
