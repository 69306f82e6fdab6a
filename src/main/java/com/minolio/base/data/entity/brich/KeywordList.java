package com.minolio.base.data.entity.brich;

/**
 * A keyword entry of a special store corner (CornerDataListI.keywordList / keywordInfo). The app
 * keeps the parsed entries with the corner but reads none of their fields.
 */
public class KeywordList {
}
