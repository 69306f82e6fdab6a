// Stand-in for the Selverel MFE hair-colouring SDK (hairtracker), which no registry serves: the result
// of hair tracking on one frame (the frame, its hair mask, the brow and nose points, the histogram
// state and the root-recolouring data) that the renderer draws the hair colour from.
package com.selverel.hairtracker.ml.tracking;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class HairTrackingData {

    /** Inputs of root recolouring: the masks, the average hair colour (RGBA), the crop and the root triangle. */
    public static class RootRecoloringData {
        public Bitmap origMask;
        public Bitmap rootMask;
        public double avgHairColorR;
        public double avgHairColorG;
        public double avgHairColorB;
        public double avgHairColorA;
        public float amount;
        public float triangleAngleWidth;
        public float triangleMidAngle;
        public int cropRectX;
        public int cropRectY;
        public int cropRectW;
        public int cropRectH;
        public float triangleBottomX;
        public float triangleBottomY;
    }

    @Nullable public Bitmap frame;
    /** Hair mask of the frame (alpha = hair), the frame's size. */
    @Nullable public Bitmap mask;
    public PointF leftBrowPt = new PointF();
    public PointF rightBrowPt = new PointF();
    public PointF nosePt = new PointF();
    public int frameTextureId = 0;
    public long hairHistogramNativeState = 0;
    public boolean isStaticFrame;
    public boolean didDetectHair;
    @Nullable public RootRecoloringData rootRecoloringData;

    /** Whether there is a live frame with its mask to render. */
    public boolean isValid() {
        return frame != null && !frame.isRecycled() && mask != null && !mask.isRecycled();
    }
}
