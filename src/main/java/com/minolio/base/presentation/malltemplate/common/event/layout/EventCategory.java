/*
 * A selectable category tab for the event screen: the constructor inflates a layout into this
 * RelativeLayout and keeps its name label and background, and both setSelected variants switch
 * them between a white-text selected look and a grey-text default look.
 */
package com.minolio.base.presentation.malltemplate.common.event.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.minolio.R;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * 이벤트 카테고리 선택 view
 */

public class EventCategory extends RelativeLayout {

    public TextView textCategoryName;
    public RelativeLayout categoryBg;

    public EventCategory(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(infService);
        // Inflating with this as the root attaches the layout to this view, so the returned view
        // is this and the lookups below search its children.
        View view = li.inflate(LayoutIds.layout_event_top_selection, this);
        textCategoryName = (TextView) view.findViewById(ViewIds.text_category_name);
        categoryBg = (RelativeLayout) view.findViewById(ViewIds.category_bg_event);
    }

    /**
     * Styles the given view, not this one: view must be an EventCategory or the cast throws, and
     * only the exact string "true" selects it; any other text, including empty, gives the default
     * look.
     */
    public void setSelected(View view, String isSelected) {
        if(isSelected.equals("true") && !isSelected.isEmpty()) {
            EventCategory layout = (EventCategory) view;
            layout.textCategoryName.setTextColor(Color.parseColor("#ffffff"));
            layout.categoryBg.setBackgroundResource(R.drawable.event_category_selected_type);
        }else {
            EventCategory layout = (EventCategory) view;
            layout.textCategoryName.setTextColor(Color.parseColor("#888888"));
            layout.categoryBg.setBackgroundResource(R.drawable.event_category_default_type);
        }
    }

    /**
     * The number goes to TextView.setText(int), so it must be a string resource id, not a value to
     * display.
     */
    public void setText(Integer name){
        textCategoryName.setText(name.intValue());
    }

    public void setText(String name){
        textCategoryName.setText(name);
    }

    @Override
    public void setSelected(boolean isSelected) {
        if(isSelected) {
            textCategoryName.setTextColor(Color.parseColor("#ffffff"));
            categoryBg.setBackgroundResource(R.drawable.event_category_selected_type);
        }else {
            textCategoryName.setTextColor(Color.parseColor("#888888"));
            categoryBg.setBackgroundResource(R.drawable.event_category_default_type);
        }
    }


}
