/*
 * Base class for the style-lens child screens, with empty hooks for the main fragment's camera,
 * barcode, voice, density, back and start-animation events. toggleLoadingView maps a boolean onto
 * the base loading view, and setEntryScreen raises entryScreen only on devices that are not
 * low-spec.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.animation.AnimatorSet;

import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import unnamed.DeviceUtil;

/**
 * 스타일 렌즈 하위 프래그먼트의 기본 클래스
 */
public class StyleLenseBaseFragment extends BaseFragment {
	/**
	 * Set by StyleLenseMainFragment when it installs this child, so the child can call back into
	 * it.
	 */
	public StyleLenseMainFragment parentFragment;
    public boolean entryScreen = false;

    public StyleLenseBaseFragment() {
    }

    public void densityChanged() {
    }
    
    public void goBack() {
    }

    public void onBarcodeClick() {
	}

	public void onCameraClick() {
	}

	public void onVoiceClick() {
	}

    public void toggleLoadingView(boolean show) {
        if (show)
            showLoadingView();
         else
             hideLoadingView();
    }

    public void setEntryScreen() {
        if(!DeviceUtil.isLowSpecDevice()) {
            entryScreen = true;
        }
    }



	@Override
	public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {
	}

	/**
	 * Returns null, so no exit animation is supplied.
	 */
	@Nullable
	@Override
	public AnimatorSet onCreateExitAnimation() {
		return null;
	}
	public void setParentFragment(StyleLenseMainFragment fragment) {
		parentFragment = fragment;
	}

	public void onStartAniEnd() {

	}
}
