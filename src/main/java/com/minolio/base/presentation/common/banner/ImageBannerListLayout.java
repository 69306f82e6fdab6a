/*
 * Pager of corner image banners with optional left and right arrows. Views are inflated lazily by
 * the first setData call, not by the constructor, so pager, bannerItems and the arrows stay null
 * until then. setData fills the data source, shows arrows only for two or more banners and
 * attaches the adapter.
 */
package com.minolio.base.presentation.common.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.CornrCmptTgtList;
import com.minolio.base.presentation.common.widget.CustomInfiniteViewPager;

import java.util.ArrayList;

import unnamed.BannerDataSource;
import unnamed.BannerListPagerAdapter;
import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.StringUtils;

/*** 코너 이미지형 배너모음*/
public class ImageBannerListLayout extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public BannerDataSource bannerItems;
    public BannerListPagerAdapter pagerAdapter;
    public CustomInfiniteViewPager pager;
    public ImageView prevArrow;
    public ImageView nextArrow;

    public ImageBannerListLayout(Context context) {
        this(context, null);
    }

    public ImageBannerListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Uses the context saved by the constructor; arrows start GONE until setData decides.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_banner_list, this);
        pager = view.findViewById(R.id.pager);
        bannerItems = new BannerDataSource(this.context);
        pagerAdapter = new BannerListPagerAdapter(bannerItems);

        prevArrow = view.findViewById(R.id.iv_allow_left);
        nextArrow = view.findViewById(R.id.iv_allow_right);
        prevArrow.setVisibility(GONE);
        nextArrow.setVisibility(GONE);
    }

    /**
     * ImgHeight, ImgWidth 값이 있으면 사용
     * 없으면 Default 값 사용(4.6)
     */
    public int calculateBannerHeight(BannerList bannerList) {
        // Example: width 720 and height 360 give ratio 2.0, so a 1080-pixel display gets height
        // 540; if either string is empty or converts to 0, ratio 4.6 gives 1080 / 4.6, truncated
        // to 234.
        int imgWidth = 0;
        int imgHeight = 0;
        if (!TextUtils.isEmpty(bannerList.getImgHeight()) && !TextUtils.isEmpty(bannerList.getImgWidth())) {
            imgWidth = StringUtils.convertToNumber(bannerList.getImgWidth());
            imgHeight = StringUtils.convertToNumber(bannerList.getImgHeight());
        }

        float ratio = (float) 4.6;
        if (imgWidth != 0 && imgHeight != 0) {
            ratio = ((float) imgWidth) / ((float) imgHeight);
        }
        return (int) (DisplayUtils.getDisplayWidth(getContext()) / ratio);
    }

    @Override
    public void onClick(View view) {
        // Moves one page back or forward from the current item; clicks from other views change
        // nothing.
        int prev = pager.getCurrentItem();

        int viewId = view.getId();
        if (viewId == R.id.iv_allow_left) {
            pager.setCurrentItem(prev - 1);
        } else if (viewId == R.id.iv_allow_right) {
            pager.setCurrentItem(prev + 1);
        }
    }

    public void setData(ArrayList<CornrCmptTgtList> bannerLists, String reactingDepth1) {
        if (null == pager) {
            initView(context);
        }

        setReactingDepth1(reactingDepth1);

        // A null list or one with at most one banner hides both arrows, as there is nothing to
        // page to.
        if (null == bannerLists || bannerLists.size() <= 1) {
            prevArrow.setVisibility(GONE);
            nextArrow.setVisibility(GONE);
        } else {
            prevArrow.setVisibility(VISIBLE);
            prevArrow.setOnClickListener(this);
            nextArrow.setVisibility(VISIBLE);
            nextArrow.setOnClickListener(this);
        }

        bannerItems.addItems(bannerLists);
        // The adapter is set on every call, not once in initView.
        pager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
    }

    public void setReactingDepth1(String reactingDepth1) {
        // Before the first setData the data source does not exist, so the value is dropped, not
        // stored.
        if (bannerItems != null) {
            bannerItems.setReactingDepth1(reactingDepth1);
        }
    }
}
