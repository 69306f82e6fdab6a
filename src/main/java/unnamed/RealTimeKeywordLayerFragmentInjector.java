package unnamed;

import com.minolio.feature.nontemplate.realtime.RealTimeKeywordLayerFragment;

/** Entry point through which the fragment component injects RealTimeKeywordLayerFragment. */
public interface RealTimeKeywordLayerFragmentInjector {
    void injectRealTimeKeywordLayerFragment(RealTimeKeywordLayerFragment realTimeKeywordLayerFragment);
}
