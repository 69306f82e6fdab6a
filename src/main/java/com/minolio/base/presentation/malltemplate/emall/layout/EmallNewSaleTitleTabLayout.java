/*
 * Renders a section header for the new-sale list: a banner image, a title and description, an
 * optional info popup, and either a link row or a swipe tab strip. setTitleTab drives everything.
 * It records the group id and name, hides all optional parts, and fills the text and banner. It
 * then shows the popup trigger, the link or the tabs according to the item. Popup visibility
 * changes are also passed to a PopupListener, and tab items go through a ListTabFactory created on
 * first use.
 */
package com.minolio.base.presentation.malltemplate.emall.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.emall.EmallNewSaleItem;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.AccessibilityChecker;
import unnamed.AnalyticsTracker;
import unnamed.GiftListener;
import unnamed.ImageLoader;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.ListTabFactory;
import unnamed.LoadTag;
import unnamed.ScrollAnimCallback;
import unnamed.WebViewManager;

public class EmallNewSaleTitleTabLayout extends LinearLayout implements ScrollAnimCallback {

    public LinearLayout linkLayout;

    public SimpleDraweeView titleImage; //타이틀 이미지
    public TextView titleText; //타이틀 텍스트
    public TextView titleDescText; //타이틀 설명 텍스트
    public ImageView infoIcon; //정보 아이콘

    public Space spacer;

    public ConstraintLayout popupLayout; // 정보 팝업 레이아웃
    public ImageView popupCloseIcon;

    public CommonSwipeTabLayout tabLayout; //탭 레이아웃
    public ListTabFactory tabAdapter; //tab factory
    public PopupListener popupListener;

    /**
     * Read back through getGroupId and getGroupName; they stay 0 and null until setTitleTab runs.
     */
    public int groupId = 0;
    public String groupName = null;

    public interface PopupListener {
        void onShow(boolean isShow);
    }

    public EmallNewSaleTitleTabLayout(Context context) {
        this(context, null);
    }

    public EmallNewSaleTitleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmallNewSaleTitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.emall_new_sale_list_item_common_title, this, true);
        bindViews(view);
    }


    /**
     * Notifies the listener before making the popup visible; hidePopup follows the same order when
     * hiding it.
     */
    private void showPopup(View v) {
        if (popupListener != null)
            popupListener.onShow(true);

        popupLayout.setVisibility(View.VISIBLE);
    }

    private void hidePopup(View v) {
        if (popupListener != null)
            popupListener.onShow(false);

        popupLayout.setVisibility(View.GONE);
    }


    /**
     * 링크 URL을 열고 클릭 이벤트를 전송한다.<br>
     *
     * @param e {@link EmallNewSaleItem}
     * @param v {@link View}
     */
    public static void openLink(EmallNewSaleItem e, View v) {
        // Changes the item itself: the fixed prefix is set before sending, so the click event
        // carries it.
        WebViewManager.get().loadUrl(e.getLinkUrl());
        e.setReactingPrefix("세일중|마감세일|매장바로가기_클릭");
        AnalyticsTracker.sendClickEvent(e);
    }

    public final void bindViews(View root) {

        linkLayout = root.findViewById(R.id.ll_link_layout);

        titleImage = root.findViewById(R.id.sb_title_img);

        titleText = root.findViewById(R.id.tv_title);
        titleDescText = root.findViewById(R.id.tv_title_desc);
        infoIcon = root.findViewById(R.id.iv_info_icon);

        spacer = root.findViewById(R.id.space_20dp);

        popupLayout = root.findViewById(R.id.cl_popup_layout);
        popupCloseIcon = root.findViewById(R.id.iv_popup_close);

        tabLayout = root.findViewById(R.id.tab_layout);
        tabLayout.setToTextMode();
        tabLayout.setCenterScrollableTabClickListener(this);

        // tabAdapter is still null at this point; setTitleTab creates the factory and sets it
        // again.
        tabLayout.setAdapter(tabAdapter);
    }

    @Override
    public void onScrollAnimFinished() {
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public CommonSwipeTabLayout getSwipeTabLayout() {
        return tabLayout;
    }

    public void setPopupWindowListener(PopupListener listener) {
        popupListener = listener;
    }


    /**
     * 데이터 세팅후 뷰 설정을 한다.<br>
     * 타이틀, 배너 이미지를 세팅한다.<br>
     * 팝업영역 기본세팅, 클릭이벤트를 부여한다.<br>
     * 데이터 타입에 따라 이동 링크 또는 tab 정보를 세팅한다.<br>
     *
     * @param name groupName
     * @param id groupId
     * @param e {@link EmallNewSaleItem}
     * @param tabData tab 데이터
     * @param listener tab factory에 전달할 listener
     */
    public void setTitleTab(String name, int id, EmallNewSaleItem e, ArrayList<ListItem> tabData, GiftListener listener) {

        groupName = name;
        groupId = id;

        //초기상태로 모두 안보이게 처리
        spacer.setVisibility(View.GONE);
        linkLayout.setVisibility(View.GONE);
        infoIcon.setVisibility(View.GONE);
        popupLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        titleText.setText(e.getTitle());
        titleDescText.setText(e.getTitleDesc());

        //banner set
        {
            String url = e.getBanrImgUrl();
            // The banner URL serves as both the view tag and the accessibility description before
            // the image load starts.
            titleImage.setTag(url);

            //에시빌리티 처리
            AccessibilityChecker.setContentDescription(titleImage, url);

            LoadTag tag = new LoadTag(EmallNewSaleTitleTabLayout.this.getClass(), "");
            ImageLoader.loadImage(tag, 200, titleImage, url, null);
        }

        //info icon set
        {
            // Click handlers are attached only when the icon is shown; the popup itself stays
            // hidden until the icon is tapped.
            if (e.isInfoIcon()) {

                infoIcon.setVisibility(View.VISIBLE);
                infoIcon.setOnClickListener(v -> showPopup(v));
                popupCloseIcon.setOnClickListener(v -> hidePopup(v));
            }
        }

        // title tab set
        {
            // getDataType must be non-null, since equals is called on it.
            if (e.getDataType().equals("limit")) {
               /*
                * tab 영역 대신 이동 링크를 보인다.
                * 1. spacer 보이기(탭과 title 사이간격 넓히기)
                * 2. 이동링크 표시
                * */
                spacer.setVisibility(View.VISIBLE);

                linkLayout.setVisibility(View.VISIBLE);
                linkLayout.setTag(e.getLinkUrl());
                // The lambda captures e, so a click opens the link of the item most recently set
                // on this header.
                linkLayout.setOnClickListener(v -> openLink(e, v));

            } else {
                tabLayout.setVisibility(View.VISIBLE);

                // With null tabData the strip is still shown but keeps its earlier items.
                if (tabLayout != null && tabData != null) {

                    // The factory is made once, with the first listener passed in; later calls
                    // reuse it, so a different listener given later does not reach it.
                    if (tabAdapter == null) {
                        tabAdapter = new ListTabFactory(listener);
                        tabLayout.setAdapter(tabAdapter);
                    }
                    tabLayout.setItems(tabData);
                }
            }
        }
    }

}
