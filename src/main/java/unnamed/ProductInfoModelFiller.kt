/*
 * Maps product info roots to items and appends them, in list order, to one section of a
 * SectionItemStore. putData uses PrdInfoUiMapper for each root; putDeliData tries
 * DeliCardInfoMapper first and falls back to PrdInfoUiMapper. A null list adds nothing, and a root
 * that both mappers map to null is skipped.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdInfoDeliRoot
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdInfoRoot

object ProductInfoModelFiller {
    @JvmStatic
    fun <SECTION> putData(
        model: SectionItemStore<SECTION>,
        infoRootList: ArrayList<PrdInfoRoot>?,
        section: SECTION,
        viewType: Int,
        logData: ReactingLogData
    ) {
        infoRootList?.forEach {
            PrdInfoUiMapper.getPrdInfoRootUiData(it)?.apply {
                model.putItem(
                    section,
                    ItemFactory.create(
                        viewType,
                        this,
                        logData
                    )
                )
            }
        }
    }


    @JvmStatic
    fun <SECTION> putDeliData(
        model: SectionItemStore<SECTION>,
        deliRootList: ArrayList<PrdInfoDeliRoot>?,
        section: SECTION,
        cardTypeNewViewType: Int,
        viewType: Int,
        logData: ReactingLogData
    ) {
        deliRootList?.forEach {
            DeliCardInfoMapper.getPrdInfoDeliCardNewUiData(it)?.apply {
                model.run {
                    // A delivery card is preceded by items of view types 6 and 8, so each card
                    // adds three items.
                    putItem(section, ItemFactory.create(6, null))
                    putItem(section, ItemFactory.create(8))
                    // The card gets a deepCopy of logData with setImpression applied, so the call
                    // is not made on the logData passed in.
                    putItem(
                        section,
                        ItemFactory.create(
                            cardTypeNewViewType,
                            this@apply,
                            logData.deepCopy()
                                .apply { setImpression() })
                    )
                }
            } ?: PrdInfoUiMapper.getPrdInfoRootUiData(it)?.apply {
                // Runs only when the delivery mapper returns null, because apply on a non-null
                // result returns that result.
                model.putItem(
                    section,
                    ItemFactory.create(
                        viewType,
                        this,
                        logData
                    )
                )
            }
        }

    }
}
