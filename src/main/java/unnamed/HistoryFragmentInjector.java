package unnamed;

import com.minolio.feature.nontemplate.history.HistoryFragment;

/** Entry point through which the fragment component injects HistoryFragment. */
public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment historyFragment);
}
