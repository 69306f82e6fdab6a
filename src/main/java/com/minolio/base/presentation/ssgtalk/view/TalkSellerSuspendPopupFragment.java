/*
 * Popup that shows a seller home name and an alert text, read in onCreate from argumentBundle
 * under "home_name" and "alert_text", so setArgumentBundle has to be called before the fragment is
 * created. Tapping the background, the OK button or the close button closes the popup through the
 * base class onClose and then notifies the optional closeListener.
 */
package com.minolio.base.presentation.ssgtalk.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.CloseListener;
import kr.co.minolio.R;

public class TalkSellerSuspendPopupFragment extends TalkBaseFragment implements View.OnClickListener {

    public String homeName;
    public String alertText;

    public TalkSellerSuspendPopupFragment() {
    }

    /**
     * Optional listener told after the popup has closed itself; it may be null.
     */
    public CloseListener closeListener;

    public void setOnCloseSsgTalkListener(CloseListener closeSsgTalkListener) {
        this.closeListener = closeSsgTalkListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle argumentBundle = getArgumentBundle();
        if (argumentBundle != null) {
            homeName = argumentBundle.getString("home_name");
            alertText = argumentBundle.getString("alert_text");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talkseller_suspend_popup, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void initView(View parent) {
        TextView sellerName = parent.findViewById(R.id.seller_suspend_popup_seller_name);
        TextView sellerAlertText = parent.findViewById(R.id.seller_suspend_popup_seller_alert_text);

        RelativeLayout popupParent = parent.findViewById(R.id.seller_suspend_popup_parent);
        LinearLayout contentsContainer = parent.findViewById(R.id.seller_suspend_popup_contents_container);
        Button okButton = parent.findViewById(R.id.seller_suspend_popup_ok);
        Button closeButton = parent.findViewById(R.id.seller_suspend_popup_close);

        // A missing argument leaves the name or text null, which the TextView shows as empty.
        sellerName.setText(homeName);
        sellerAlertText.setText(alertText);

        popupParent.setOnClickListener(this);
        // The content container gets this listener too, but onClick ignores its id, so taps inside
        // the content are used up there and do not close the popup the way background taps do.
        contentsContainer.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.seller_suspend_popup_parent
                || viewId == R.id.seller_suspend_popup_ok
                || viewId == R.id.seller_suspend_popup_close) {
            // Closes this fragment first (keyboard hidden, fragment removed by tag), then notifies
            // the listener.
            onClose();

            if (this.closeListener != null) {
                closeListener.onClose();
            }

        }

    }

}
