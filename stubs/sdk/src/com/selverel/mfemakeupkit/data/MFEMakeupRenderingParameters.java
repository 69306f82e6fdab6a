// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: rendering
// options the engine is given; the stand-in holds whether debug information is drawn.
package com.selverel.mfemakeupkit.data;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupRenderingParameters {
    public final boolean shouldShowDebugInfo;

    public MFEMakeupRenderingParameters(boolean shouldShowDebugInfo) {
        this.shouldShowDebugInfo = shouldShowDebugInfo;
    }
}
