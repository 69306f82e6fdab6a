/*
 * Shows a full-screen update prompt whose texts and buttons depend on the update flag passed in
 * the launching intent: "F" for a forced update and "U" for an optional one. onCreate reads the
 * description and flag extras, binds the views and sets texts and visibility for the flag. onClick
 * then either hands UPDATE_RESULT_CODE back to the caller, opens the market link stored in
 * SsgPrefs, or closes the whole app. The back key does nothing, so the two buttons are the way
 * out.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.environs.SsgApplication;
import com.melvetix.activity.BaseActivity;

import unnamed.AppUtils;
import unnamed.LayoutIds;
import unnamed.SsgPrefs;
import unnamed.StringUtils;
import unnamed.ViewIds;
import unnamed.EventBus;
import unnamed.MarketLauncher;
import kr.co.minolio.R;

public class UpdatePopupActivity extends BaseActivity implements View.OnClickListener {

    public static final int UPDATE_REQUEST_CODE = 2000;
    public static final int UPDATE_RESULT_CODE = 1000;

    public TextView topMsg;   
    public TextView topMsgAlt;   
    public TextView apiDescText;
    
    public Button nowUpdateButton;
    public Button nextSeeButton;
    public View popupImage;
    
    public ImageView forceImage;
    

    public String apiDesc;
    public String updateFlag;

    public String formattedDesc;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragment_update_popup);
        Intent intent = getIntent();

        EventBus.get().send("CREATE_POPUP");

        apiDesc = intent.getStringExtra("UPDATE_API_DESC");
        updateFlag = intent.getStringExtra("UPDATE_FLAG");

        popupImage = findViewById(ViewIds.view_popup_img);

        nowUpdateButton = (Button) findViewById(ViewIds.img_now_update);
        nextSeeButton = (Button) findViewById(ViewIds.img_next_see);
        
        nowUpdateButton.setOnClickListener(this);
        nextSeeButton.setOnClickListener(this);

        topMsg = (TextView) findViewById(ViewIds.update_top_msg);
        apiDescText = (TextView) findViewById(ViewIds.update_api_desc_txt);

        forceImage = (ImageView) findViewById(ViewIds.update_force_img);
        topMsgAlt = (TextView) findViewById(ViewIds.update_top_msg_1);

        if (!StringUtils.isEmpty(apiDesc)) {
            // Server text can carry literal backslash-n pairs, so they become real line breaks
            // first. The next replace then puts a middle-dot bullet after each break. For example,
            // "A\\nB" becomes "A\nB" and then "A\n· B"; the first bullet is added when the text is
            // set.
            apiDesc = apiDesc.replace("\\n", "\n");
            formattedDesc = apiDesc.replace("\n", "\n" + "\u00b7 ");
        }

        // A flag other than "F" or "U" leaves every view as inflated. formattedDesc stays null
        // when there is no description, but it is read only in the non-empty branches.
        if (updateFlag.equals("F")) {
            popupImage.setContentDescription(getString(R.string.app_force_update_message));
            forceImage.setVisibility(View.VISIBLE);

            nextSeeButton.setText(R.string.update_popup_btn_finish);
            // With no description, topMsg is hidden, the alternate top message is shown and the
            // description text is cleared. Otherwise the description appears as a bulleted list
            // under the force message.
            if (!StringUtils.isEmpty(apiDesc)) {
                topMsgAlt.setVisibility(View.GONE);
                topMsg.setText(R.string.update_popup_msg_force);
                apiDescText.setText("\u00b7 " + formattedDesc);
            } else {
                topMsg.setVisibility(View.GONE);
                topMsgAlt.setVisibility(View.VISIBLE);
                apiDescText.setText("");
            }
        } else if (updateFlag.equals("U")) {
            popupImage.setContentDescription(getString(R.string.app_update_message));

            nextSeeButton.setText(R.string.update_popup_btn_next);
            forceImage.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(apiDesc)) {
                topMsgAlt.setVisibility(View.GONE);
                topMsg.setText(R.string.update_popup_msg_new);
                apiDescText.setText("\u00b7 " + formattedDesc);
            } else {
                topMsg.setVisibility(View.GONE);
                topMsgAlt.setVisibility(View.VISIBLE);
                apiDescText.setText("");
            }
        }

    }

    /**
     * Left empty so the back key cannot dismiss the popup.
     */
    @Override
    public void onBackPressed() {
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Returns false only for ACTION_OUTSIDE, so a touch outside the window is not reported as
        // handled; every other touch event is.
        return event.getAction() != MotionEvent.ACTION_OUTSIDE;
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.img_next_see) {
            // For "U" the caller gets UPDATE_RESULT_CODE with an empty intent and the popup
            // closes. For "F" this button carries the finish label and closes the whole app
            // instead.
            if (updateFlag.equals("U")) {
                Intent intent = new Intent();
                setResult(UPDATE_RESULT_CODE, intent);
                finish();
            } else if (updateFlag.equals("F")) {
                AppUtils.finishApp(SsgApplication.sActivityContext);
            }

        } else if (view.getId() == ViewIds.img_now_update) {
            // For both flags, update now opens the market with the stored URL and then closes the
            // app.
            String updatelinkUrl = SsgPrefs.getUpdateLinkUrl();
            MarketLauncher.goMarket(getContext(), updatelinkUrl);

            AppUtils.finishApp(SsgApplication.sActivityContext);

        }
    }
}
