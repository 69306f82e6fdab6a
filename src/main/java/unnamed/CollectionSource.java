package unnamed;

import java.util.List;

/**
 * One collection of a search result: its type, titles and entries.
 */
public interface CollectionSource<C> {
    CollectionType getCollectionType();

    List<C> getDataList();

    String getMaiTitleNm1();

    String getMaiTitleNm2();

    String getSubtitlNm1();

    String getSubtitlNm2();
}
