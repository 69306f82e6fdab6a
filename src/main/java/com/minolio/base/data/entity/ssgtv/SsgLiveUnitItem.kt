package com.minolio.base.data.entity.ssgtv

/**
 * The data of an SSG LIVE store unit ([com.minolio.base.data.entity.ssgtv.unit.ssglive.SsgTvLiveDiData]).
 * No screen reads its fields yet, so none are mapped.
 */
class SsgLiveUnitItem
