/*
 * Wraps a native hair model behind a handle stored in mNativeState. When the class loads, the
 * static block loads the native library and registers the native methods. The constructor copies
 * the model assets to local storage and passes that path to jniInit, failing with AssertionError
 * if the handle comes back 0. recognizeImage runs detection with that handle and fills a
 * DetectedPoints, and preprocessForRootRecoloring feeds those points, the image and the mask to
 * native code and unpacks its output arrays into a RootRecoloringData. Public operations are
 * synchronized on the instance, and close releases the handle so later recognizeImage calls throw.
 */
package com.selverel.hairtracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Keep;

import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.ml.tracking.HairTrackingData;
import com.selverel.hairtracker.utils.MFEHairGeneralUtil;

public class MFEHairTrackerNCNN {

    /**
     * Filter options for the model.
     */
    @Keep
    public enum GuidedFilterMode {
        FixedRadius, VariableRadius
    }

    /**
     * Used as both the source asset folder and the local destination folder name when copying
     * model files.
     */
    private static final String MFEHairModelAssetDir = "MFEHairModel";

    /**
     * Handle to native state; 0 means never initialized or already closed.
     */
    private long mNativeState = 0;

    // for recognize/detect
    static public class DetectedPoints {
        public PointF leftBrowPt;
        public PointF rightBrowPt;
        public PointF nosePt;

        public DetectedPoints() {
            leftBrowPt = new PointF();
            rightBrowPt = new PointF();
            nosePt = new PointF();
        }
    }

    public MFEHairTrackerNCNN(final Context context, final MFEHairView.Region region, GuidedFilterMode gmode) {
        initHairNCNN(context, region, gmode);
    }

    @Keep
    public native long jniInit(String packageName, MFEHairView.Region camFacingDirection,
                             String modelFolderPath, GuidedFilterMode gmode);

    private String getTrackerResourcesPath(final Context context) {
        return MFEHairGeneralUtil.copyDataLocal(context, MFEHairModelAssetDir, MFEHairModelAssetDir);
    }


    private void initHairNCNN(final Context context, final MFEHairView.Region camFacingDirection, GuidedFilterMode gmode) {
        // The model files must be on local storage before jniInit, because jniInit receives the
        // resulting folder path.
        final String resourcesPath = getTrackerResourcesPath(context);
        mNativeState = jniInit(context.getPackageName(), camFacingDirection, resourcesPath, gmode);
        // A 0 handle from jniInit means native setup failed, so construction aborts instead of
        // leaving an unusable tracker.
        if (mNativeState == 0) throw new AssertionError("Initializing hair model failed");
    }

    @Keep
    public native void jniDestroy(long nativeState);


    public synchronized void close() {
        // only an initialized native state is destroyed
        if (mNativeState != 0) {
            jniDestroy(mNativeState);
        }

        // Resetting to 0 makes a repeated close skip jniDestroy, and makes recognizeImage reject
        // further calls.
        mNativeState = 0;
    }

    @Keep
    public native void jniPreprocessForRootRecoloring(Bitmap image, Bitmap mask,
                                                        float[] leftBrowPt, float[] rightBrowPt, float[] nosePt,
                                                        Bitmap rootMaskOut, double[] avgHairColorOut, float[] rootParamsOut, int[] cropRectOut, float[] rootOriginOut);

    public synchronized void preprocessForRootRecoloring(Bitmap image, Bitmap mask, DetectedPoints dp, HairTrackingData.RootRecoloringData rootRecoloringDataOut) {
        // all input and modified data must be not null
        if (image == null) {
            throw new IllegalArgumentException("image cannot be null");
        }
        if (mask == null) {
            throw new IllegalArgumentException("mask cannot be null");
        }
        if (dp == null) {
            throw new IllegalArgumentException("points cannot be null");
        }
        if (rootRecoloringDataOut == null) {
            throw new IllegalArgumentException("rootRecoloringDataOut cannot be null");
        }
        // rootMask must be the same size as inputMask
        if (rootRecoloringDataOut.rootMask == null) {
            throw new IllegalArgumentException("rootRecoloringDataOut.rootMask cannot be null");
        }
        if (!(rootRecoloringDataOut.rootMask.getWidth() == mask.getWidth() && rootRecoloringDataOut.rootMask.getHeight() == mask.getHeight())) {
            throw new IllegalArgumentException("rootRecoloringDataOut.rootMask must have same dimensions as mask");
        }

        // Native code takes each point as a two-element [x, y] array.
        float[] leftBrowPt = new float[]{dp.leftBrowPt.x, dp.leftBrowPt.y};
        float[] rightBrowPt = new float[]{dp.rightBrowPt.x, dp.rightBrowPt.y};
        float[] nosePt = new float[]{dp.nosePt.x, dp.nosePt.y};

        // Buffer sizes match the unpacking below: 4 colour channels (R, G, B, A), 3 root
        // parameters, 4 crop values (x, y, w, h) and a 2-value origin.
        double[] avgHairColorOut = new double[4];
        float[] rootParams = new float[3];
        int[] cropRect = new int[4];
        float[] rootOriginOut = new float[2];

        // Native code writes the root mask bitmap in place and fills the output arrays, which are
        // then copied field by field.
        jniPreprocessForRootRecoloring(image, mask, leftBrowPt, rightBrowPt, nosePt, rootRecoloringDataOut.rootMask, avgHairColorOut, rootParams, cropRect, rootOriginOut);

        rootRecoloringDataOut.avgHairColorR = avgHairColorOut[0];
        rootRecoloringDataOut.avgHairColorG = avgHairColorOut[1];
        rootRecoloringDataOut.avgHairColorB = avgHairColorOut[2];
        rootRecoloringDataOut.avgHairColorA = avgHairColorOut[3];
        rootRecoloringDataOut.amount = rootParams[0];
        rootRecoloringDataOut.triangleAngleWidth = rootParams[1];
        rootRecoloringDataOut.triangleMidAngle = rootParams[2];
        rootRecoloringDataOut.cropRectX = cropRect[0];
        rootRecoloringDataOut.cropRectY = cropRect[1];
        rootRecoloringDataOut.cropRectW = cropRect[2];
        rootRecoloringDataOut.cropRectH = cropRect[3];
        rootRecoloringDataOut.triangleBottomX = rootOriginOut[0];
        rootRecoloringDataOut.triangleBottomY = rootOriginOut[1];
    }

    @Keep
    public native boolean jniDetectHair(Bitmap image, Bitmap mask, Bitmap outputMask,
                                        float[] leftBrowPosOut, float[] rightBrowPosOut, float[] nosePosOut,
                                        long nativeState, boolean force_run);

    public synchronized boolean recognizeImage(Bitmap image, Bitmap mask, Bitmap outputMask,
                                               DetectedPoints detectedPointsOut,
                                               boolean lockDetectionPoints) {
        if (mNativeState == 0) throw new AssertionError("Native state cannot be null");

        float[] leftBrowPos = new float[2];
        float[] rightBrowPos = new float[2];
        float[] nosePos = new float[2];

        // force_run is the inverse of lockDetectionPoints; for example, locking passes false so
        // the native side is not forced to rerun detection.
        boolean success = jniDetectHair(image, mask, outputMask, leftBrowPos, rightBrowPos, nosePos, mNativeState, !lockDetectionPoints);

        // The points are copied out whatever success is, so on failure they hold whatever native
        // code left in the zero-initialized arrays.
        detectedPointsOut.leftBrowPt = new PointF(leftBrowPos[0], leftBrowPos[1]);
        detectedPointsOut.rightBrowPt = new PointF(rightBrowPos[0], rightBrowPos[1]);
        detectedPointsOut.nosePt = new PointF(nosePos[0], nosePos[1]);

        return success;
    }

    @Keep
    static public native void registerNatives();

    static {
        // Runs once when the class loads, so the native methods are bound before any constructor
        // can call jniInit.
        System.loadLibrary(BuildConfig.NATIVE);
        registerNatives();
    }

}
