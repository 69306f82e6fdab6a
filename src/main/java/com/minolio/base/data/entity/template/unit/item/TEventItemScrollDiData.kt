/*
 * Event list data reused as is; the colour code passes straight through.
 */
package com.minolio.base.data.entity.template.unit.item

class TEventItemScrollDiData(
    titleColrCdVal: String?
):TEventItemListDiData(titleColrCdVal)
