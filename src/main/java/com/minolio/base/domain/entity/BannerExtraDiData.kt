/*
 * Adds an optional log record to BannerList; data-class equality compares only logData.
 */
package com.minolio.base.domain.entity

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList

data class BannerExtraDiData(
    var logData: ReactingLogData? = null,
) : BannerList()
