package unnamed;

import com.minolio.feature.nontemplate.memo.MemoFragment;

/** Entry point through which the fragment component injects MemoFragment. */
public interface MemoFragmentInjector {
    void injectMemoFragment(MemoFragment memoFragment);
}
