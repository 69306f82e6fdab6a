/*
 * Collects a free-text proposal and submits it for the display mall's site. onViewCreated binds
 * the views and then runs initView, which wires the header, the send button and two listeners that
 * keep the character count and the send button's state in step with the input length. Send submits
 * only text that is not blank and shows a dialog otherwise. A non-null response shows a toast,
 * hides the keyboard and closes the fragment. onResume focuses the input and shows the keyboard
 * after 200 ms, and onDestroy hides the keyboard.
 */
package view.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkProposal;
import com.minolio.base.data.entity.result.IResult;

import unnamed.AccessibilityHelper;
import unnamed.ApiCallbacks;
import unnamed.CustomAlertDialog;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.ProposalUtils;
import unnamed.ToastHelper;

import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.TalkSubHeader;

public class TalkProposalFragment extends TalkSwipeBaseFragment {
    public EditText contentInput;
    public TextView textCount;
    public Button sendButton;

    public TalkSubHeader header;

    public View textCountLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_proposal;
    }

    /**
     * Requires bindViews to have run first, since every field used here is assigned there.
     */
    public final void initView(View v) {

        header.setHeaderTitle(R.string.suggest_demand);
        header.setBackBtnGone();
        header.setOnCloseSsgTalkListener(this);

        AccessibilityHelper.setContentDescription(sendButton, R.string.accessibility_ssgtalk_complicate_proposal);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input fails this check: "   " trims to length 0 and opens the
                // dialog. The untrimmed text is what gets submitted.
                if(contentInput.getText().toString().trim().length() > 0){
                    submitProposal(contentInput.getText().toString());
                }else{
                    new CustomAlertDialog.Builder(getContext())
                            .setMessage(R.string.please_detail_content)
                            .setPositiveButton(R.string.ok)
                            .show();
                }
            }
        });

        contentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentInput.requestFocus();
            }
        }, 300);

        // On focus the count is always shown, even "0" for an empty field. On blur it stays only
        // when there is text. An empty field that gains focus therefore shows "0" with send
        // disabled.
        contentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    setCountVisible(true);
                    // This uses the raw length, spaces included, so send can be enabled for
                    // whitespace-only text; the click handler rejects that case.
                    int count = contentInput.getText().length();
                    setCountText(count);
                    if(count > 0){
                        setSendEnabled(true);
                    }else{
                        setSendEnabled(false);
                    }
                }else{
                    if(contentInput.getText().length() > 0){
                        setCountVisible(true);
                        setCountText(contentInput.getText().length());
                        setSendEnabled(true);
                    }else{
                        setCountVisible(false);
                        setSendEnabled(false);
                    }
                }
            }
        });

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is every character in the field: "ab " shows 3 and enables send.
                if(s != null){

                    if(s.length() > 0){
                        setCountVisible(true);
                        setCountText(s.length());
                        setSendEnabled(true);
                    }else{
                        setCountVisible(false);
                        setSendEnabled(false);
                    }
                }
            }
        });

        // This starting state holds until a listener fires. The focus request posted above runs
        // 300 ms later and triggers the focus listener.
        setCountVisible(false);
        setSendEnabled(false);
    }

    public final void setCountText(int count){
        textCount.setText(String.valueOf(count));
    }

    /**
     * Background, text colour and enabled flag always change together, so the button never looks
     * enabled while it ignores clicks, or the reverse.
     */
    public void setSendEnabled(boolean enabled){

        if(enabled){
            sendButton.setBackgroundResource(R.drawable.a_ssgtalk_list_btn_selector);
            sendButton.setTextColor(Color.parseColor("#ffffff"));
            sendButton.setEnabled(true);
        }else{
            sendButton.setBackgroundResource(R.drawable.a_ssgtalk_next_disable2);
            sendButton.setTextColor(Color.parseColor("#e2e2e3"));
            sendButton.setEnabled(false);
        }
    }

    public final void setCountVisible(boolean visible){
        if(visible){
            textCountLayout.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the count layout takes no space while hidden.
            textCountLayout.setVisibility(View.GONE);
        }
    }

    public final void submitProposal(String content){

        // The body is built by ProposalUtils from the raw input, and the request is tied to the
        // site number of the display mall.
        new ReqTalkProposal(ProposalUtils.getProposalBody(content)).setIdentifier("").send(new ApiRequest.MonitoringSiteInfo(getDisplayMall().getSiteNo()), null, false, new ApiCallbacks.ApiCallback<ApiRequest, IResult>(this) {
            @Override
            public void onResultSuccess(boolean success, ApiRequest req, IResult resp) {
                super.onResultSuccess(success, req, resp);

                // The reply can come after the fragment has detached; returning here avoids using
                // a missing activity or resources.
                if(getActivity() == null){
                    return;
                }

                // A null response leaves the screen, the typed text and the keyboard as they are.
                if(resp != null){
                    ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_proposal_success), 3000);
                    // Focus is cleared before the keyboard is hidden so that the close happens
                    // with no active input.
                    contentInput.clearFocus();
                    KeyboardUtils.hide(getActivity(), contentInput);
                    closeFragment();
                }
            }
        });
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Any exception from hiding the keyboard is printed and swallowed so that super.onDestroy
        // still runs.
        try{
            KeyboardUtils.hide(getActivity());
        }catch(Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The context is checked again inside the runnable because the fragment can detach during
        // the 200 ms delay.
        if(getContext() != null){
            contentInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getContext() != null){
                        contentInput.requestFocus();
                        KeyboardUtils.show(getActivity());
                    }
                }
            }, 200);
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        initView(view);

        // The root view, not a list, is passed to setListViewIsTop.
        setListViewIsTop(view);
    }

    public void bindViews(View v) {
        header = v.findViewById(R.id.talk_header);
        contentInput = v.findViewById(R.id.talk_proposal_content);
        textCount = v.findViewById(R.id.talk_proposal_text_count);
        sendButton = v.findViewById(R.id.talk_proposal_send);
        textCountLayout = v.findViewById(R.id.talk_proposal_text_count_layout);
    }
}
