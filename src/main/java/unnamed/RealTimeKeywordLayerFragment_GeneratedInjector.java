package unnamed;

import com.minolio.base.presentation.malltemplate.common.realtime.RealTimeKeywordLayerFragment;

/** Entry point through which the fragment component injects RealTimeKeywordLayerFragment. */
public interface RealTimeKeywordLayerFragment_GeneratedInjector {
    void injectRealTimeKeywordLayerFragment(RealTimeKeywordLayerFragment realTimeKeywordLayerFragment);
}
