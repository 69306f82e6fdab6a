// Stand-in for the Selverel MFE hair-colouring SDK's common utilities (haircoloringmfecommon), which
// no registry serves. In the SDK this class is backed by native code (GL framebuffers) whose JNI methods the
// hair view registers at start-up; the stand-in has no native code, so there is nothing to register.
package com.selverel.haircoloringmfecommon.utils;

public final class MFEGLFramebuffer {
    private MFEGLFramebuffer() {
    }

    /** Registers the class's JNI methods; the stand-in has none. */
    public static void registerNatives() {
    }
}
