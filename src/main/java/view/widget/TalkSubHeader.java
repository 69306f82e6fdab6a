/*
 * Variant of the header that inflates a sub-header layout with a back button, a close button and a
 * left spacer, and can switch its title area to a seller title. Its initView override replaces the
 * parent's, so the parent's close wiring is not used: here both back and close call onClose, and
 * the dim view calls onCloseSsgTalkAll. The seller views are looked up only when setSellerTitle or
 * setSellerHomeTitle is called, and each of those calls hides the normal title container.
 * Visibility helpers toggle the back, close and dim views, and setHeaderDim swaps the header
 * background between a fixed color and a transparent resource.
 */
package view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kr.co.minolio.R;

public class TalkSubHeader extends TalkHeader {

    /**
     * Assigned during TalkHeader's constructor through the overridden initView; fields with no
     * initializer keep those values when this class's initializers run afterward.
     */
    public ImageView backButton;

    public View leftSpaceView;

    public ImageView closeButton;

    public View csbotTitleView;

    public TextView sellerTitleView;

    public ImageView sellerArrow;

    public ViewGroup sellerContainer;

    /**
     * This field has an initializer, so it is set back to false after initView runs and changes
     * only through setFromAppMain or direct assignment.
     */
    public boolean fromAppMain = false;

    public boolean fromSellerHome = false;

    public TalkSubHeader(Context context) {
        super(context);
    }

    public TalkSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkSubHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The sub-header layout must contain every id looked up below, including btn_back and
        // btn_left_space, because their listeners and visibility are set without null checks.
        View view = inflater.inflate(R.layout.layout_ssgtalk_sub_header, this, false);
        addView(view);

        headerLayout = view.findViewById(R.id.ssgtalk_header);
        headerContainer = view.findViewById(R.id.header_container);
        titleView = view.findViewById(R.id.header_title);
        titleCountView = view.findViewById(R.id.header_title_cnt);
        titleEditView = view.findViewById(R.id.header_title_edit);
        closeButton = view.findViewById(R.id.btn_close);
        backButton = view.findViewById(R.id.btn_back);
        settingButton = view.findViewById(R.id.btn_setting);
        dimView = view.findViewById(R.id.header_dim);
        leftSpaceView = view.findViewById(R.id.btn_left_space);

        // Back and close behave the same here: both ask the listener to close.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onCloseSsgTalkAll();
                }
            }
        });

    }

    public View getBackBtnView() {
        return backButton;
    }

    public void setBackBtnGone() {
        // INVISIBLE keeps the button's space in the layout.
        backButton.setVisibility(View.INVISIBLE);
    }

    public void setBackBtnVisible() {
        backButton.setVisibility(View.VISIBLE);
    }

    public void setCloseBtnGone() {
        closeButton.setVisibility(View.INVISIBLE);
    }

    public void setDimGone() {
        dimView.setVisibility(View.GONE);
    }

    public void setDimVisible() {
        dimView.setVisibility(View.VISIBLE);
    }

    public void setFromAppMain(boolean isFromAppMain) {
        fromAppMain = isFromAppMain;
    }

    public void setFromSellerHome(boolean isFromSellerHome) {
        fromSellerHome = isFromSellerHome;
    }

    public void setHeaderDim(boolean on) {
        if (on) {
            // The color is parsed from a fixed ARGB string; turning the dim off uses the app's
            // transparent color resource.
            headerLayout.setBackgroundColor(Color.parseColor("#99000000"));
        } else {
            headerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        }
    }

    @Override
    public void setHeaderSettingListener(OnClickListener listener) {
        if (listener != null) {
            // The left spacer is shown together with the settings button, and a null listener
            // changes neither of them.
            leftSpaceView.setVisibility(VISIBLE);
            super.setHeaderSettingListener(listener);
        }
    }

    public void setSellerHomeTitle(String title) {

        headerContainer.setVisibility(GONE);
        // These views are looked up from the whole header when first needed and stored in fields,
        // which are overwritten on each call.
        sellerContainer = findViewById(R.id.seller_header_container);
        sellerArrow = findViewById(R.id.seller_header_arrow);
        csbotTitleView = findViewById(R.id.csbot_header_title);
        sellerTitleView = findViewById(R.id.seller_header_title);

        sellerTitleView.setText(title);
        sellerContainer.setVisibility(VISIBLE);
        // Unlike setSellerTitle, this home variant also hides the csbot title, the arrow and the
        // back button.
        csbotTitleView.setVisibility(GONE);
        sellerArrow.setVisibility(GONE);
        // The back button is set INVISIBLE rather than GONE, as in setBackBtnGone.
        backButton.setVisibility(View.INVISIBLE);
    }

    public void setSellerTitle(String title) {

        headerContainer.setVisibility(GONE);

        // Only the container, the arrow and the title are looked up here, so csbotTitleView stays
        // null unless setSellerHomeTitle has run.
        sellerContainer = findViewById(R.id.seller_header_container);
        sellerArrow = findViewById(R.id.seller_header_arrow);

        sellerTitleView = findViewById(R.id.seller_header_title);
        sellerTitleView.setText(title);
        sellerContainer.setVisibility(VISIBLE);

    }

}
