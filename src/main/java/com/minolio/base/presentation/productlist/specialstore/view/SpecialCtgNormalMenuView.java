/*
 * Menu bar at the top of a special-store page, with a brand logo, back and menu buttons, search,
 * clip and share buttons, and two bottom lines. Callers pass store data through setClipShare,
 * colors and logo URLs through setMenuColor, setMenuImage and setTransparentModeLogoUrl, and can
 * switch the bar into store-search or module-search mode. Both search modes show the back button
 * and hide the menu button. Each click first logs a tracking event built from the current
 * reactingInfo and then calls the registered listener. Icon tint follows menuImageColor, and
 * drawTransparentModeIcon switches between a clear background with white icons and the configured
 * menu color.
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;

import unnamed.BridgeCallback;
import unnamed.StringUtils;
import kr.co.minolio.R;
import unnamed.FragmentStack;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.LikeStatus;
import unnamed.LikeUtils;
import unnamed.LoadTag;
import unnamed.ModuleSearchListener;
import unnamed.OptionReacting;
import unnamed.ReactingDefaults;
import unnamed.ReactingLogger;
import unnamed.SearchListener;
import unnamed.SearchParam;
import unnamed.TrackingParam;
import unnamed.ShareHelper;
import com.melvetix.data.DisplayMall;
import unnamed.ViewIds;

public class SpecialCtgNormalMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Fixed at construction. When true, selecting a title redraws the transparent look, and the
     * menu click always picks black icons.
     */
    public boolean transparentMode;
    public ConstraintLayout rootLayout;
    /**
     * Only "WHITE" is tested; any other value draws black icons.
     */
    public String menuImageColor = "BLACK";
    public ImageView brandImage;
    public String defaultTopImageUrl, transparentTopImageUrl;
    public View backButton;
    public View bottomLine, transparentBottomLine;
    public CategoryTitleListener categoryTitleListener;
    /**
     * Set by setSpecialSearchMode. It changes the depth-1 tracking label and enables the back and
     * brand-logo clicks.
     */
    public boolean specialSearchMode = false;
    public boolean moduleSearchMode = false;
    public SearchListener specialStoreSearchListener;
    public ModuleSearchListener moduleTemplateSearchListener;
    public ClipClickListener clipListener;

    public OptionColor menuColor;

    public LikeInfo clipInfo;
    public BridgeCallback likeHandler;

    public DisplayMall tabInfo;
    public TextView brandNameText;

    public ImageView menuButton;
    public ImageView searchButton;
    public LikeButton clipButton;
    public ImageView shareButton;
    /**
     * Holds the tracking labels used by click logging. It stays null until setClipShare, given
     * non-null store data, or setModuleTemplateSearchMode assigns it.
     */
    public OptionReacting reactingInfo;

    public SpecialCtgNormalMenuView(Context context) {
        this(context, false);
    }

    public SpecialCtgNormalMenuView(Context context, boolean transparentMode) {
        this(context, null, transparentMode);
    }

    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs, boolean transparentMode) {
        this(context, attrs, 0, transparentMode);
    }

    /**
     * Every other constructor ends here, with transparentMode defaulting to false.
     */
    public SpecialCtgNormalMenuView(Context context, AttributeSet attrs, int defStyleAttr, boolean transparentMode) {
        super(context, attrs, defStyleAttr);

        this.transparentMode = transparentMode;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the returned view is this layout and bindViews
        // searches its children.
        View view = layoutInflater.inflate(LayoutIds.view_brandstore_menu_bar, this, true);

        bindViews(view);
    }

    /**
     * Looks up each child view and sets this class as click listener for the logo, back and menu
     * buttons only; search, clip and share get their listeners later.
     */
    public final void bindViews(View view) {
        rootLayout = view.findViewById(ViewIds.cl_root);
        brandImage = view.findViewById(ViewIds.iv_brand_image);
        brandImage.setOnClickListener(this);
        backButton = view.findViewById(ViewIds.iv_back);
        backButton.setOnClickListener(this);
        menuButton = view.findViewById(ViewIds.iv_menu);
        menuButton.setOnClickListener(this);
        bottomLine = view.findViewById(ViewIds.bottom_line);
        transparentBottomLine = view.findViewById(ViewIds.bottom_line_transparent);
        searchButton = view.findViewById(ViewIds.btn_search);
        clipButton = view.findViewById(ViewIds.btn_clip);
        shareButton = view.findViewById(ViewIds.btn_share);
        brandNameText = view.findViewById(ViewIds.tv_brand_name);
    }

    /**
     * The like handler and tab info are stored even when the store data is null, and in that case
     * the clip, share and search buttons are left untouched.
     */
    public void setClipShare(final SpecialStoreMain specialStoreMain, DisplayMall tabInfo, final BridgeCallback likeHandler) {
        this.likeHandler = likeHandler;
        this.tabInfo = tabInfo;
        if (specialStoreMain == null) {
            return;
        }

        clipInfo = specialStoreMain.getClipInfo();

        reactingInfo = new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                // Evaluated on each call, so switching to store search mode later changes the
                // label; the shop name fills the %s.
                return String.format(specialSearchMode ? "%s_전문관_검색결과" : "%s_전문관_메인", specialStoreMain.getSpcshopNm());
            }

            @Override
            public String getReactingDepth2() {
                return "헤더";
            }

            @Override
            public String getReactingDepth3() {
                return ReactingDefaults.getReactingDepth3(this);
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.getReactingDepth4(this);
            }

            @Nullable
            @Override
            public TrackingParam getReactingParam() {
                return ReactingDefaults.getReactingParam(this);
            }
        };

        setupClipButton(clipInfo, likeHandler, reactingInfo, specialStoreMain.getSpcshopNm());

        shareButton.setVisibility(VISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(), "매장_공유하기",
                        specialStoreMain.getSpcshopNm());
                ShareHelper.share(specialStoreMain, SpecialCtgNormalMenuView.this.likeHandler);
            }
        });

        // Advert mall tabs get no search button; other tabs show one that logs and calls the store
        // search listener.
        if (this.tabInfo.isAdvertMallTab()) {
            searchButton.setVisibility(GONE);
        } else {
            searchButton.setVisibility(VISIBLE);
            searchButton.setOnClickListener(v -> onSpecialStoreSearchClick(v));

        }
    }

    /**
     * Shows the clip button, draws its current like state, and binds clicks to the given data and
     * handler.
     */
    public final void setupClipButton(LikeStatus clipInfo, final BridgeCallback likeHandler, final OptionReacting reactingInfo, final String shopName) {
        clipButton.setVisibility(VISIBLE);
        LikeUtils.updateLikeStatus(clipInfo, clipButton);
        clipButton.setOnClickListener(v -> onClipButtonClick(reactingInfo, shopName, clipInfo, likeHandler, v));
    }


    private void onClipButtonClick(OptionReacting reactingInfo, String shopName, LikeStatus clipInfo, final BridgeCallback likeHandler, View v) {
        ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(), "매장_클립", shopName);
        // Logs the click first, then lets LikeUtils handle the like toggle and button state, then
        // notifies the clip listener if one is set.
        LikeUtils.onLikeClick(clipInfo, reactingInfo, likeHandler, clipButton);
        if (clipListener != null) {
            clipListener.onClipClicked();
        }
    }


    private void onSpecialStoreSearchClick(View v) {
        ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(),
                "검색_클릭"
        );

        if (specialStoreSearchListener != null)
            specialStoreSearchListener.onSpecialStoreSearchClicked();
    }

    private void onModuleSearchClick(View v) {
        ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(),
                "검색_클릭"
        );

        if (moduleTemplateSearchListener != null)
            moduleTemplateSearchListener.onModuleTemplateSearchClick();
    }

    /**
     * Only transparent-mode bars react, switching to the opaque look while a popup is open.
     */
    public void onPopupOpen() {
        if (!transparentMode)
            return;

        drawTransparentModeIcon(false);
    }

    /**
     * true gives a clear background, white icons, the transparent bottom line and the transparent
     * logo. false gives the menu-color background if one is set, icons tinted from menuImageColor,
     * the normal bottom line and the default logo.
     */
    public void drawTransparentModeIcon(boolean isDrawTransparentMode) {
        if (rootLayout == null)
            return;
        if (isDrawTransparentMode) {
            // Alpha 00 makes this fully transparent.
            rootLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            setMenuImage("WHITE");
            transparentBottomLine.setVisibility(VISIBLE);
            bottomLine.setVisibility(GONE);
            setBrandTopImg(transparentTopImageUrl);
        } else {
            if (menuColor != null && menuColor.getMenu() != null)
                rootLayout.setBackgroundColor(Color.parseColor("#" + menuColor.getMenu()));
            if (menuImageColor.equals("WHITE")) {
                clipButton.setButtonTint("WHITE");
                shareButton.setColorFilter(Color.WHITE);
                searchButton.setColorFilter(Color.WHITE);
            } else {
                clipButton.setButtonTint("CLEAR");
                shareButton.setColorFilter(Color.BLACK);
                searchButton.setColorFilter(Color.BLACK);
            }
            transparentBottomLine.setVisibility(GONE);
            bottomLine.setVisibility(VISIBLE);
            setBrandTopImg(defaultTopImageUrl);
        }
    }

    public void setCategoryTitleListener(CategoryTitleListener categoryTitleListener) {
        this.categoryTitleListener = categoryTitleListener;
    }

    /**
     * Sets the flag first, even when the views are missing, then shows back, hides menu and turns
     * the bottom line light grey (0xFFE5E5E5).
     */
    public void setSpecialSearchMode() {
        specialSearchMode = true;
        if (backButton == null)
            return;
        backButton.setVisibility(VISIBLE);
        menuButton.setVisibility(GONE);
        bottomLine.setBackgroundColor(0xFFE5E5E5);
    }

    public void setSpecialStoreSearchClickListener(SearchListener listener) {
        specialStoreSearchListener = listener;
    }

    public void setModuleTemplateSearchClickListener(ModuleSearchListener listener) {
        moduleTemplateSearchListener = listener;
    }

    public void setClipListener(ClipClickListener clipListener) {
        this.clipListener = clipListener;
    }

    /**
     * Module search mode also hides clip and share, shows the search text as the title when it is
     * non-empty, and replaces reactingInfo so later clicks log module-based labels.
     */
    public void setModuleTemplateSearchMode(String searchText, String moduleName) {
        moduleSearchMode = true;
        if (backButton == null)
            return;
        backButton.setVisibility(VISIBLE);
        menuButton.setVisibility(GONE);
        bottomLine.setBackgroundColor(0xFFE5E5E5);
        clipButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);

        if (!TextUtils.isEmpty(searchText)) {
            brandNameText.setText(searchText);
        }

        reactingInfo = new OptionReacting() {
            @Override
            public String getReactingDepth1() {
                // A null or empty module name becomes "", so the label is only the suffix starting
                // with the underscore.
                String searchModuleText = !TextUtils.isEmpty(moduleName)? moduleName: "";
                return String.format("%s_검색결과", searchModuleText);
            }

            @Override
            public String getReactingDepth2() {
                return "헤더";
            }

            @Override
            public String getReactingDepth3() {
                return ReactingDefaults.getReactingDepth3(this);
            }

            @Override
            public String getReactingDepth4() {
                return ReactingDefaults.getReactingDepth4(this);
            }

            @Nullable
            @Override
            public TrackingParam getReactingParam() {
                return ReactingDefaults.getReactingParam(this);
            }
        };
        searchButton.setVisibility(VISIBLE);

        searchButton.setOnClickListener(v ->
                onModuleSearchClick(v));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_menu) {
            Object tag = v.getTag();
            // The menu button's tag, when set, must be a Boolean; a true tag makes the click do
            // nothing.
            if (tag == null || (Boolean) tag == false) {
                if (categoryTitleListener != null) {
                    // Transparent bars and non-white bars use black icons for the open menu; only
                    // a non-transparent white bar stays white.
                    if (transparentMode || !menuImageColor.equals("WHITE")) {
                        setMenuImage("BLACK");
                    } else {
                        setMenuImage("WHITE");
                    }
                    // Set after setMenuImage, which resets the icon to the menu drawable, so the
                    // cancel icon shows while the category menu is open.
                    menuButton.setImageResource(R.drawable.blo_all_ic_cancle_black);
                    categoryTitleListener.OnCategoryTitleClick(rootLayout);
                }
            }
        } else if (id == ViewIds.iv_back) {
            // Back acts only in a search mode: it logs, then pops the fragment stack using the
            // app's activity context.
            if (specialSearchMode || moduleSearchMode) {
                ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(), "뒤로가기");
                FragmentStack.back(SsgApplication.sActivityContext);
            }
        } else if (id == ViewIds.iv_brand_image) {
            // A logo click moves to the store main page only in store search mode.
            if (specialSearchMode) {
                if (categoryTitleListener != null) {
                    categoryTitleListener.OnMainSpecialStoreMove(v);
                }
            }
        }
    }

    public void setBrandTopImg(String imgUrl) {
        // A null or empty URL leaves the current logo image in place.
        if (!TextUtils.isEmpty(imgUrl))
            ImageLoader.loadImage(new LoadTag(getClass(), "setBrandTopImg"), 700, brandImage, imgUrl);
    }

    public void setMenuVisible(boolean visible) {
        menuButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setMenuColor(OptionColor menuColor) {
        this.menuColor = menuColor;
        if (menuColor == null)
            return;
        // Falls back to opaque black, 0xFF000000, when the menu value cannot be turned into a
        // color.
        rootLayout.setBackgroundColor(StringUtils.toColorIntSafe(menuColor.getMenu(), 0xFF000000));
    }

    public void setMenuImage(String menuImage) {
        menuImageColor = menuImage;
        // Resets the button to the menu drawable, replacing the cancel icon set when the menu
        // opened.
        menuButton.setImageResource(R.drawable.blo_all_ic_menu_black);
        if (menuImage.equals("WHITE")) {
            menuButton.setColorFilter(Color.WHITE);
            clipButton.setButtonTint("WHITE");
            shareButton.setColorFilter(Color.WHITE);
            searchButton.setColorFilter(Color.WHITE);
        } else {
            menuButton.setColorFilter(Color.BLACK);
            clipButton.setButtonTint("CLEAR");
            shareButton.setColorFilter(Color.BLACK);
            searchButton.setColorFilter(Color.BLACK);
        }
    }

    public void setTransparentModeLogoUrl(String defaultTopImg, String transparentTopImg) {
        defaultTopImageUrl = defaultTopImg;
        transparentTopImageUrl = transparentTopImg;
    }

    /**
     * Restores the menu icon. Transparent bars go back to the full transparent look, and other
     * bars retint only the menu icon from menuImageColor.
     */
    public void setTitleSelected() {
        menuButton.setImageResource(R.drawable.blo_all_ic_menu_black);
        if (transparentMode) {
            drawTransparentModeIcon(true);
        } else {
            if (!menuImageColor.equals("WHITE")) {
                menuButton.setColorFilter(Color.BLACK);
            } else {
                menuButton.setColorFilter(Color.WHITE);
            }
        }
    }

    public interface CategoryTitleListener {
        void OnCategoryTitleClick(View v);

        void OnMainSpecialStoreMove(View v);
    }

    public interface ClipClickListener {
        void onClipClicked();
    }

    /**
     * Redraws the clip button from clipInfo; it does nothing until setClipShare has supplied store
     * data.
     */
    public void updateClip() {
        if (clipInfo == null) {
            return;
        }
        LikeUtils.updateLikeStatus(clipInfo, clipButton);
    }

}
