/*
 * A store list variant whose onCreate only delegates, so StarfieldStoreFragment supplies all
 * behavior.
 */
package com.minolio.base.presentation.malltemplate.starfield;

import android.os.Bundle;

public class StarfieldStoreAnseongFragment  extends StarfieldStoreFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
