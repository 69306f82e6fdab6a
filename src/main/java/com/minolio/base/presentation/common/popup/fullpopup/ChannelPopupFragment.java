/*
 * Shows a full-screen channel promotion popup built from a ChannelPopupItem. newInstance packs the
 * item's cookie name, image path and link into the arguments; onCreate unpacks them and posts
 * CREATE_POPUP on the EventBus; onCreateView wires the views and loads the image. Each of the
 * three click targets removes the popup. The image also opens the link in the shared web view, and
 * the don't-see button first records the end of today both as a stored time and as a cookie.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.presentation.BaseFragment;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import unnamed.SsgPrefs;
import unnamed.AppConstants;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.ImageLoader;
import unnamed.LoadTag;
import unnamed.SyncManager;
import unnamed.WebViewManager;

public class ChannelPopupFragment extends BaseFragment implements View.OnClickListener {

    public ImageView promotionImage;
    public String cookieName;
    public String linkUrl;
    public String imageUrl;

    /**
     * The image path goes under CHNNL_URL and the link under CHNNL_LINK, and onCreate reads back
     * these exact keys.
     */
    public static ChannelPopupFragment newInstance(DisplayMall displayMall, @NotNull ChannelPopupItem item) {
        ChannelPopupFragment instance =  new ChannelPopupFragment();
        Bundle args = createBundle(displayMall);
        args.putString("CHNNL_COOKIE_NAME", item.getCookieNm());
        args.putString("CHNNL_URL",         item.getImgFileNm());
        args.putString("CHNNL_LINK",        item.getLnkdUrl());
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments there is nothing to show, so the fragment asks to be removed and
        // returns before the CREATE_POPUP event is posted.
        if (args == null) {
            FragmentUtils.remove(getActivity(), getTag());
            return;
        }

        cookieName = args.getString("CHNNL_COOKIE_NAME");
        imageUrl   = args.getString("CHNNL_URL");
        linkUrl    = args.getString("CHNNL_LINK");

        if (!linkUrl.contains("http://") && !linkUrl.contains("https://")) {
            linkUrl = "http://" + linkUrl;
        }

        EventBus.get().send("CREATE_POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_popup, container, false);
        // Setting a null listener still marks the root clickable, so touches on empty areas are
        // consumed here instead of reaching views beneath the popup.
        view.setOnClickListener(null);
        initView(view);
        // Must follow initView, which assigns promotionImage as the image target.
        loadPromotionImage();
        return view;
    }

    public final void initView(View view) {
        // touch 시 backgrnd 클릭됨 방지
        view.findViewById(R.id.bottom_bar_layout).setOnClickListener(null);
        promotionImage = view.findViewById(R.id.iv_promotion_bg_img);
        promotionImage.setOnClickListener(this);
        view.findViewById(R.id.txt_dont_see).setOnClickListener(this);
        view.findViewById(R.id.txt_close).setOnClickListener(this);
    }

    public final void loadPromotionImage() {
        ImageLoader.loadImage(new LoadTag(this.getClass(), "initData"),200,promotionImage,imageUrl);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_close) {
            FragmentUtils.remove(getActivity(), getTag());
        } else if (id == R.id.iv_promotion_bg_img) {
            WebViewManager.get().loadUrl(linkUrl);
            FragmentUtils.remove(getActivity(), getTag());

        } else if (id == R.id.txt_dont_see ) {
            try {
                // For a cookie name such as chnnl, this builds chnnl=Y; Path=/; Domain=<global
                // domain>; Expires=<tonight 23:59:59 in GMT>; before passing it to SyncManager.
                StringBuilder cookiesVal = new StringBuilder(cookieName + "=Y; Path=/; ");
                Date now = new Date(System.currentTimeMillis());
                // Keeps the local year, month and day of now and sets the time to 23:59:59. A tap
                // at 14:05, for example, yields the last second of the same day, which serves both
                // the stored time and the cookie expiry.
                Date tdCls = new Date(now.getYear(), now.getMonth(), now.getDate(), 23, 59, 59);
                SsgPrefs.setTimeInvisibleChnnlPopup(tdCls.getTime());
                cookiesVal.append("Domain=").append(AppConstants.SSG_GLOBAL_DOMAIN).append("; ");
                cookiesVal.append("Expires=").append(tdCls.toGMTString()).append("; ");
                SyncManager.setCookie(AppConstants.SSG_GLOBAL_DOMAIN, cookiesVal.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentUtils.remove(getActivity(), getTag());
        }
    }
}
