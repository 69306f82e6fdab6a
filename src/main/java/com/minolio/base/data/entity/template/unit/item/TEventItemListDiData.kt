/*
 * Open subclass of TCmmItemDiData that adds a nullable title colour code.
 */
package com.minolio.base.data.entity.template.unit.item

open class TEventItemListDiData(
    val titleColrCdVal: String?

) : TCmmItemDiData()
