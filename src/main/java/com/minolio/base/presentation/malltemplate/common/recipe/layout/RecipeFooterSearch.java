/*
 * Builds the recipe footer search banner: it inflates its layout into itself, colours two keywords
 * inside the description text, and sends taps on the search area to a listener. The listener can
 * be a plain click listener or a ClickableFragment callback.
 */
package com.minolio.base.presentation.malltemplate.common.recipe.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClickableFragment;
import kr.co.minolio.R;

public class RecipeFooterSearch extends LinearLayout {

    /**
     * Assigned by initView, which every constructor runs. Both setSearchClickListener overloads
     * need it to be non-null.
     */
    public View searchLayout;

    public RecipeFooterSearch(Context context) {
        super(context);
        initView();
    }

    public RecipeFooterSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflating with this view as the parent attaches the layout's children directly to this
        // LinearLayout. The views looked up below are found under it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_emall_recipe_footer_search, this);
        TextView searchTextView = (TextView) view.findViewById(R.id.recipe_footer_search_desc);
        searchTextView.setText(buildDescSpannable());
        searchLayout = view.findViewById(R.id.recipe_footer_search_layout);
    }

    /**
     * Each keyword must occur in the description string. indexOf returns -1 when it does not, and
     * setSpan rejects a negative start. Only the first occurrence of each keyword is coloured.
     */
    public final SpannableString buildDescSpannable() {
        final String keyword1 = getResources().getString(R.string.common_recipe_footer_search_desc_keyword_1);
        String keyword2 = getResources().getString(R.string.common_recipe_footer_search_desc_keyword_2);

        String originStr = getResources().getString(R.string.common_recipe_footer_search_desc);

        SpannableString spannableString = new SpannableString(originStr);
        int keyword1StartIdx = originStr.indexOf(keyword1);
        int keyword2StartIdx = originStr.indexOf(keyword2);

        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of a keyword does not
        // take the colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC702")), keyword1StartIdx, keyword1StartIdx + keyword1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC702")), keyword2StartIdx, keyword2StartIdx + keyword2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public void setSearchClickListener(View.OnClickListener listener) {
        searchLayout.setOnClickListener(listener);
    }

    /**
     * A null fragment turns every click into a no-op. Otherwise the click reports the given
     * position with -1 and two null arguments.
     */
    public void setSearchClickListener(final ClickableFragment clickableFragment, final int position) {
        searchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickableFragment == null) return;
                clickableFragment.onClickView(position, -1, null, null);
            }
        });
    }
}
