/*
 * Adds a caution text item to a section of the store, tagged with reaction log data built from the
 * screen context and the product's item and site numbers.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

object FrebieCautionPutter {

    @JvmStatic
    fun <T> putData(
        model: SectionItemStore<T>,
        frebieCautionTxt: String?,
        section: T,
        viewType: Int,
        pdState: ProductFilterState,
        bridgeCallback: ScreenContext
    ) {
        // Null text adds nothing.
        var frebieCautionTxt = frebieCautionTxt ?: return
        // Blank or whitespace-only text is skipped as well.
        if (!frebieCautionTxt.isNotBlank()) return
        model.putItem(section,
            ItemFactory.create(viewType, frebieCautionTxt, ReactingBuilders.createBuilder(
                bridgeCallback, "00006_000000009", CommType.ITEM, pdState.itemId,
                ReactingLogData.DtlInfo("text", null, null)

            ).setSiteNo(pdState.siteNo).get())
        )
    }
}
