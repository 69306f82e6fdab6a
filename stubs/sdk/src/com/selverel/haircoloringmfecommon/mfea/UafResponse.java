// Stand-in for the Selverel MFE hair-colouring SDK's licence module (haircoloringmfecommon.mfea), which
// no registry serves. In the SDK this class is backed by native code (the licence server's response)
// whose JNI methods the hair view registers at start-up; the stand-in has no native code, so there is
// nothing to register.
package com.selverel.haircoloringmfecommon.mfea;

public final class UafResponse {
    private UafResponse() {
    }

    /** Registers the class's JNI methods; the stand-in has none. */
    public static void registerNatives() {
    }
}
