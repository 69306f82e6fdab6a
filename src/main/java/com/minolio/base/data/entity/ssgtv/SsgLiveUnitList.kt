package com.minolio.base.data.entity.ssgtv

/**
 * One SSG LIVE entry of the SSG TV main list ([SsgTvMain.dataList]). No screen reads its fields
 * yet, so none are mapped.
 */
class SsgLiveUnitList
