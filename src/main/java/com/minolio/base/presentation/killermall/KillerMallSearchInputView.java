/*
 * Builds a search bar around an SsgEditText and forwards its events to one SearchCallback. init
 * inflates the layout into this view and wires a close icon, a search icon, the editor's search
 * action, text changes and focus changes. Each forward is skipped while no callback is set. Text
 * length drives the close icon's visibility, so setText calls from the close icon or from
 * setInputText also toggle it and report onTextChanged. dokeyboardOnCreate opens the keyboard
 * after a short delay, and the remaining methods pass straight through to the edit text.
 */
package com.minolio.base.presentation.killermall;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.presentation.common.keyboard.SsgEditText;

import unnamed.AccessibilityUtils;
import kr.co.minolio.R;
import unnamed.KeyboardDetector;

/**
 * 킬러몰 리뷰 검색 뷰
 */
public class KillerMallSearchInputView extends RelativeLayout{

    public Context context = null;
    public LayoutInflater inflater = null;
    public SsgEditText editText = null;
    /**
     * Null until setCallBack. Each listener reads it at event time, so a callback set after init
     * still receives events.
     */
    public SearchCallback callBack = null;


    /**
     * Creates the view from code and inflates its layout through init.
     */
    public KillerMallSearchInputView(Context context) {
        super(context);
        init(context);
    }
    /**
     * The layout constructors also call init, so the view behaves the same when inflated from XML.
     */
    public KillerMallSearchInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public KillerMallSearchInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added as a child of this view, so the
        // findViewById calls below search it.
        View view = inflater.inflate(R.layout.view_killermall_review_search_input_layer,this,false);
        addView(view);

        // ###### 키워드 삭제 ######
        View iv_img_close = findViewById(R.id.img_close_icon);
        iv_img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.onClickReset(view);
                }
                editText.setText("");
            }
        });

        // ###### 검색 ######
        View img_search = findViewById(R.id.img_search_icon);
        img_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack != null){
                    // Sends the current text as it is, whether empty or not.
                    String txt = editText.getText().toString();
                    callBack.onSearchText(txt);
                }
            }
        });

	    AccessibilityUtils.setContentDescription(iv_img_close, R.string.remove_frequent_keyword);

        // ###### 키워드 입력 ######
        editText = (SsgEditText) findViewById(R.id.edti_search);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, and it returns true even with no callback.
                // Any other action returns false, so the editor's default handling applies.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:{
                        if(callBack!=null){
                            callBack.onEditorAction(v,actionId,event);
                        }
                    }break;

                    default:
                        return false;
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                // Any non-empty text shows the close icon; for example, deleting the last
                // character hides it.
                if(text.length() > 0){
                    setClearAllIconVisible(View.VISIBLE);
                }else {
                    setClearAllIconVisible(View.GONE);
                }

                if(callBack!=null){
                    callBack.onTextChanged(text, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus gain and focus loss are reported as keyboard show and keyboard hide.
                if(hasFocus){
                    if(callBack !=null){
                        callBack.onKeyboardShow();
                    }
                }else{
                    if(callBack !=null){
                        callBack.onKeyboardHide();
                    }
                }
            }
        });

        // The view starts unfocused with the icon hidden. No callback is set yet during
        // construction, so nothing is reported.
        editText.clearFocus();
        setClearAllIconVisible(View.GONE);

    }

    /**
     * 키보드 호출
     */
    public void dokeyboardOnCreate(final FragmentActivity activity, final KeyboardDetector detector){
        // After 200 ms, starts the detector, shows the keyboard and switches the window to
        // adjust-resize, then reports onKeyboardShow directly. The no-argument Handler needs a
        // Looper on the calling thread, such as the main thread.
        new Handler().postDelayed(() -> {
            detector.start();
            editText.showKeyboard();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (callBack != null) {
                callBack.onKeyboardShow();
            }
        }, 200);
    }

    /**
     * 키보드를 내린다.
     */
    public void hideKeyboard() {
        editText.hideKeyboard();
    }

    /**
     * 콜백 셋팅
     */
    public void setCallBack(SearchCallback callBack) {
        this.callBack = callBack;
    }
    /**
     * 입력한 검색어를 셋팅
     */
    public void setInputText(String text){
        // Setting text runs the text watcher, so the close icon and onTextChanged follow as if the
        // text were typed.
        editText.setText(text);
    }

    /**
     * 키워드 삭제 아이콘 노출 여부 셋팅
     */
    public void setClearAllIconVisible(int visible){
        // Expects a View visibility constant such as VISIBLE or GONE, and looks the icon up on
        // each call.
        findViewById(R.id.img_close_icon).setVisibility(visible);
    }

    /**
     * 검색어 hint를 셋팅한다.
     */
    public void setHint(String hint){
        editText.setHint(hint);
    }


    public void setKeyboardDetector(KeyboardDetector keyboardDetector) {
        editText.setKeyboardDetector(keyboardDetector);
    }

    public interface SearchCallback{
        void onEditorAction(TextView v, int actionId, KeyEvent event);
        void onKeyboardShow();
        void onKeyboardHide();
        void onTextChanged(CharSequence text, int start, int before, int count);
        void onClickReset(View view);
        void onSearchText(String text);
    }
}
