/*
 * A header view that shows a short hashtag title above a sort spinner. bindSortList fills the
 * spinner from the theme's sort list and resets it to the first entry. It then builds the title
 * from the selected keyword, else from the banner title, else just "#". When the user picks an
 * entry, onItemSelected logs the sort name and passes the sort code to the SortListener set
 * through setListener, but only if one is set.
 */
package com.minolio.base.presentation.gift.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.gift.GiftBanner;
import com.minolio.base.data.entity.gift.theme.GiftThemeAll;
import com.minolio.base.presentation.common.filter.view.DynamicSpinner;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import kr.co.minolio.R;
import unnamed.MallManager;
import unnamed.SortListAdapter;
import unnamed.SortCallback;

public class GiftThemeDetailSortView extends ConstraintLayout implements AdapterView.OnItemSelectedListener {

    public interface SortListener{
        void Sort(String sortCd);
    }

    public TextView titleView;
    public DynamicSpinner sortSpinner;
    public SortListAdapter<SortList> sortAdapter;
    public SortListener listener;

    public GiftThemeDetailSortView(Context context) {
        this(context, null);
    }

    public GiftThemeDetailSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftThemeDetailSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so the child views and the adapter exist after
        // any constructor returns.
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot true the layout's children become children of this view, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.gift_theme_detail_sort_holder, this, true);
        titleView = (TextView) findViewById(R.id.gift_theme_detail_sort_title);
        sortSpinner = (DynamicSpinner) findViewById(R.id.gift_theme_detail_spinner);

        // The adapter starts empty and gets items only from bindSortList.
        sortAdapter = new SortListAdapter<>(context, new ArrayList<>());
        sortSpinner.setAdapter(sortAdapter);
    }

    public void bindSortList(GiftThemeAll giftThemeAll, GiftBanner banner, SortCallback sortCallback) {
        // Items are replaced only for a non-empty list; a null or empty list keeps the previous
        // items and selection.
        if(giftThemeAll != null && giftThemeAll.getSortList() != null && giftThemeAll.getSortList().size() > 0){
            sortAdapter.setItems(giftThemeAll.getSortList());
            // The listener is removed while the selection is reset to the first entry and set
            // again afterwards, so later selections reach onItemSelected, where the sort code is
            // sent on.
            sortSpinner.setOnItemSelectedListener(null);
            sortSpinner.setSelection(0, false);
            sortSpinner.setOnItemSelectedListener(this);
        }

        /*선택된 키워드, 배너 제목 순으로 6자까지 타이틀에 표시한다.*/
        if(giftThemeAll != null && !TextUtils.isEmpty(giftThemeAll.getSelectedGiftSvcKeyword())){
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            // The keyword is measured after its "#" characters are stripped; for "#winter gifts",
            // "winter gifts" has 12 characters, so the title becomes "#winter...".
            if(giftThemeAll.getSelectedGiftSvcKeyword().replace("#","").length() > 6){
                sb.append(giftThemeAll.getSelectedGiftSvcKeyword().replace("#","").substring(0, 6));
                sb.append("...");
            }else {
                sb.append(giftThemeAll.getSelectedGiftSvcKeyword().replace("#",""));
            }
            titleView.setText(sb.toString());

        }else if( banner != null && !TextUtils.isEmpty(banner.getTitle())){
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            // The banner title is used as is, with no "#" stripped; "Holiday sale" gives
            // "#Holida...".
            if(banner.getTitle().length() > 6){
                sb.append(banner.getTitle().substring(0, 6));
                sb.append("...");
            }else{
                sb.append(banner.getTitle());
            }
            titleView.setText(sb.toString());
        }else{
            // With neither a keyword nor a banner title, the title is just "#".
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            titleView.setText(sb.toString());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        if (listener != null) {
            // The item at pos is cast to SortList, and its name fills the %s in the concatenated
            // log message.
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), String.format("선물하기_추천_레이어" + "|" + "네비게이션" + "|" + "소팅_선택|%s",((SortList) adapterView.getAdapter().getItem(pos)).getSortNm()));
            listener.Sort(((SortList) adapterView.getAdapter().getItem(pos)).getSortCd());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }
}
