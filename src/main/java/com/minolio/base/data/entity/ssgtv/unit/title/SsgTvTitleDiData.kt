/*
 * Fixes the generic type of StoreUnitDiData to SsgTvTitleInnerDiData, adding no members of its
 * own.
 */
package com.minolio.base.data.entity.ssgtv.unit.title

import com.minolio.base.data.entity.ssgtv.StoreUnitDiData

class SsgTvTitleDiData : StoreUnitDiData<SsgTvTitleInnerDiData>()
