/*
 * Provides one row view of the size filter, inflated from a layout into this RelativeLayout, with
 * a name label and a "my size" badge. Binding an ItemTagObject shows the badge when its item is a
 * FilterList whose mySizeYn is "Y". Binding then applies the tag's stored selection. Each
 * selection change is written back into the bound tag and makes the name bold or regular. An
 * ItemTagObject must be bound before setSelected is called.
 */
package com.minolio.base.presentation.productlist.lnb.sub.size;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minolio.feature.legacy.data.entity.FilterList;

import kr.co.minolio.R;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import unnamed.Logger;

/**
 * One size-filter row. Its selected state is mirrored into the attached ItemTagObject.
 */
public class LnbFilterSizeView extends RelativeLayout implements View.OnClickListener {

    public ViewGroup rootLayout;

    public TextView mySizeIcon;
    public TextView nameText;

    public int position;
    public ItemTagObject itemTag;

    public LnbFilterSizeView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_search_lnb_size_filter_recycler_low, this, true);

        rootLayout = view.findViewById(R.id.layout_root);
        mySizeIcon = view.findViewById(R.id.text_my_size);
        // The badge starts hidden and must be looked up before this call. Only setItemTagObject
        // turns it on.
        visibleMySizeIcon(GONE);
        nameText = view.findViewById(R.id.text_name);
        setOnClickListener(this);
    }

    public ItemTagObject getItemTagObject() {
        return itemTag;
    }

    public int getPosition() {
        return position;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public String getText() {
        return nameText.getText().toString();
    }

    @Override
    public void onClick(View view) {
        Logger.d("searchkth", "onClick");
    }

    /**
     * Enabled rows use dark grey text and disabled rows use light grey text.
     */
    public void setEnableText(boolean enabled) {
        nameText.setTextColor(Color.parseColor(enabled ? "#555555" : "#BBBBBB"));

    }

    public void setItem(String name) {
        setText(name);
    }

    /**
     * itemTag must be non-null. Binding a tag whose mySizeYn is not "Y" leaves the badge as it
     * was.
     */
    public void setItemTagObject(ItemTagObject itemTag) {
        this.itemTag = itemTag;
        if (this.itemTag.getItem() instanceof FilterList) {
            if (((FilterList) this.itemTag.getItem()).getMySizeYn() != null && ((FilterList) this.itemTag.getItem()).getMySizeYn().equals("Y")) {
                visibleMySizeIcon(VISIBLE);
            }
        }

        // Applying the stored value writes it back to the tag unchanged and sets the matching bold
        // style.
        setSelected(this.itemTag.getSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        itemTag.setSelected(selected);
        setTextBoldStyle(selected);
    }

    public void setText(String text) {
        // Null or empty text leaves the previous label in place.
        if(TextUtils.isEmpty(text) == false) {
            nameText.setText(text);
        }
    }

    public void setTextBoldStyle(boolean isBold) {
        nameText.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setWrapBackgroundResource(int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    /**
     * Affects only the inner root layout's selected state, not this view's, so the tag is not
     * updated.
     */
    public void setWrapLayoutSelected(boolean selected) {
        rootLayout.setSelected(selected);
    }

    public void visibleMySizeIcon(int visibleValue) {
        mySizeIcon.setVisibility(visibleValue);
    }
}
