// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves. In the SDK this class is backed by native code (GL textures shared between threads) whose JNI methods the
// hair view registers at start-up; the stand-in has no native code, so there is nothing to register.
package com.selverel.haircoloringmfecommon.utils;

public final class MFESharedGLTexture {
    private MFESharedGLTexture() {
    }

    /** Registers the class's JNI methods; the stand-in has none. */
    public static void registerNatives() {
    }
}
