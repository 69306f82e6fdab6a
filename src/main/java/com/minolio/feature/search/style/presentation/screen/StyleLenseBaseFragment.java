/*
 * Base class for the lens screens held by a StyleLenseMainFragment. It keeps a parent reference
 * and an entry-screen flag. It also gives empty hooks for back, camera, barcode, voice, animation
 * end and density change, which subclasses can override. Its enter animation does nothing and its
 * exit animation is null. It also sends text logs and switches the loading view on or off.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.animation.AnimatorSet;

import com.talmetec.reacting.dao.ReactingLogData;
import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ReactingBuilders;
import unnamed.SearchEventSection;
import unnamed.ReactingLogger;
import unnamed.DeviceUtil;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.AnimationMutex;

public class StyleLenseBaseFragment extends BaseFragment {
    public StyleLenseMainFragment parentFragment;

    public boolean entryScreen = false;

    public StyleLenseBaseFragment() {
        super();
    }

    public void goBack() {

    }

    public void onCameraClick(boolean isDownload) {

    }

    public void onBarcodeClick(boolean isDownload) {

    }

    public void onVoiceClick(boolean isDownload) {

    }

    public void setEntryScreen() {
        // On low-spec devices entryScreen stays false; once set to true, nothing in this class
        // resets it.
        if (DeviceUtil.isLowSpecDevice() == false) {
            entryScreen = true;
        }
    }

    public void setParentFragment(StyleLenseMainFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void onStartAniEnd() {

    }

    public void densityChanged() {
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex param) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    public void sendTextLog(String logCd, String strText) {

        // Sends one log unit of type "text" carrying strText under "tarea_addt_val", tagged with
        // the SRCHWD section and the display mall's site number.
        ReactingLogger.sendReacting(
                "t00060",
                ReactingBuilders.createBuilder(this, logCd, SearchEventSection.SRCHWD, null, new ReactingLogData.LogUnit("text", null, null).addUnitText(new UnitTextInfo("tarea_addt_val", strText))).setSiteNo(getDisplayMall().getSiteNo()).get());
    }

    public void setLoading(boolean flag) {
        // true shows the base loading view and false hides it.
        if (flag) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }
}
