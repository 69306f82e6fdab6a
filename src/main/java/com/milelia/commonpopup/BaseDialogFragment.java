/*
 * Base class for popups shown as dialog fragments, where subclasses supply the window width,
 * height and dim level and this class builds a borderless, transparent, untitled dialog around
 * them. The dialog is created in onCreateDialog and then resized in onActivityCreated. Back
 * presses and touches that end outside the window both go through this class's dismiss, so the
 * close listener fires before the fragment is removed. On creation the argument bundle is read
 * into displayMall, and show attaches the fragment once under a tag built from its identity hash.
 * The loading overlay is created lazily over the fragment's root view and reused afterwards.
 */
package com.milelia.commonpopup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;

import unnamed.AdminHost;
import unnamed.BundleUtilsKt;
import unnamed.ContextProvider;
import unnamed.LoadingManager;
import unnamed.FragmentStackManager2;
import unnamed.CloseListener;

abstract public class BaseDialogFragment extends DialogFragment implements ContextProvider, AdminHost {
    public DisplayMall displayMall = new DisplayMall();
    public LoadingManager loadingView;
    public CloseListener mOnCloseEventListener;

    @Override
    public int getHashCode() {
        // Identity hash, so each instance gets its own value even if hashCode is overridden.
        return System.identityHashCode(this);
    }

    @Override
    public Object getObject() {
        return this;
    }

    public final String getFragmentTag(BaseDialogFragment fragment) {
        // Combines a fixed prefix with the manager's tag for this host's hash and the given
        // fragment.
        return "dialog.mall.example" + FragmentStackManager2.createFragmentTag(getHashCode(), fragment);
    }

    abstract public int getDialogWidth();
    abstract public int getDialogHeight();
    abstract public float getDimAmount();

    @Override
    public void dismiss() {
        // The listener runs before the real dismissal, including when dismiss is called from
        // onCreate because there are no arguments.
        if (null != mOnCloseEventListener) {
            mOnCloseEventListener.onClose();
        }
        super.dismiss();
    }

    public BaseDialogFragment setOnCloseEventListener(CloseListener listener) {
        mOnCloseEventListener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current attributes so that only the width and height change.
        params.copyFrom(getDialog().getWindow().getAttributes());
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        getDialog().getWindow().setAttributes(params);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Routing back and outside-touch through the fragment's dismiss makes sure the close
        // listener runs.
        Dialog dialog = new Dialog(getActivity(), 0) {
            @Override
            public void onBackPressed() {
                BaseDialogFragment.this.dismiss();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Dismiss when the touch ends outside the dialog window
                    Rect dialogBounds = new Rect();
                    getWindow().getDecorView().getHitRect(dialogBounds);

                    if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {
                        BaseDialogFragment.this.dismiss();
                        // Returns true to consume the touch; any other touch returns false.
                        return true;
                    }
                }
                return false;
            }
        };

        final Window window = dialog.getWindow();
        if (null != window) {
            // requestFeature has to be called before any content is set, which is why it is done
            // here, before the dialog is returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(getDimAmount());
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null == bundle) {
            // Without arguments there is nothing to show, so displayMall keeps its default
            // instance.
            dismiss();
        } else {
            displayMall = BundleUtilsKt.getDisplayMall(bundle);
        }
    }

    public void show() {
        // Skips the call if the fragment is already attached, so calling show twice does not add
        // it twice.
        if (!isAdded()) {
            super.show(SsgApplication.sActivityContext.getSupportFragmentManager(), getFragmentTag(this));
        }
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public DisplayMall getDisplayMall() {
        return displayMall;
    }

    public void showLoadingView() {
        if (null == loadingView) {
            // The root view is null before onCreateView runs or after the view is destroyed; in
            // that case nothing is shown.
            ViewGroup parent = (ViewGroup)getView();
            if (null == parent) {
                return;
            }
            loadingView = new LoadingManager(parent);
        }
        loadingView.showLoading();
    }

    public void hideLoadingView() {
        // If the overlay was never created, there is nothing to hide, and isShowingLoadingView
        // reports false.
        if (null == loadingView) {
            return;
        }
        loadingView.hideLoading();
    }

    public boolean isShowingLoadingView() {
        if (loadingView == null) {
            return false;
        }

        return loadingView.isShowing();
    }
}
