// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: the result of
// face tracking on one frame; the stand-in tracks no faces, so its face box list stays empty.
package com.selverel.mfemakeupkit.data;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MFETrackingData {
    @NonNull private final List<RectF> faceBoxList = new ArrayList<>();

    /** Boxes of the faces found in the frame; empty when no face was found. */
    @NonNull
    public List<RectF> getFaceBoxList() {
        return faceBoxList;
    }
}
