/*
 * Shows one recipe tab header whose name and accent colour come from a RecipePagerAdapter.TabKind.
 * Selection switches the bottom bar, name colour and weight, and dot fill between the tab's colour
 * and a transparent grey look.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.minolio.R;
import unnamed.RecipePagerAdapter;

public class RecipeMainTabView extends RelativeLayout {

    public final RecipePagerAdapter.TabKind tabInfo;
    public TextView nameText;
    public View tabBar;
    public View dotView;

    public RecipeMainTabView(Context context, RecipePagerAdapter.TabKind tabInfo) {
        super(context);
        // initView reads nothing from tabInfo, so it can run before the field is set. nameText
        // must already exist for the setText call below.
        initView();
        this.tabInfo = tabInfo;
        nameText.setText(tabInfo.nameResId);
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_emall_main_recipe_tab, this);
        nameText = (TextView) view.findViewById(R.id.main_recipe_tab_name);
        tabBar = view.findViewById(R.id.main_recipe_tab_bar);
        dotView = view.findViewById(R.id.main_recipe_tab_dot);

        // 기본 상태를 비선택 상태로 둔다
        tabBar.setBackgroundColor(Color.TRANSPARENT);
        nameText.setTextColor(0xff858585);
        nameText.setTypeface(null, Typeface.NORMAL);
        ((GradientDrawable) dotView.getBackground()).setColor(Color.TRANSPARENT);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        // When selected, colorResId is used as a background resource for the bar and resolved to a
        // colour for the dot. The dot's background must be a GradientDrawable for the cast to
        // work.
        if (isSelected) {
            tabBar.setBackgroundResource(tabInfo.colorResId);
            nameText.setTextColor(0xff33353d);
            nameText.setTypeface(null, Typeface.BOLD);
            ((GradientDrawable) dotView.getBackground()).setColor(getResources().getColor(tabInfo.colorResId));
        } else {
            // The unselected branch repeats the defaults set in initView, so a tab returns to its
            // first look when deselected.
            tabBar.setBackgroundColor(Color.TRANSPARENT);
            nameText.setTextColor(0xff858585);
            nameText.setTypeface(null, Typeface.NORMAL);
            ((GradientDrawable) dotView.getBackground()).setColor(Color.TRANSPARENT);
        }
    }
}
