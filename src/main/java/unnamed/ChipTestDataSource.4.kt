package unnamed

import android.widget.Toast

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.PriceInfo
import com.minolio.feature.product.abcmm.data.entity.Summary
import com.minolio.feature.product.abcmm.data.entity.TagNmAndItemCnt

// Applies or clears chip-test flags and benefit lists on item units through the
// data applier, then reports the refreshed holder list.
class ChipTestDataSource(
    private val resultCallback: (ArrayList<HolderInfo>) -> Unit,
    private val dataApplier: ProductUnitTestDao,
) {

    /**
     * Enabling twice adds a second "30" entry because add does not check for one already present.
     * Disabling removes every entry with type "30", including ones the unit already had.
     */
    private fun applyGiftBenefit(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))
            // The list is created when null so the add or removeAll below is never skipped by the
            // safe call.
            if(chip.benefitGrp1 == null) chip.benefitGrp1 = arrayListOf()
            if (enabled) chip.benefitGrp1?.add(BenefitUnit(type = "30", text = "사은품")) else chip.benefitGrp1?.removeAll { isBenefitType30(it) }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyThreePlusOne(enabled: Boolean) {

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp1 == null) chip.benefitGrp1 = arrayListOf()

            // Like the gift toggle, repeated enabling stacks duplicate "10" entries, and disabling
            // drops all of them.
            if (enabled) chip.benefitGrp1?.add(BenefitUnit(type = "10", text = "3+1")) else chip.benefitGrp1?.removeAll { isThreePlusOneType(it) }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyRocketPickup(enabled: Boolean){

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            // Clearing benefitGrp5 and benefitGrp2 makes this chip exclusive: pickup, premium and
            // trader entries are gone whether enabling or disabling.
            chip.benefitGrp5?.clear()

            if(chip.benefitGrp2 == null) chip.benefitGrp2 = arrayListOf() else{
                chip.benefitGrp2?.clear()
            }

            // Enabling leaves exactly one entry, "113", in benefitGrp2; disabling leaves it empty.
            if (enabled) chip.benefitGrp2?.add(BenefitUnit(type = "113", text = "바로퀵") )else chip.benefitGrp2?.removeAll { isRocketType(it) }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyPickupType20(enabled: Boolean){
        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            // Removing every store_pickup_type entry before adding keeps at most one, so type 20
            // and type 30 replace each other and disabling either clears both.
            chip.benefitGrp5?.removeAll { isPickupType(it) }

            if(enabled) chip.benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", text = "20"))
        }

        resultCallback(createHolderInfoList())
    }

    private fun applyPickupType30(enabled: Boolean){
        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            chip.benefitGrp5?.removeAll { isPickupType(it) }

            if(enabled) chip.benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", text = "30"))
        }

        resultCallback(createHolderInfoList())
    }

    private fun applyTagNameAndCount(enabled: Boolean) {

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            // The field is set by reflection; isAccessible is needed for a non-public field, and
            // if findField returns null every set below silently does nothing.
            val field = clazz.findField("itemTagNmAndItemCnt")
            field?.isAccessible = true

            if (enabled)
                // Enabled gives two tags, one with count "2" and one with "0".
                field?.set(chip, arrayListOf(
                    TagNmAndItemCnt("클릭가능 태그", "2"),
                    TagNmAndItemCnt("클릭불가 태그", "0")
                ))
            else
                field?.set(chip, null)

        }

        resultCallback(createHolderInfoList())
    }

    private fun applySoldOut(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("soldOutYn")
            field?.isAccessible = true

            if(enabled)
                // "Y" marks the flag on; off is stored as null, not "N".
                field?.set(chip, "Y")
            else
                field?.set(chip, null)

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyStoppedSelling(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("stoppedSellingYn")
            field?.isAccessible = true

            if(enabled)
                field?.set(chip, "Y")
            else
                field?.set(chip, null)

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyPremiumDelivery(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            // Premium entries share benefitGrp5 with pickup entries; removal matches only type
            // "premium", so a pickup type survives.
            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            if (enabled) chip.benefitGrp5?.add(BenefitUnit(type = "premium", text = "프리미엄 배송") )
            else chip.benefitGrp5?.removeAll { isPremiumType(it) }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyTraderDelivery(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            // Same exclusive reset as the rocket pickup chip, with "112" as the single entry.
            chip.benefitGrp5?.clear()

            if(chip.benefitGrp2 == null) chip.benefitGrp2 = arrayListOf() else{
                chip.benefitGrp2?.clear()
            }

            if (enabled) chip.benefitGrp2?.add(BenefitUnit(type = "112", text = "트레이더스 택배배송") )else chip.benefitGrp2?.removeAll { isTraderDeliveryType(it) }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyPriceInfo(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("priceInfo")
            field?.isAccessible = true

            if(enabled)
                field?.set(chip, PriceInfo().apply {

                    // getDeclaredField throws NoSuchFieldException instead of returning null, so a
                    // renamed PriceInfo or Summary field fails here rather than being skipped.
                    val field = PriceInfo::class.java.getDeclaredField("summary")
                    field?.isAccessible = true


                    field?.set(this, Summary().apply {

                        val field = Summary::class.java.getDeclaredField("discountTxt")
                        field.isAccessible = true
                        field.set(this, "~50%")

                        val field2 = Summary::class.java.getDeclaredField("priceTxt")
                        field2.isAccessible = true
                        field2.set(this, "5,000원")

                        val field3 = Summary::class.java.getDeclaredField("suffixTxt")
                        field3.isAccessible = true
                        field3.set(this, "외")

                    })
                })
            else
                field?.set(chip,null)

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyDisplayRanking(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            // The rank, fluctuation type and fluctuation order are always set or cleared together.
            val dispRankOrdr = clazz.findField("dispRankOrdr")
            dispRankOrdr?.isAccessible = true

            val flucType = clazz.findField("flucType")
            flucType?.isAccessible = true

            val flucOrdr = clazz.findField("flucOrdr")
            flucOrdr?.isAccessible = true

            if(enabled) {
                dispRankOrdr?.set(chip, "1")
                flucType?.set(chip, "up")
                flucOrdr?.set(chip, "9999")
            }else {
                dispRankOrdr?.set(chip, null)
                flucType?.set(chip, null)
                flucOrdr?.set(chip, null)
            }

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyReviewOnlyDisplay(enabled: Boolean){
        // The toast appears only on enabling and is shown before the units are changed.
        if(enabled) Toast.makeText(SsgApplication.sActivityContext,"리뷰 유닛에만 노출됩니다.",Toast.LENGTH_SHORT).show()
        dataApplier.applyData { data, clazz ->

            applyReviewRecomAttr(enabled, data, clazz)
        }

        resultCallback(createHolderInfoList())
    }

    private fun applyExtraFlag(enabled: Boolean){
        // The delivery options are set by applyDeliveryOptions with the same enabled flag.
        dataApplier.applyData { data, clazz ->

            applyDeliveryOptions(enabled, data, clazz)
        }

        resultCallback(createHolderInfoList())
    }

    private fun applyReplaceButton(enabled: Boolean) {

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("replaceBtnDispYn")
            field?.isAccessible = true

            if (enabled)
                field?.set(chip, "Y")
            else
                field?.set(chip, null)

        }

        resultCallback(createHolderInfoList())
    }

    private fun applyArrivalNotiButton(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("arrivalNotiBtnDispYn")
            field?.isAccessible = true

            if(enabled)
                field?.set(chip, "Y")
            else
                field?.set(chip, null)

        }

        resultCallback(createHolderInfoList())
    }

    /**
     * Each predicate matches on type alone, so removal also drops entries of that type that came
     * with the data.
     */
    companion object {
        private fun isBenefitType30(it: BenefitUnit) = (it.type == "30")
        private fun isThreePlusOneType(it: BenefitUnit) = (it.type == "10")
        private fun isRocketType(it: BenefitUnit) = (it.type == "113")
        private fun isPickupType(it: BenefitUnit) = (it.type == "store_pickup_type")
        private fun isTraderDeliveryType(it: BenefitUnit) = (it.type == "112")
        private fun isPremiumType(it: BenefitUnit) = (it.type== "premium")
        private fun isLowestPriceGuarantee(it: BenefitUnit) = (it.type == "lowestPriceGuarantee")

        private fun isBenefitType111(it: BenefitUnit) = (it.type == "111")
    }
}
