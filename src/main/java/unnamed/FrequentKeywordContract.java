package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * What the legacy frequent keyword layer asks of its presenter: load the member's frequent words of
 * a mall, or delete them all.
 */
public interface FrequentKeywordContract {

    void loadFrequentSrcWrd(DisplayMall mall);

    void loadDelAllFrequentSrcWrd(DisplayMall displayMall);
}
