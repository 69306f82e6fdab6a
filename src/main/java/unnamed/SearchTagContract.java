package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * What the legacy search tag layer asks of its presenter: load the search tags of a mall, with or
 * without the bottom header row.
 */
public interface SearchTagContract {

    void loadSearchTag(DisplayMall displayMall, boolean hasBottomHeader);
}
