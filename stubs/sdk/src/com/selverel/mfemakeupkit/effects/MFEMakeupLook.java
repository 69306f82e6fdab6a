// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: a makeup look
// is the set of makeup layers the engine renders; the app builds one per product shade and hands it on.
package com.selverel.mfemakeupkit.effects;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupLook {
    public MFEMakeupLook() {
    }
}
