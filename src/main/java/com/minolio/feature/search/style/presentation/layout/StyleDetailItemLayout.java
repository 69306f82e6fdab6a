/*
 * Shows one style tag as a selectable chip. It inflates its layout into itself, binds the child
 * views, and fills them from a StyleTagObject set through initTagObject. When the tag is selected,
 * the root is marked selected and the text is bold, and the close area is shown only for tags that
 * are both selected and deletable. Labels with code "07" also get a colour swatch and narrower
 * text margins. Clicks on the root are debounced across all instances and then forwarded to a
 * StyleTagClickListener.
 */
package com.minolio.feature.search.style.presentation.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.feature.legacy.data.entity.StyleTagObject;

import kr.co.minolio.R;
import unnamed.TextViewUtils;
import unnamed.ViewUtils;

public class StyleDetailItemLayout extends LinearLayout implements View.OnClickListener
{
    public static final int KEY_TAG = 0;

    public LinearLayout layoutRoot;
    public View layoutClose;
    public ImageView btnClose;
    public TextView textName;
    public View layoutColor;
    public ImageView imgColor;

    public StyleTagObject tagObject;

    public StyleTagClickListener eventListener;

    public StyleDetailItemLayout(Context context) {
        this(context, null);
    }

    public StyleDetailItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleDetailItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the parent attaches the layout's children to this view, so
        // bindViews can find them through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_style_detail_item, this);
        // Both margins are converted from dp to pixels once, here in the constructor. The final
        // fields are declared at the end of the class and are read by initTagObject to space the
        // text.
        leftMargin = ViewUtils.dpToPx(context, 6);
        rightMargin = ViewUtils.dpToPx(context, 20);

        bindViews(view);
    }

    public final void bindViews(View view) {
        layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
        // Only the root gets this listener, so onClick only ever handles clicks on the root.
        layoutRoot.setOnClickListener(this);

        layoutClose = view.findViewById(R.id.layout_close);
        btnClose    = (ImageView) view.findViewById(R.id.btn_close);
        textName    = (TextView) view.findViewById(R.id.text_name);

        layoutColor = view.findViewById(R.id.layout_color);
        imgColor    = (ImageView) view.findViewById(R.id.img_color);
    }

    public StyleTagObject getTagObject() {
        return tagObject;
    }

    /**
     * Builds a StyleTagObject from the label and copies the label code into ctgType. onClick later
     * compares that value with "06".
     */
    public void initTagObject(StyleLabel item, int tabType, int queryType, boolean isSelected, boolean isDeletable) {
        StyleTagObject tagObj = new StyleTagObject();

        tagObj.setItem(item);
        tagObj.setTabType(tabType);
        tagObj.setQueryType(queryType);
        tagObj.setCtgType(item.getLabelCd());
        tagObj.setSelected(isSelected);
        tagObj.setDeletable(isDeletable);

        initTagObject(tagObj);
    }

    public void initTagObject(StyleTagObject tagObj) {
        tagObject = tagObj;

        // The swatch is hidden first, so a tag whose item is not a StyleLabel never shows it. The
        // StyleLabel branch below sets the swatch's visibility again.
        layoutColor.setVisibility(View.GONE);

        boolean bIsDeletable = tagObject.isDeletable();
        boolean bIsSelected = tagObject.isSelected();

        Object tagItem = tagObj.getItem();

        // The expression reduces to selected and deletable, because !bIsSelected is false whenever
        // the first operand holds. For example, a tag that is selected but not deletable hides the
        // close area.
        boolean bVisibleClose = bIsSelected && (bIsDeletable || !bIsSelected) ? true : false;
        layoutClose.setVisibility(bVisibleClose ? View.VISIBLE : View.GONE);

        layoutRoot.setSelected(bIsSelected);

        if (tagItem instanceof StyleLabel) {
            StyleLabel styleLabel = (StyleLabel) tagItem;

            String name = styleLabel.getLabelDtlNm();
            textName.setText(name);
            TextViewUtils.setBold(textName, bIsSelected);

            // 컬러
            if(styleLabel.getLabelCd().equals("07")) {
                // The label's detail code is parsed as a colour string, and Color.parseColor
                // throws on text it cannot parse. The imgColor background must be a
                // GradientDrawable for the cast to succeed.
                layoutColor.setVisibility(View.VISIBLE);

                GradientDrawable drawable = (GradientDrawable) imgColor.getBackground();
                drawable.setColor(Color.parseColor(styleLabel.getLabelDtlCd()));

                LinearLayout.LayoutParams params = (LayoutParams) textName.getLayoutParams();
                // Colour tags get a 6 dp left margin beside the swatch and a 20 dp right margin.
                // Other tags get 20 dp on both sides.
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;

                textName.setLayoutParams(params);
            } else {
                layoutColor.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LayoutParams) textName.getLayoutParams();
                params.rightMargin = params.leftMargin = rightMargin;

                textName.setLayoutParams(params);
            }
        }
    }

    /**
     * Static, so the timestamp is shared by every chip. For example, if a click at 1000 ms is
     * accepted, one at 1200 ms is ignored because 900 < 1000, and one at 1300 ms is accepted
     * because 1000 is not less than 1000.
     */
    public static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        int nId = v.getId();

        long curClickTime = System.currentTimeMillis();
        if((curClickTime - 300) < lastClickTime) {
            return;
        }
        // The time is recorded before the id and listener checks, so an accepted click starts a
        // new 300 ms window even when no listener is notified.
        lastClickTime = curClickTime;

        if (nId == R.id.layout_root && eventListener != null) {
            // Tags of category "06" are not clickable for query type 1
            if(tagObject.getQueryType() == 1 && "06".equals(tagObject.getCtgType())) {
                return;
            }

            eventListener.onStyleTagClicked(this);
        }
    }

    public void setEventListener(StyleTagClickListener listener) {
        this.eventListener = listener;
    }

    public interface StyleTagClickListener {
        /**
         * The listener receives the chip itself, so it can read the tag data through getTagObject.
         */
        public void onStyleTagClicked(final StyleDetailItemLayout detailItemLayout);
    }

    public final int leftMargin;
    public final int rightMargin;

}
