// Stand-in for the Selverel MFE hair-colouring SDK's common camera module (haircoloringmfecommon),
// which no registry serves: how a camera frame must be rotated (0/90/180/270) and whether mirrored.
package com.selverel.haircoloringmfecommon.camera;

public enum MFEAndroidCameraOrientation {
    ROTATE0_NOFLIP,
    ROTATE90_NOFLIP,
    ROTATE180_NOFLIP,
    ROTATE270_NOFLIP,
    ROTATE0_FLIP,
    ROTATE90_FLIP,
    ROTATE180_FLIP,
    ROTATE270_FLIP
}
