package com.minolio.feature.search_old.data.entity;

import com.minolio.feature.search_old.data.entity.collection.BaseCollection;

/**
 * The recommended related keywords, each with its products
 */
public class DataSrchwdrlRecomList extends BaseCollection<SrchwdrlRecomList> {
}
