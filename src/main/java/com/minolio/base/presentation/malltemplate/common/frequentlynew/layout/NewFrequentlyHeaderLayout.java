/*
 * Builds the header row of the frequently-bought screen from an inflated layout holding a terms
 * banner, a top banner and a separator line. The constructor inflates the layout at once, so the
 * view fields are set before setTermsBanner runs. setTermsBanner then shows either the terms
 * banner or the separator line, never both.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.presentation.common.banner.BannerLoader;

import com.minolio.base.data.entity.BannerList;
import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.LoadTag;
import unnamed.Logger;

/**
 * 
 *	자주구매 상단 헤더 레이아웃 (약관 배너)
 * 
 */
public class NewFrequentlyHeaderLayout extends LinearLayout {
	
	
	public final String className = getClass().getSimpleName();
	public DisplayMall listener = null;
	public SimpleDraweeView termsBanner;
	public SimpleDraweeView topBanner;
	public View dummyLine;
	
	public NewFrequentlyHeaderLayout(Context context, DisplayMall listener) {
		super(context);
		this.listener = listener;
		initViews(context);
	}

	public void initViews(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_frequently_header, this);

		termsBanner = (SimpleDraweeView)rootView.findViewById(R.id.terms_banner);
		topBanner = (SimpleDraweeView)rootView.findViewById(R.id.top_banner);
		dummyLine = rootView.findViewById(R.id.dummy_line);

	}


	public void setTermsBanner(ReactingData mallTemplate, BannerList termsInfo) {
		// A missing terms record and a record with an empty image file name are treated alike: the
		// banner is hidden and the separator line takes its place.
		if (termsInfo == null || TextUtils.isEmpty(termsInfo.getImgFileNm())) {
			Logger.d(className, "setTermsBanner()  Empty");
			termsBanner.setVisibility(View.GONE);
			dummyLine.setVisibility(View.VISIBLE);
			return;
		}

		Logger.d(className, "setTermsBanner()  OK");
		termsBanner.setVisibility(View.VISIBLE);
		dummyLine.setVisibility(View.GONE);

		// The width and height come from the banner record and the ratio is fixed at 4.612;
		// BannerLoader decides how these three values are combined when sizing the image.
		BannerLoader.BannerLoadOptions options = new BannerLoader.BannerLoadOptions()
		.setImageWidth(termsInfo.getImgWidth())
		.setImageHeight(termsInfo.getImgHeight())
		.setImageRatio(4.612f);

		// The LoadTag records the class and method that started the load, and the request is
		// handed to BannerLoader for Fresco.
		BannerLoader.setBannerUsingFresco(new LoadTag(getClass(), "setTermsBanner"), termsBanner, mallTemplate, termsInfo, 200, options);
	}

}
