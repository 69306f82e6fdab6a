/*
 * Builds a banner row that holds an image, a title, a subtitle, an overlay and an ad icon. Every
 * constructor runs init, which wires a tap on the image to the callback stored at the time of the
 * tap and hides the ad icon until setAdvertise decides otherwise. Callers fill the row with setImg
 * or setImgNonClick, setTitle and setsubTitle, and setImageMode strips it down to the bare image.
 */
package com.minolio.base.presentation.malltemplate.small.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.common.banner.BannerLoader;
import com.minolio.base.presentation.common.widget.component.view.AdIconView;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.minolio.R;
import unnamed.ImageLoader;
import unnamed.LoadTag;

public class MarketingView extends RelativeLayout {

    public interface ClickCallback {
        void OnClick();
    }

    public Context context = null;
    public ImageView imageView;
    public ClickCallback callback = null;

    /**
     * Arbitrary payload stored by setItem and returned by getItem; nothing else in this class
     * reads it.
     */
    public Object item = null;

    public AdIconView adIconView = null;

    public MarketingView(Context context) {
        super(context);
        init(context);
    }

    public MarketingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching and then added on the next line, so the child
        // views looked up below belong to this layout.
        View view = inflater.inflate(R.layout.view_common_marketing_view, this, false);
        addView(view);

        imageView = findViewById(R.id.sdImage);
        // The listener reads the callback field only when a tap happens, so setCallBack works
        // whether it is called before or after init.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null) {
                    callback.OnClick();
                }
            }
        });

        adIconView = findViewById(R.id.vAdIcon);
        // The icon starts hidden, and only setAdvertise shows it again. The null check lets a
        // layout without this view still work.
        if (adIconView != null) {
            adIconView.setVisibility(GONE);
        }

    }

    public Object getItem() {
        return item;
    }

    /**
     * Formats the current time as year.month.day.hour:minute, using the default locale and time
     * zone.
     */
    public String getTime() {
        String strCurTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd.HH:mm");
        long mNow = System.currentTimeMillis();
        Date mReDate = new Date(mNow);

        strCurTime = formatter.format(mReDate);

        return strCurTime;
    }

    /**
     * There are three outcomes. An advertYn of exactly "Y" shows the icon with the single-line
     * advertise label. Otherwise, a non-empty account id together with a non-empty bid id shows
     * the icon without setting its text. Anything else hides the icon.
     */
    public void setAdvertise(BannerList list) {
        if (adIconView != null) {
            if (!TextUtils.isEmpty(list.getAdvertYn()) && list.getAdvertYn().equals("Y")) {
                adIconView.setVisibility(VISIBLE);
                adIconView.setData(SsgApplication.getContext().getString(R.string.account_advertise_box_banner_singleline));
            } else if (!TextUtils.isEmpty(list.getAdvertAcctId()) && !TextUtils.isEmpty(list.getAdvertBidId())) {
                adIconView.setVisibility(VISIBLE);
            } else {
                adIconView.setVisibility(GONE);
            }
        }
    }

    public void setCallBack(ClickCallback callback) {
        this.callback = callback;
    }

    /**
     * A later setTitle or setsubTitle with text shows that line again, but the overlay stays
     * hidden.
     */
    public void setImageMode() {
        setTitleVisible(View.GONE);
        setsubTitleVisible(View.GONE);

        View vOverlay = findViewById(R.id.vOverlay);
        vOverlay.setVisibility(View.GONE);
    }

    public void setImg(String url) {
        LoadTag tag = new LoadTag(getClass(), "MarketingView");
        ImageLoader.loadImage(tag, 200, imageView, url, R.drawable.e_a_ico_noimage06);
    }

    /**
     * Loads the banner in the same way as setImg(BannerList), with the loader's click event turned
     * off.
     */
    public void setImgNonClick(BannerList url) {
        LoadTag tag = new LoadTag(getClass(), "MarketingView");
        BannerLoader.setBannerUsingGlide(tag, imageView, url, url, 200, new BannerLoader.BannerLoadOptions()
                .setNoImage(R.drawable.e_a_ico_noimage06)
                .isClickEventEnabled(false), false);
    }

    public void setItem(Object item) {
        this.item = item;
    }

    /**
     * The title is hidden first, so a null or empty string leaves it hidden. Only non-empty text
     * shows and fills it.
     */
    public void setTitle(String info) {
        setTitleVisible(View.GONE);
        if (!TextUtils.isEmpty(info)) {
            setTitleVisible(View.VISIBLE);
            TextView textView = findViewById(R.id.tvTitle);
            textView.setText(info);
        }
    }

    public void setTitleVisible(int visibility) {
        TextView textView = findViewById(R.id.tvTitle);
        textView.setVisibility(visibility);
    }

    /**
     * Applies the same hide-then-show rule as setTitle to the subtitle view.
     */
    public void setsubTitle(String info) {
        setsubTitleVisible(View.GONE);
        if (!TextUtils.isEmpty(info)) {
            setsubTitleVisible(View.VISIBLE);
            TextView textView = findViewById(R.id.tvSubTxt);
            textView.setText(info);
        }
    }

    public void setsubTitleVisible(int visibility) {
        TextView textView = findViewById(R.id.tvSubTxt);
        textView.setVisibility(visibility);
    }

    public void setImg(BannerList ri) {
        LoadTag tag = new LoadTag(getClass(), "MarketingView");
        BannerLoader.setBannerUsingGlide(tag, imageView, ri, ri, 200,
                new BannerLoader.BannerLoadOptions()
                        .setNoImage(R.drawable.e_a_ico_noimage06), false);
    }
}
