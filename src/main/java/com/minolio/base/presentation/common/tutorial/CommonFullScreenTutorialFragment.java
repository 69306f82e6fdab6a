/*
 * Shows a caller-chosen layout as a transparent, undimmed full-screen dialog that closes on the
 * first click or touch on its root view. newInstance stores the layout id and the touch flag in
 * arguments, and onCreate reads them back. onCreateView inflates the layout and attaches either
 * the touch or the click listener, and onStart clears the dim. show adds the dialog to the
 * activity held in SsgApplication.sActivityContext.
 */
package com.minolio.base.presentation.common.tutorial;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.environs.SsgApplication;

import kr.co.minolio.R;

public class CommonFullScreenTutorialFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * These argument keys are shared by newInstance and onCreate and must match.
     */
    private static final String TAG_LAYOUT_RES = "TAG_LAYOUT_RES";
    private static final String TAG_USE_ON_TOUCH = "TAG_USE_ON_TOUCH";

    public final String dialogTag = "CommonFullScreenTutorialFragment";
    public int layoutRes;
    public boolean useOnTouch;

    public static CommonFullScreenTutorialFragment newInstance(int layoutResId) {
        return newInstance(layoutResId, false);
    }

    public static CommonFullScreenTutorialFragment newInstance(int layoutResId, boolean useOnTouch) {
        CommonFullScreenTutorialFragment fragment = new CommonFullScreenTutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_LAYOUT_RES, layoutResId);
        bundle.putBoolean(TAG_USE_ON_TOUCH, useOnTouch);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();    // 돔 클릭시 닫기
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        Bundle args = getArguments();
        // Without arguments the dialog dismisses itself right away, and layoutRes and useOnTouch
        // keep their defaults.
        if(args == null){
            dismissAllowingStateLoss();
        }
        else{
            layoutRes = args.getInt(TAG_LAYOUT_RES);
            useOnTouch = args.getBoolean(TAG_USE_ON_TOUCH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        // In touch mode the first touch event, usually ACTION_DOWN, already closes the dialog,
        // before a full click could complete.
        if(useOnTouch) view.setOnTouchListener(this);    // 돔 터치시 닫기
        else view.setOnClickListener(this);    // 돔 클릭시 닫기

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    // 투명하게...
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened, so together with the
        // transparent background only the layout's own content shows.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismissAllowingStateLoss();    // 돔 클릭시 닫기
        // Returning false leaves the event unconsumed.
        return false;
    }

    public void show(){
        FragmentTransaction trans = SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction();
        trans.add(this, dialogTag);
        // Committing with state loss avoids an exception when the activity has already saved its
        // state, but such a dialog is not restored afterwards.
        trans.commitAllowingStateLoss();
    }
}
