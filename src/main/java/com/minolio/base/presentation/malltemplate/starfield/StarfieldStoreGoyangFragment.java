/*
 * A store list variant adding nothing of its own; onCreate only calls the superclass.
 */
package com.minolio.base.presentation.malltemplate.starfield;

import android.os.Bundle;

public class StarfieldStoreGoyangFragment extends StarfieldStoreFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
