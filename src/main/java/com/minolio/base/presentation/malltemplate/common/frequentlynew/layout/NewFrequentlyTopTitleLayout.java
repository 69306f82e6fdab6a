/*
 * Shows the title row above the frequently-bought list, made of a title text and an "all" button.
 * A click on the button is forwarded to AllCtgViewListener.onGoAllCtgView. setTitle switches
 * between the default title and a title formatted with the chosen category's name.
 * checkDensityChange applies the start and end margins from MarginHelper. initView sets the
 * default title and the margins once, at construction.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew.layout;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.DispCtgList;

import unnamed.AllCtgViewListener;
import unnamed.MarginHelper;
import unnamed.StringUtils2;
import kr.co.minolio.R;

public class NewFrequentlyTopTitleLayout extends LinearLayout {

	public final String className = getClass().getSimpleName();
	public TextView titleText;
	public AllCtgViewListener listener;
	public View btnAll;

	public NewFrequentlyTopTitleLayout(Context context, AllCtgViewListener listener) {
		super(context);
		this.listener = listener;
		initView(context);
	}

	public void initView(Context context) {


		View rootView = LayoutInflater.from(context).inflate(R.layout.list_item_frequently_top_title, this);
		titleText = rootView.findViewById(R.id.title);
		btnAll = rootView.findViewById(R.id.btnAll);

		// 전체 버튼
		btnAll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// If no listener was supplied, the click is ignored.
				if (listener != null) {
					listener.onGoAllCtgView();
				}
			}
		});


		// 기본 타이틀
		Spanned title = StringUtils2.fromHtml(getContext().getString(R.string.frequently_title));
		titleText.setText(title);

		//현재 Density 에 따라서 Margin 변경
		checkDensityChange();
	}

	//현재 Density 에 따라서 Margin 변경
	public void checkDensityChange() {
		// This guard covers a call made before initView has assigned the title view.
		if(titleText == null) {
			return;
		}

		int startMargin = MarginHelper.instance(getContext()).getStartMargin();
		int endMargin = MarginHelper.instance(getContext()).getEndMargin();

		// 왼쪽 Margin
		RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)titleText.getLayoutParams();
		titleParams.leftMargin = startMargin;
		// Setting the params back requests a new layout; changing the margin field alone would not
		// redraw the view.
		titleText.setLayoutParams(titleParams);

		// 오른쪽 Margin
		RelativeLayout.LayoutParams allParams = (RelativeLayout.LayoutParams)btnAll.getLayoutParams();
		allParams.rightMargin = endMargin;
		btnAll.setLayoutParams(allParams);

	}


	public void setTitle(DispCtgList dispCtg) {
		if (dispCtg == null || getContext() == null) {
			return;
		}

		// "all_id" is the id NewFrequentlyScrollCtgLayout gives its leading entry, and the id must
		// be non-null here.
		if (dispCtg.getDispCtgId().equals("all_id")) {
			Spanned title = StringUtils2.fromHtml(getContext().getString(R.string.frequently_title));
			titleText.setText(title);

		} else {
			// The category name is substituted into the frequently_title_02 resource string, and
			// the result is then parsed as HTML before it is shown.
			Spanned title = StringUtils2.fromHtml(String.format(getContext().getString(R.string.frequently_title_02), dispCtg.getDispCtgNm()));
			titleText.setText(title);
		}
	}

}
