/*
 * Template area item that wraps a nullable list of TvSweepContent entries, with no logic beyond
 * the data class.
 */
package com.minolio.base.data.entity.template.unit.tvsweeplive

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.TvSweepContent

import java.util.ArrayList

data class TTvSweepLiveDiData(
    val sweepContents: ArrayList<TvSweepContent>?
) : BaseTemplateAreaItem()
