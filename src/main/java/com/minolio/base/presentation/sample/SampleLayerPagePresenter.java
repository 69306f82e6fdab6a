/*
 * Binds a LayerPageView and bridge callback to the shared presenter base and adds no behaviour of
 * its own.
 */
package com.minolio.base.presentation.sample;

import com.minolio.base.presentation.AbstractPresenter;

import unnamed.LayerPagePresenter;
import unnamed.LayerPageView;
import unnamed.BridgeCallback;

public class SampleLayerPagePresenter extends AbstractPresenter<LayerPageView> implements LayerPagePresenter {
    public SampleLayerPagePresenter(LayerPageView view, BridgeCallback callback) {
        super(view, callback);
    }
}
