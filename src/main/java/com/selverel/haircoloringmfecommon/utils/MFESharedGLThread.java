/*
 * Runs GL work on a thread whose context is created sharing a context from one static object used
 * by every instance. Creation asks that object for a context for this thread. Teardown reports the
 * release back after the superclass has destroyed its own context.
 */
package com.selverel.haircoloringmfecommon.utils;

import android.opengl.EGLContext;

public class MFESharedGLThread extends MFEGLThread {

    private static final MFESharedEGLContext mSharedEGLContext = new MFESharedEGLContext();

    public MFESharedGLThread(String name) {
        this(name, false);
    }

    public MFESharedGLThread(String name, boolean print_GL_errors) {
        // A null share context is passed here; the real one is supplied later in createGLContext.
        super(name, null, print_GL_errors);
    }

    @Override
    public void createGLContext(EGLContext share_context) {
        // Callers may not choose a share context, because sharing always goes through the static
        // object.
        if (share_context != null)
            throw new IllegalArgumentException("cannot create GL context with a user specified share context in MFEMakeupGLThread");
        super.createGLContext(mSharedEGLContext.getContext(this));
    }

    @Override
    public void destroyGLContext() {
        super.destroyGLContext();
        // This runs after super has destroyed the context, so the shared object learns of the
        // release only once it is done.
        mSharedEGLContext.onThreadContextReleased(this);
    }

}
