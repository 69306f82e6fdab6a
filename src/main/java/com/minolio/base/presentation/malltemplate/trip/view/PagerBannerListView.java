/*
 * Custom view showing a list of banners in a ViewPager whose host is sized to the first banner's
 * aspect ratio. Construction inflates the layout into this view, binds the top and bottom spacers,
 * pager and host, and attaches a fresh adapter with a 10 dp page margin. setData then feeds that
 * adapter.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.PagerBannerAdapter;

public class PagerBannerListView extends ConstraintLayout {
    public View topSpace;
    public View bottomSpace;
    public ViewPager pagerBanner;
    public View pagerHost;
    public PagerBannerAdapter adapter;

    public PagerBannerListView(Context context) {
        this(context, null);
    }

    public PagerBannerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerBannerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView();
    }

    // 상단 여백 설정
    public void setTopSpace(int dpHeight) {
        // Converts dp to pixels and writes the result into the spacer's existing layout params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topSpace.getLayoutParams();
        params.height = DisplayUtils.dpToPx(getContext(), dpHeight);
    }

    // 하단 여백 설정
    public void setBottomSpace(int dpHeight) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomSpace.getLayoutParams();
        params.height = DisplayUtils.dpToPx(getContext(), dpHeight);
    }

    // 리스트 설정
    public void setData(ArrayList<BannerList> list) {
        // A null or empty list returns before anything changes, so the adapter keeps its previous
        // banners.
        if (list == null || list.size() <= 0) return;

        ConstraintLayout.LayoutParams pagerHostLayoutParams = (ConstraintLayout.LayoutParams) pagerHost.getLayoutParams();

        String bannerFirstWidth = list.get(0).getImgWidth();
        String bannerFirstHeight = list.get(0).getImgHeight();

        // Only the first banner decides the ratio, e.g. 750 by 175 gives about 4.2857, stored as
        // the host's width:height dimension ratio string.
        float firstBannerRatio = computeRatio(bannerFirstWidth, bannerFirstHeight);
        pagerHostLayoutParams.dimensionRatio = String.valueOf(firstBannerRatio);

        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public final float computeRatio(String width, String height) {
        // Falls back to 4.29 when either side is empty or exactly "0"; other non-numeric text
        // makes parseFloat throw.
        float rtn = 4.29f;
        if (TextUtils.isEmpty(width) || "0".equals(width) || TextUtils.isEmpty(height) || "0".equals(height)) {
            return rtn;
        }

        return Float.parseFloat(width) / Float.parseFloat(height);
    }

    public final void inflateView() {
        setView(LayoutInflater.from(getContext()).inflate(R.layout.view_pager_banner_list, this, true));
    }

    private void setView(View contentView) {
        bindViews(contentView);

        pagerBanner.setPageMargin(DisplayUtils.dpToPx(getContext(), 10));
        adapter = new PagerBannerAdapter(getContext());
        pagerBanner.setAdapter(adapter);
    }

    public final void bindViews(View contentView) {
        topSpace = contentView.findViewById(R.id.space_top);
        bottomSpace = contentView.findViewById(R.id.space_bottom);
        pagerBanner = (ViewPager) contentView.findViewById(R.id.pager_banner);
        pagerHost = contentView.findViewById(R.id.pager_host);
    }
}
