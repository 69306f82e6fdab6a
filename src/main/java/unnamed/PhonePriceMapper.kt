/*
 * Builds a new PhonePriceUiData from a PDPrice by passing each of the five price fields through
 * StringUtils2.toCommaFormat. The mapper keeps no state and offers its conversion only as a
 * companion function.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDPrice

class PhonePriceMapper {

    companion object {
        fun getPhonePriceData(pdPrice: PDPrice): PhonePriceUiData {
            val phonePriceData = PhonePriceUiData()
            phonePriceData.factPrc = StringUtils2.toCommaFormat(pdPrice.factprc)
            phonePriceData.pubSuppFnd = StringUtils2.toCommaFormat(pdPrice.pubSuppFnd)
            phonePriceData.addSuppFnd = StringUtils2.toCommaFormat(pdPrice.addSuppFnd)
            phonePriceData.insPrc = StringUtils2.toCommaFormat(pdPrice.insprc)
            phonePriceData.sellPrc = StringUtils2.toCommaFormat(pdPrice.sellprc)
            return phonePriceData
        }
    }


}
