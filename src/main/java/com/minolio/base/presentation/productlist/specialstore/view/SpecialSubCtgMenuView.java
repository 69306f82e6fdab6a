/*
 * Inflates a brand store top menu bar into this LinearLayout and exposes setters that fill it.
 * These cover the brand logo or name, menu and back visibility, icon tint mode, background colour,
 * and the clip, share and search buttons. Menu, brand and back clicks go through onClick to a
 * CategoryMenuListener or to back navigation. setClipShare gives clip, share and search their own
 * listeners; each logs a reacting event before notifying the SearchListener. menuImageMode is
 * shared state: setMenuImage stores it, and onClick and changeMenuImage read it to choose a white
 * or black tint.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreSub;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;

import unnamed.BridgeCallback;
import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.ImageLoader;
import unnamed.LikeUtils;
import unnamed.LoadTag;
import unnamed.OptionReacting;
import unnamed.ReactingLogger;
import unnamed.SearchListener;
import unnamed.ShareHelper;

public class SpecialSubCtgMenuView extends LinearLayout implements View.OnClickListener {

    // Constraint Layout
    public ConstraintLayout rootLayout;

    // Screen
    public CategoryMenuListener mCtgMenuListener;
    public ImageView brandImage;
    public TextView brandName;
    public String menuImageMode = "BLACK";
    public ImageView menuButton;
    public View backButton;

    public LikeInfo clipInfo;
    public BridgeCallback likeHandler;
    public View bottomLine;
    public LikeButton clipButton;
    public ImageView shareButton;

    public ImageView searchButton;

    public SearchListener searchClickListener;
    public DisplayMall tabState;
    public SpecialSubCtgMenuView(Context context) {
        this(context, null);
    }

    public SpecialSubCtgMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialSubCtgMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Header를 먼저 생성한다.
        View header = LayoutInflater.from(context).inflate(R.layout.view_brandstore_menu_bar, this, true);

        // The inflated layout must contain every id that bindViews looks up. A missing clickable
        // view comes back null, and the setOnClickListener call on it throws a
        // NullPointerException.
        bindViews(header);
    }

    public final void bindViews(View v) {

        rootLayout = v.findViewById(R.id.cl_root);

        // Screen Area
        brandImage = v.findViewById(R.id.iv_brand_image);
        // Brand image, brand name, menu and back all route to this view's onClick. Clip, share and
        // search get their listeners later in setClipShare.
        brandImage.setOnClickListener(this);

        brandName = v.findViewById(R.id.tv_brand_name);
        brandName.setOnClickListener(this);

        menuButton = v.findViewById(R.id.iv_menu);
        menuButton.setOnClickListener(this);

        backButton = v.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        // Bottom
        bottomLine = v.findViewById(R.id.bottom_line);

        // Top
        searchButton = v.findViewById(R.id.btn_search);
        clipButton = v.findViewById(R.id.btn_clip);
        shareButton = v.findViewById(R.id.btn_share);
    }

    private void handleSearchClick(OptionReacting optionReacting, View view) {
        // The click is logged even when no search listener is set; the listener call itself is
        // optional.
        ReactingLogger.sendReacting(optionReacting.getReactingDepth1(), optionReacting.getReactingDepth2(), "검색_클릭");

        if (searchClickListener != null)
            searchClickListener.onSpecialStoreSearchClicked();
    }

    /**
     * Restores the menu icon. Only "WHITE" gives a white tint; any other mode tints black.
     */
    public void changeMenuImage() {
        // Together with onClick, this forms a pair: onClick swaps in the cancel icon when the
        // category menu opens, and this puts the menu icon back.
        menuButton.setImageResource(R.drawable.blo_all_ic_menu_black);

        if(!menuImageMode.equals("WHITE")) {
            menuButton.setColorFilter(0xFF000000);
        } else {
            menuButton.setColorFilter(0xFFFFFFFF);
        }
    }

    @Override
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == R.id.iv_menu) {
            // The menu opens only when the tag is absent or false, so a true tag suppresses it. If
            // a tag is set, it must be a Boolean, or the cast throws ClassCastException.
            if (v.getTag() == null || (boolean) v.getTag() == false) {
                // Without a listener, the icon is not switched to the cancel image either, so the
                // button shows no change.
                if (mCtgMenuListener != null) {
                    menuButton.setImageResource(R.drawable.blo_all_ic_cancle_black);

                    if(menuImageMode.equals("WHITE")) {
                        menuButton.setColorFilter(0xFFFFFFFF);
                    } else {
                        menuButton.setColorFilter(0xFF000000);
                    }

                    // Passes rootLayout as the header, so the listener can position its menu
                    // relative to the whole bar.
                    mCtgMenuListener.OnCategoryMenuClick(SpecialSubCtgMenuView.this, rootLayout);
                }
            }
        } else if (vid == R.id.iv_brand_image || vid == R.id.tv_brand_name) {
            if(mCtgMenuListener != null) mCtgMenuListener.OnMainSpecialStoreMove(v);
        } else if (vid == R.id.iv_back) {
            // Back navigation goes through the application's static activity context, not this
            // view's own context.
            FragmentUtils.back(SsgApplication.sActivityContext);
        }
    }

    public void setBrandTopImg(String img, String title) {
        // A null or empty image URL falls back to the text name. Exactly one of the image and the
        // name is left visible.
        if (!TextUtils.isEmpty(img)) {
            brandImage.setVisibility(View.VISIBLE);
            brandName.setVisibility(View.GONE);
            ImageLoader.loadImage(new LoadTag(this.getClass(), "setBrandTopImg"), 700, brandImage, img);
        } else {
            brandName.setVisibility(View.VISIBLE);
            brandImage.setVisibility(View.GONE);
            brandName.setText(title);
        }
    }

    public void setClipShare(SpecialStoreSub store, DisplayMall tabState, BridgeCallback likeHandler, OptionReacting optionReacting) {
        // tabState and likeHandler are stored before the null check. A null store still updates
        // them but leaves the buttons, and clipInfo, unchanged.
        this.tabState = tabState;
        this.likeHandler = likeHandler;
        if (store == null) return;

        clipInfo = store.getClipInfo();

        LikeUtils.updateLikeStatus(store.getClipInfo());
        // setting clip
        LikeInfo clip = store.getClipInfo();
        clipButton.setVisibility(VISIBLE);
        // The clip button is made visible and given the current like state of the store's clip
        // info.
        LikeUtils.updateLikeStatus(clip, clipButton);

        clipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ReactingLogger.sendReacting(optionReacting.getReactingDepth1(), optionReacting.getReactingDepth2(), "매장_클립", store.getSpcshopNm());
                // The handler is read from the field at click time, not from the parameter, so it
                // is whatever the latest setClipShare call stored.
                LikeUtils.onLikeClick(clip, optionReacting, SpecialSubCtgMenuView.this.likeHandler, clipButton);
                if (searchClickListener != null) searchClickListener.onSpecialStoreClipClicked();
            }
        });

        // setting share
        shareButton.setVisibility(VISIBLE);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ReactingLogger.sendReacting(optionReacting.getReactingDepth1(), optionReacting.getReactingDepth2(), "매장_공유하기", store.getSpcshopNm());

                ShareHelper.share(store, SpecialSubCtgMenuView.this.likeHandler);
                if (searchClickListener != null)
                    searchClickListener.onSpecialStoreShareClicked();
            }
        });
        // Search is hidden for an advertising mall tab or when the shop division code is "01";
        // otherwise it is shown and wired. tabState must be non-null whenever store is non-null,
        // or this throws a NullPointerException.
        if (tabState.isAdvertMallTab()
                || TextUtils.equals(store.getSpcshopDivCd(), "01")) {
            searchButton.setVisibility(GONE);
        } else {
            searchButton.setVisibility(VISIBLE);
            searchButton.setOnClickListener(v -> handleSearchClick(optionReacting, v));
        }
    }

    public void setCtgMenuListener(CategoryMenuListener listener){
        mCtgMenuListener = listener;
    }

    public void setMenuColor(OptionColor optionColor) {
        if (optionColor == null) return;

        // The menu colour is a hex string without the leading '#'; for example, "FF0000" becomes
        // "#FF0000". Color.parseColor throws IllegalArgumentException on text it cannot parse.
        if(!TextUtils.isEmpty(optionColor.getMenu()))
            rootLayout.setBackgroundColor(Color.parseColor("#" + optionColor.getMenu()));

    }

    /**
     * img must be non-null, since equals is called on it. "WHITE" tints every icon white; any
     * other value tints them black and gives the clip button the "CLEAR" tint.
     */
    public void setMenuImage(String img) {
        menuImageMode = img;
        menuButton.setImageResource(R.drawable.blo_all_ic_menu_black);
        if(img.equals("WHITE")) {
            menuButton.setColorFilter(0xFFFFFFFF);
            clipButton.setButtonTint("WHITE");
            shareButton.setColorFilter(0xFFFFFFFF);
            searchButton.setColorFilter(0xFFFFFFFF);
        } else {
            menuButton.setColorFilter(0xFF000000);
            clipButton.setButtonTint("CLEAR");
            shareButton.setColorFilter(0xFF000000);
            searchButton.setColorFilter(0xFF000000);
        }
    }

    public void setMenuVisible(boolean showMenu, boolean showBack) {
        // showBack takes precedence: back is shown and menu is hidden whatever showMenu is.
        if(showBack) {
            backButton.setVisibility(VISIBLE);
            menuButton.setVisibility(GONE);
        } else {
            backButton.setVisibility(GONE);
            menuButton.setVisibility(showMenu ? VISIBLE : GONE);
        }
    }

    public void setSpecialStoreSearchClickListener(SearchListener listener) {
        searchClickListener = listener;
    }

    public void updateClip() {
        // clipInfo stays null until setClipShare runs with a non-null store, so this does nothing
        // before then.
        if(clipInfo == null) return;
        LikeUtils.updateLikeStatus(clipInfo);
    }

    /**
     * Receives menu clicks, with the menu view and the bar's root layout, and brand image or name
     * clicks.
     */
    public interface CategoryMenuListener{
        void OnCategoryMenuClick(View view, View header);
        void OnMainSpecialStoreMove(View view);
    }
}
