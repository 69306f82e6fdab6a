/*
 * Shows one related-recipe card. setContent fills the title, a video icon or an image, and the
 * view count, and stores the RecipeListItem as the tag of the clickable layout. A click reads that
 * tag back, logs a reacting event when reacting info is set, and opens the recipe in a web view.
 * setLast hides the bottom gap on the final card.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.recipe.RecipeListItem;

import unnamed.WebViewManager;
import kr.co.minolio.R;
import unnamed.OptionReacting;
import unnamed.StringUtils;
import unnamed.PriceSetter;
import unnamed.LoadTag;
import unnamed.ImageLoader;
import unnamed.ReactingLogger;

public class RecipeRelatedLayout extends LinearLayout {

    public final View recipeItemLayout;
    public final TextView tvRecipeTitle;// 관련레시피 타이틀
    public final TextView tvRecipeViewCount;// 관련레시피 카운트
    public final View vLastGap;// 하단 간격
    /**
     * Replaced on every setContent call. While it is null, clicks skip logging but still open the
     * web view.
     */
    public OptionReacting reactingInfo;
    public final View recipeImageLayout;// 레시피이미지레이아웃
    public final SimpleDraweeView recipeImage;// 레시피이미지
    public final ImageView recipeVideoIcon;// 비디오아이콘

    public RecipeRelatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_emall_recipe_related_recipe, this);
        recipeItemLayout = view.findViewById(R.id.related_recipe_item_layout);
        tvRecipeTitle = (TextView) view.findViewById(R.id.related_recipe_title);
        tvRecipeViewCount = (TextView) view.findViewById(R.id.related_recipe_view_count);
        vLastGap = view.findViewById(R.id.related_recipe_last_gap);
        recipeImageLayout = view.findViewById(R.id.related_recipe_picture_image_layout);
        recipeImage = (SimpleDraweeView) view.findViewById(R.id.related_recipe_picture_image);
        recipeVideoIcon = (ImageView) view.findViewById(R.id.related_recipe_video_icon);

        // The listener is registered once. Because the item travels through the view tag, each new
        // setContent changes what a click opens without registering again.
        recipeItemLayout.setOnClickListener(v -> onItemClick(v));
    }

    private void onItemClick(View view) {
        // Until setContent has run, the tag is not a RecipeListItem, so a click does nothing.
        Object tag = view.getTag();
        if (tag instanceof RecipeListItem) {
            RecipeListItem listItem = (RecipeListItem) tag;
            if (reactingInfo != null) {
                // Logs both reacting depths, a fixed label and the recipe name.
                ReactingLogger.sendReacting(reactingInfo.getReactingDepth1(), reactingInfo.getReactingDepth2(), "연관레시피_클릭", listItem.getRecipeNm());
            }
            WebViewManager.get().loadWebView(listItem);
        }
    }

    /**
     * 비디오 아이콘 노출 여부
     *
     * @param flag 비디오 아이콘 여부
     */
    private void setIsVideoType(boolean flag) {
        if (flag) {
            recipeVideoIcon.setVisibility(View.VISIBLE);
        } else {
            recipeVideoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * recipeListItem and its getVodYn value must be non-null, since methods are called on both.
     */
    public void setContent(RecipeListItem recipeListItem, OptionReacting reactingInfo) {
        this.reactingInfo = reactingInfo;
        // 연관 레시피 클릭
        recipeItemLayout.setTag(recipeListItem);

        // 레시피타이틀
        String recipeNm = recipeListItem.getRecipeNm();
        tvRecipeTitle.setText(recipeNm);

        // VOD URL YN
        String vodYn = recipeListItem.getVodYn();
        String vodUrl = recipeListItem.getVodUrl();
        // A row counts as video when vodYn is "Y" in any letter case and vodUrl is non-empty. The
        // recipe image is loaded only in the other branch.
        if (vodYn.equalsIgnoreCase("Y") && !StringUtils.isEmpty(vodUrl)) {
            setIsVideoType(true);
        } else {
            // Non-video rows show no icon and load the image URL into recipeImage under a load tag
            // named for this class.
            setIsVideoType(false);
            // 레시피이미지
            ImageLoader.loadImage(new LoadTag(this.getClass(), "setContent1"), 201, recipeImage, recipeListItem.getImgUrl(), null);
        }

        String recsCnt = recipeListItem.getBrwsCnt();
        // The count is shown only when it is non-empty and not exactly "0". For example, "1200" is
        // passed to PriceSetter with the view-count unit string, while "0" hides the view.
        if (!StringUtils.isEmpty(recsCnt) && !recipeListItem.getBrwsCnt().equals("0")) {
            tvRecipeViewCount.setVisibility(VISIBLE);
            PriceSetter.setPrice(tvRecipeViewCount, recipeListItem.getBrwsCnt(), getContext().getString(R.string.common_recipe_view_count_unit));
        } else {
            tvRecipeViewCount.setVisibility(GONE);
        }
    }

    /**
     * The last card drops its bottom gap; every other card keeps it.
     */
    public void setLast(boolean isLast) {
        if (isLast) {
            vLastGap.setVisibility(GONE);
        } else {
            vLastGap.setVisibility(VISIBLE);
        }
    }
}
