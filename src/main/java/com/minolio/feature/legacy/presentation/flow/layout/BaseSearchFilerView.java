/*
 * Base for filter chip views that keeps a view's selected state in step with its ItemTagObject.
 * Each setSelected call updates the View state, then the tag object, then the subclass's own look
 * through setSelectedView. Every constructor calls initLayout right after the RelativeLayout
 * constructor, so a subclass builds its child views there, before its own constructor body runs.
 */
package com.minolio.feature.legacy.presentation.flow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.minolio.feature.legacy.data.entity.ItemTagObject;

public abstract class BaseSearchFilerView extends RelativeLayout {
    public ItemTagObject itemTagObject;

    public ItemTagObject getItemTagObject() {
        return itemTagObject;
    }

    public void setItemTagObject( ItemTagObject tagObject ) {
        itemTagObject = tagObject;
        setSelected(tagObject.getSelected());
    }

    /**
     * itemTagObject must be set first; calling this before setItemTagObject throws
     * NullPointerException.
     */
    @Override
    public void setSelected( boolean selected ) {
        super.setSelected(selected);
        itemTagObject.setSelected(selected);
        setSelectedView(selected);
    }

    abstract void initLayout( Context context );

    public BaseSearchFilerView( Context context ) {
        super(context);
        initLayout(context);
    }

    public BaseSearchFilerView( Context context, AttributeSet attrs ) {
        super(context, attrs);
        initLayout(context);
    }

    public BaseSearchFilerView( Context context, AttributeSet attrs, int defStyle ) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public abstract void setSelectedView( boolean selected );

}
