/*
 * Shows one filter chip as a name text with an optional my-size label, built on
 * BaseSearchFilerView. initLayout inflates the layout and hides the label. setItemTagObject stores
 * the tag object, applies its selection, and shows the label when the item is a FilterList whose
 * getMySizeYn is "Y". Selection is shown as bold name text.
 */
package com.minolio.feature.legacy.presentation.flow.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minolio.feature.legacy.data.entity.FilterList;

import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.LogUtil;
import unnamed.TextViewUtils;
import kr.co.minolio.R;

public class SearchFilterTextView extends BaseSearchFilerView implements View.OnClickListener {
    public TextView nameText;
    public TextView mySizeText;

    /**
     * Runs from the base constructor before this class's constructor body. The two view fields
     * have no initializers, so the values set here are kept.
     */
    @Override
    public void initLayout( Context context ) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_search_result_filter_extends_name, this, true);
        mySizeText = root.findViewById(R.id.text_my_size);
        visibleMySizeIcon(View.GONE);
        nameText = root.findViewById(R.id.text_name);
        setOnClickListener(this);
    }

    public SearchFilterTextView( Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    public SearchFilterTextView( Context context ) {
        super(context);
    }

    public String getText() {
        return nameText.getText().toString();
    }

    @Override
    public void onClick( View v ) {
        LogUtil.d("searchkth", "onClick");
    }

    public void setItem( String name ) {
        setText(name);
    }

    @Override
    public void setItemTagObject( ItemTagObject tagObject ) {
        super.setItemTagObject(tagObject);
        // The label is only turned on here, so a tag object without "Y" leaves it as it was,
        // hidden after initLayout.
        if (itemTagObject.getItem() instanceof FilterList) {
            if (((FilterList) itemTagObject.getItem()).getMySizeYn() != null &&
                    ((FilterList) itemTagObject.getItem()).getMySizeYn().equals("Y")) {
                visibleMySizeIcon(View.VISIBLE);
            }

        }
    }

    @Override
    public void setSelectedView( boolean isSelected ) {
        TextViewUtils.setBold(nameText, isSelected);
    }

    public void setText( String name ) {
        // A null or empty name leaves the current text unchanged.
        if (!TextUtils.isEmpty(name)) {
            nameText.setText(name);
        }
    }

    public void visibleMySizeIcon( int visible ) {
        mySizeText.setVisibility(visible);
    }
}
