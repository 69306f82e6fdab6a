/*
 * Inflates a header bar with a title, an optional count, an edit icon, a settings button, a close
 * button and a dim area, and forwards close taps to a SsgTalkCloseListener. Each constructor calls
 * initView, which inflates the layout, adds it to this view and caches the child views in public
 * fields that the setters below read. A tap on the close button calls onClose and a tap on the dim
 * view calls onCloseSsgTalkAll, but only after a listener has been set through
 * setOnCloseSsgTalkListener. Subclasses can override initView to inflate a different layout and
 * still use these fields and setters.
 */
package view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.minolio.R;
import unnamed.SsgTalkCloseListener;

public class TalkHeader extends RelativeLayout {

    public ViewGroup headerLayout;
    public ViewGroup headerContainer;
    public TextView titleView;
    public TextView titleCountView;
    public ImageView titleEditView;
    public ImageView settingButton;
    public View dimView;
    public SsgTalkCloseListener closeListener;

    public TalkHeader(Context context) {
        super(context);
        initView();
    }

    public TalkHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TalkHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so an override runs inside the superclass constructor, before
     * the subclass constructor body and before its field initializers.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching so that it can be added explicitly on the next
        // line; the lookups then go through the inflated view.
        View view = inflater.inflate(R.layout.layout_ssgtalk_header, this, false);
        addView(view);

        headerLayout = view.findViewById(R.id.ssgtalk_header);
        headerContainer = view.findViewById(R.id.header_container);
        titleView = view.findViewById(R.id.header_title);
        titleCountView = view.findViewById(R.id.header_title_cnt);
        titleEditView = view.findViewById(R.id.header_title_edit);
        // The button is kept in a local and not in a field, so enableCloseBtn has to find it again
        // by id.
        ImageView closeButton = view.findViewById(R.id.btn_close);
        settingButton = view.findViewById(R.id.btn_setting);
        dimView = view.findViewById(R.id.header_dim);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onCloseSsgTalkAll();
                }
            }
        });

    }

    public void enableCloseBtn(boolean value) {
        findViewById(R.id.btn_close).setEnabled(value);
    }

    public TextView getHeadTitleView() {
        return titleView;
    }

    public void setHeaderEditDescription(String description) {
        if (headerContainer != null) {
            headerContainer.setContentDescription(description);
        }
    }

    public void setHeaderEditListener(View.OnClickListener listener) {
        if (titleView == null) {
            return;
        }

        // The edit icon is shown on every call, even when the listener is null; a null listener
        // only clears the container's click handler.
        titleEditView.setVisibility(VISIBLE);

        if (listener == null) {
            headerContainer.setOnClickListener(null);
        } else {
            headerContainer.setOnClickListener(listener);
        }
    }

    public void setHeaderSettingListener(View.OnClickListener listener) {
        // A null listener leaves the settings button as it was instead of hiding it.
        if (listener != null) {
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setOnClickListener(listener);
        }
    }

    public void setHeaderSettingVisibility(int visibility) {
        if (settingButton == null) {
            return;
        }

        settingButton.setVisibility(visibility);
    }

    public void setHeaderTitle(CharSequence text) {
        if (titleView == null) {
            return;
        }

        titleView.setText(text);
    }

    public void setHeaderTitle(int textId) {
        if (titleView == null) {
            return;
        }

        titleView.setText(textId);
    }

    public void setHeaderTitleCount(int count) {
        if (titleCountView == null) {
            return;
        }

        // Zero and negative counts hide the count view; a count of 3 shows as "3".
        if (count > 0) {
            titleCountView.setVisibility(View.VISIBLE);
            titleCountView.setText(count + "");
        } else {
            titleCountView.setVisibility(View.GONE);
        }
    }

    public void setOnCloseSsgTalkListener(SsgTalkCloseListener listener) {
        closeListener = listener;
    }

}
