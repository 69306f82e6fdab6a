/*
 * Shows one category keyword chip with a cancel icon. setKeyword sets the text, and bind makes a
 * tap on the text report the keyword to a ClickableFragment.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.minolio.R;
import unnamed.ClickableFragment;

public class RecipeSearchCategoryKeyword extends LinearLayout {

    public TextView keywordText;
    public View cancelButton;

    public RecipeSearchCategoryKeyword(Context context) {
        super(context);
        initView(context);
    }

    public RecipeSearchCategoryKeyword(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emall_recipe_search_category_keyword, this);
        keywordText = (TextView) view.findViewById(R.id.tv_keyword);
        cancelButton = view.findViewById(R.id.iv_btn_cancel);
    }

    /**
     * bind only wires the click and sets no text, so callers also need setKeyword. A null fragment
     * makes taps do nothing. Otherwise the tap reports code 2 with -1, the keyword and null.
     */
    public void bind(final ClickableFragment clickableFragment, final String keyword) {
        keywordText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickableFragment == null) return;
                clickableFragment.onClickView(2, -1, keyword, null);
            }
        });
    }

    public void setKeyword(String keyword) {
        keywordText.setText(keyword);
    }
}
