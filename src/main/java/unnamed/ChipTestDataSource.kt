/*
 * Builds the labelled chip groups of a product-unit test screen and, when a chip is toggled,
 * rewrites fields of the test units held by a ProductUnitTestDao before handing onChange a freshly
 * built holder list. Each chip's lambda calls a handler that runs dataApplier.applyData with a
 * per-unit change and then publishes through buildHolderInfoList or currentProducts, which build
 * the same list. The changes either add or remove typed BenefitUnit entries in the benefitGrp
 * lists or set fields through reflection with findField, which also searches superclasses. Turning
 * a chip off sets its field to null, an empty string or a fixed default. Because the units are
 * changed in place, the effects of different chips add up, and chips that write the same field or
 * clear the same list overwrite each other. Construction forces the user's pickup-store flag to
 * "Y" and publishes the first list, and onDestroyView puts the saved flag back, so it must run
 * when the screen goes away.
 */
package unnamed

import android.widget.CompoundButton
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.admin.view.ExpandableChipGroup
import com.admin.view.ExpandableChipGroup.ChipDao
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.AttributeUnit
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.BothShppData
import com.minolio.feature.product.abcmm.data.entity.CertifyMark
import com.minolio.feature.product.abcmm.data.entity.CertifyStatus
import com.minolio.feature.product.abcmm.data.entity.ColorChipData
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.DiAdvertType
import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.abcmm.data.entity.ItemAddInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.OmItemStatus
import com.minolio.feature.product.abcmm.data.entity.PriceInfo
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.product.abcmm.data.entity.SpclMallItemStatus
import com.minolio.feature.product.abcmm.data.entity.SsgInstallStatus
import com.minolio.feature.product.abcmm.data.entity.Summary
import com.minolio.feature.product.abcmm.data.entity.TagNmAndItemCnt
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewRecomAttrGrp
import java.lang.reflect.Field
import java.util.ArrayList

/**
 * Constructing an instance already calls onChange once with the starting holder list, so onChange
 * must be able to take a list before the constructor returns. bridgeCallback is only passed on:
 * together with the current checkbox listener, it goes to getTestProductList each time the list is
 * rebuilt.
 */
class ChipTestDataSource(
    private val bridgeCallback: ScreenContext,
    private val onChange: ParamFunction<ArrayList<HolderInfo>, Unit>
) {

    /**
     * Companion functions have no instance, so each one takes the source explicitly. findField is
     * called inside with(source) so that it resolves in that scope.
     *
     * Each predicate matches on type alone, so removal also drops entries of that type that came
     * with the data.
     */
    companion object {

        private fun isObanjangBenefit(it: BenefitUnit): Boolean {
            return it.type == "obanjang"
        }

        /**
         * Handler of the gift-pack chip. setGiftPackTypeName does the per-unit write, and this
         * method only pairs that write with one publish of the rebuilt list.
         */
        private fun updateGiftPackType(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setGiftPackTypeName(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isMoshppBenefit(it: BenefitUnit): Boolean = it.type == "moshpp"

        private fun isType131Benefit(it: BenefitUnit): Boolean = it.type == "131"

        /**
         * Adds or removes the type "C0" entry, with txt "42", in benefitGrp1. The same list holds
         * the "A0", "B0", "60", "30" and "10" entries from other chips, and those survive because
         * only "C0" entries are removed. Enabling twice without a disable in between leaves two
         * "C0" entries, and a single disable removes both.
         */
        private fun toggleC0Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            // clazz.cast throws ClassCastException when data is not an instance of clazz, and
            // requireNotNull throws IllegalArgumentException when the cast yields null. The final
            // cast then needs the unit to be an ItemUnit. Most per-unit methods in this class open
            // with the same three-step cast.
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // A unit whose benefitGrp1 is null gets an empty list first, so the add below has
                // a list to append to instead of being skipped by the safe call.
                if (benefitGrp1 == null) {
                    benefitGrp1 = ArrayList()
                }

                if (enabled) {
                    benefitGrp1?.add(BenefitUnit(type = "C0", txt = "42"))
                } else {
                    benefitGrp1?.removeAll { isC0Benefit(it) }
                }
            }
        }

        /**
         * Handler of the coupon-inclusive discount-rate chip. The change itself happens in
         * toggleC0Benefit, which leaves the other discount types in benefitGrp1 untouched.
         */
        private fun applyDiscountRateCoupon(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> toggleC0Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the "happy" benefit chip. applyHappyBenefit changes benefitGrp4, and this
         * method then publishes once.
         */
        private fun toggleHappyBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyHappyBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Sets giftPackTypeNm to a fixed label when enabled and to null when disabled. findField
         * returns null if no class in the hierarchy declares the field, and the safe calls then
         * turn the whole toggle into a silent no-op.
         */
        private fun setGiftPackTypeName(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // The unchecked cast to Class<ItemUnit> only gives findField a type argument; it
                // checks nothing at run time.
                val giftPackTypeNmField = dataSource.findField(clazz as Class<ItemUnit>, "giftPackTypeNm")
                // Access must be granted before set. Otherwise Field.set throws
                // IllegalAccessException on a field that is not public.
                giftPackTypeNmField?.isAccessible = true

                if (enabled) {
                    giftPackTypeNmField?.set(this, "선물포장")
                } else {
                    giftPackTypeNmField?.set(this, null)
                }
            }
        }

        /**
         * Store pickup with txt "30" in benefitGrp5. Unlike applyStorePickupType and
         * applyPickupType20/30, enabling here does not first remove existing store_pickup_type
         * entries. Disabling, however, removes every store_pickup_type entry whatever its txt,
         * including the ones those chips added.
         */
        private fun toggleStorePickupBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyStorePickupBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the type "130" chip in the image group; apply130Benefit does the list work.
         */
        private fun toggle130Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply130Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isC0Benefit(it: BenefitUnit): Boolean = it.type == "C0"

        /**
         * Adds or removes the "happy" entry in benefitGrp4. The eospickup, ssgonly and obanjang
         * chips use the same list, and each of them removes only its own type, so these entries
         * can be on together.
         */
        private fun applyHappyBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp4 == null) {
                    benefitGrp4 = ArrayList()
                }

                if (enabled) {
                    benefitGrp4?.add(BenefitUnit(type = "happy", txt = "해피바이러스"))
                } else {
                    benefitGrp4?.removeAll { isHappyBenefit(it) }
                }
            }
        }

        /**
         * Handler of the used-item chip. setOmItemStatus writes omItemStatus on each unit passed
         * in.
         */
        private fun updateOmItemStatus(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setOmItemStatus(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Appends a store_pickup_type entry whose txt is "30". isStorePickupBenefit matches on
         * type alone, so the removal branch also clears the pickup entries with txt "10" and "20".
         */
        private fun applyStorePickupBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp5 == null) {
                    benefitGrp5 = ArrayList()
                }

                if (enabled) {
                    benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", txt = "30"))
                } else {
                    benefitGrp5?.removeAll { isStorePickupBenefit(it) }
                }
            }
        }

        /**
         * Type "130" entry in benefitGrp2, with no txt. Unlike the delivery chips, this method
         * does not clear benefitGrp2, so the entry can sit next to "120" and "131" entries. A
         * later delivery chip that clears benefitGrp2 removes it from the data while this chip
         * still shows as checked.
         */
        private fun apply130Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp2 == null) {
                    benefitGrp2 = ArrayList()
                }

                if (enabled) {
                    benefitGrp2?.add(BenefitUnit(type = "130"))
                } else {
                    benefitGrp2?.removeAll { is130Benefit(it) }
                }
            }
        }

        /**
         * Handler of the deal-item chip; setDealItemYn writes the flag.
         */
        private fun updateDealItemYn(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setDealItemYn(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isHappyBenefit(it: BenefitUnit): Boolean = it.type == "happy"

        /**
         * Sets omItemStatus through reflection: an OmItemStatus with code "10" when enabled, null
         * when disabled.
         */
        private fun setOmItemStatus(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val omItemStatusField = dataSource.findField(clazz as Class<ItemUnit>, "omItemStatus")
                omItemStatusField?.isAccessible = true

                if (enabled) {
                    // This is a new OmItemStatus on each call and each unit, so units never share
                    // one instance.
                    omItemStatusField?.set(this, OmItemStatus("10", "중고"))
                } else {
                    omItemStatusField?.set(this, null)
                }
            }
        }

        private fun isStorePickupBenefit(it: BenefitUnit): Boolean = it.type == "store_pickup_type"

        private fun is130Benefit(it: BenefitUnit): Boolean = it.type == "130"

        /**
         * dealItemYn becomes "Y" when enabled and null, not "N", when disabled.
         */
        private fun setDealItemYn(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val dealItemYnField = dataSource.findField(clazz as Class<ItemUnit>, "dealItemYn")
                dealItemYnField?.isAccessible = true

                if (enabled) {
                    dealItemYnField?.set(this, "Y")
                } else {
                    dealItemYnField?.set(this, null)
                }
            }
        }

        /**
         * The login check only decides whether a toast appears. The eospickup entry is applied
         * whether or not the user is logged in, and nothing is shown when disabling.
         */
        private fun toggleEosPickupBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {

            if (enabled) {
                if (!LoginChecker.isLogin()) {
                    Toast.makeText(SsgApplication.sActivityContext, "로그인 해야 노출되는 정보입니다.", Toast.LENGTH_SHORT).show()
                }
            }

            // The data change runs after the toast is requested, so the warning and the new list
            // come from the same tap.
            dataSource.dataApplier.applyData { data, clazz -> applyEosPickupBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the time-deal chip. The source is passed on because applyTimeDealBenefit
         * needs findField to create benefitGrp0.
         */
        private fun toggleTimeDealBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyTimeDealBenefit(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the combined dawn/weekly delivery chip. apply93Benefit replaces the delivery
         * entries rather than adding to them.
         */
        private fun toggle93Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply93Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the type "120" chip; apply120Benefit adds to benefitGrp2 without clearing it.
         */
        private fun toggle120Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply120Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Handler of the tilde chip; setTildeDispYn writes tildeDispYn.
         */
        private fun updateTildeDispYn(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setTildeDispYn(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Adds an eospickup entry with a fixed label to benefitGrp4, creating the list first if it
         * is null. Disabling removes only eospickup entries, so happy, ssgonly and obanjang
         * entries stay.
         */
        private fun applyEosPickupBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp4 == null) {
                    benefitGrp4 = ArrayList()
                }

                if (enabled) {
                    benefitGrp4?.add(BenefitUnit(type = "eospickup", txt = "EOS 픽업"))
                } else {
                    benefitGrp4?.removeAll { isEosPickupBenefit(it) }
                }
            }
        }

        /**
         * Same add/remove shape as the other benefit methods, except that benefitGrp0 is created
         * through reflection. The timeDeal entry then shares benefitGrp0 with the lowest-price,
         * quality, fresh, membership and b2b entries.
         */
        private fun applyTimeDealBenefit(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // benefitGrp0 has no public setter, so it is initialized through reflection
                if (benefitGrp0 == null) {
                    val benefitUnitField = dataSource.findField(clazz as Class<ItemUnit>, "benefitGrp0")
                    benefitUnitField?.isAccessible = true
                    // An ArrayList is stored through the reflected field, so benefitGrp0 reads as
                    // non-null afterwards and the add below runs. If findField found nothing, the
                    // list stays null and the safe calls skip both branches.
                    benefitUnitField?.set(this, ArrayList<BenefitUnit>())
                }

                if (enabled) {
                    benefitGrp0?.add(BenefitUnit(type = "timeDeal", txt = "타임딜"))
                } else {
                    benefitGrp0?.removeAll { isTimeDealBenefit(it) }
                }
            }
        }

        /**
         * Delivery-type chip. It clears benefitGrp5 and empties benefitGrp2 before adding "93", so
         * after enabling, "93" is the only entry in benefitGrp2. Because of that clear, disabling
         * leaves benefitGrp2 empty and also drops entries that other chips had put there.
         */
        private fun apply93Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // benefitGrp5 is cleared only if it exists. This removes pickup, premium, overseas
                // and mobile-coupon entries, and a null list stays null.
                benefitGrp5?.clear()

                // A null benefitGrp2 is replaced with a new list, and an existing one is emptied
                // in place, so every unit ends this step with an empty benefitGrp2.
                if (benefitGrp2 == null) {
                    benefitGrp2 = ArrayList()
                } else {
                    benefitGrp2?.clear()
                }

                if (enabled) {
                    benefitGrp2?.add(BenefitUnit(type = "93", txt = "새벽/주간배송"))
                } else {
                    benefitGrp2?.removeAll { is93Benefit(it) }
                }
            }
        }

        /**
         * Type "120" in benefitGrp2, with no txt. It is added without clearing the list, like
         * "130" and "131", so the three holiday-style codes can coexist.
         */
        private fun apply120Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp2 == null) {
                    benefitGrp2 = ArrayList()
                }

                if (enabled) {
                    benefitGrp2?.add(BenefitUnit(type = "120"))
                } else {
                    benefitGrp2?.removeAll { is120Benefit(it) }
                }
            }
        }

        /**
         * tildeDispYn becomes "Y" when enabled and null when disabled, through a reflected field.
         */
        private fun setTildeDispYn(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val tildeDispYnField = dataSource.findField(clazz as Class<ItemUnit>, "tildeDispYn")
                tildeDispYnField?.isAccessible = true

                if (enabled) {
                    tildeDispYnField?.set(this, "Y")
                } else {
                    tildeDispYnField?.set(this, null)
                }
            }
        }

        private fun isEosPickupBenefit(it: BenefitUnit): Boolean = it.type == "eospickup"

        private fun isTimeDealBenefit(it: BenefitUnit): Boolean {
            return it.type == "timeDeal"
        }

        private fun is93Benefit(it: BenefitUnit): Boolean {
            return it.type == "93"
        }

        private fun is120Benefit(it: BenefitUnit): Boolean {
            return it.type == "120"
        }

        /**
         * Handler of the unit-price chip; setSellUnitPriceFields writes both unit-price fields.
         */
        private fun updateSellUnitPrice(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setSellUnitPriceFields(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Calls the instance method setItemAddInfo on the source it was given, since companion
         * code has no instance of its own.
         */
        private fun toggleItemAddInfo(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> dataSource.setItemAddInfo(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * This two-argument overload is the one the membership-only chip resolves to, and it
         * writes type "membership_item" through setMembershipBenefit. The four-argument companion
         * overload and the one-argument instance method write "membership_benefit" instead.
         */
        private fun toggleMembershipBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> dataSource.setMembershipBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Weekly delivery goes through setWeeklyBenefit, which clears both delivery lists just as
         * the other delivery chips do.
         */
        private fun toggleWeeklyBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> dataSource.setWeeklyBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Same-day festa goes through setFestaInfoSameDay. It shares festaInfo with three other
         * festa chips, so the last one enabled decides the value.
         */
        private fun toggleFestaInfoSameDay(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> dataSource.setFestaInfoSameDay(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Sets the unit capacity and the unit price together when enabled and nulls both when
         * disabled, so this chip keeps the two in step. Both values are strings: "100g" and
         * "3260".
         */
        private fun setSellUnitPriceFields(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val sellUnitPrcField = dataSource.findField(clazz as Class<ItemUnit>, "sellUnitPrc")
                sellUnitPrcField?.isAccessible = true

                // The second lookup reuses clazz, which the line above already narrowed to
                // Class<ItemUnit>, so no second cast is written.
                val sellCapaUnitNmWithUnitCapaField = dataSource.findField(clazz, "sellCapaUnitNmWithUnitCapa")
                sellCapaUnitNmWithUnitCapaField?.isAccessible = true

                if (enabled) {
                    sellCapaUnitNmWithUnitCapaField?.set(this, "100g")
                    sellUnitPrcField?.set(this, "3260")
                } else {
                    sellUnitPrcField?.set(this, null)
                    sellCapaUnitNmWithUnitCapaField?.set(this, null)
                }
            }
        }

        /**
         * Adds or removes a lowestPriceGuarantee entry in benefitGrp0, creating the list by
         * reflection first when it is null. The enabled branch appends and returns at once. The
         * disabled branch removes every lowestPriceGuarantee entry, including any that came with
         * the data.
         */
        fun applyLowestPriceGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            // data.let { cls.cast(it) } is the same cast used elsewhere, and the elvis throw gives
            // the same message that requireNotNull would.
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            if (itemUnit.benefitGrp0 == null) {
                val benefitField = with(dataSource) {
                    cls.findField("benefitGrp0")
                }
                benefitField?.isAccessible = true
                // The list is created as ArrayList<Any?>. Generics are erased at run time, so the
                // field accepts it, and later reads see it as the declared ArrayList<BenefitUnit>.
                benefitField?.set(itemUnit, ArrayList<Any?>())
            }
            // Enabling returns right after the add, so the removal below runs only when disabling.
            if (enabled) {
                val benefitGrp0: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
                if (benefitGrp0 != null) {
                    benefitGrp0.add(
                        BenefitUnit(
                            txt = "최저가 보상",
                            type = "lowestPriceGuarantee"
                        )
                    )
                }
                return
            }
            val benefitGrp02: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
            if (benefitGrp02 != null) {
                benefitGrp02.removeAll { isLowestPriceGuarantee(it) }
            }
        }

        /**
         * Same steps as applyLowestPriceGuaranteeBenefit, with type qualityGuarantee. Removal
         * matches through isQualityGuarantee, so other benefitGrp0 entries survive.
         */
        fun addQualityGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            if (itemUnit.benefitGrp0 == null) {
                val benefitField = with(dataSource) {
                    cls.findField("benefitGrp0")
                }
                benefitField?.isAccessible = true
                benefitField?.set(itemUnit, ArrayList<Any?>())
            }
            if (enabled) {
                val benefitGrp0: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
                if (benefitGrp0 != null) {
                    benefitGrp0.add(
                        BenefitUnit(
                            txt = "품질보장",
                            type = "qualityGuarantee"
                        )
                    )
                }
                return
            }
            val benefitGrp02: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
            if (benefitGrp02 != null) {
                benefitGrp02.removeAll { isQualityGuarantee(it) }
            }
        }

        /**
         * Same steps again, with type freshGuarantee. Example: with a timeDeal entry already
         * present, enabling gives [timeDeal, freshGuarantee], and disabling gives back [timeDeal].
         */
        fun applyFreshGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            if (itemUnit.benefitGrp0 == null) {
                val benefitField = with(dataSource) {
                    cls.findField("benefitGrp0")
                }
                benefitField?.isAccessible = true
                benefitField?.set(itemUnit, ArrayList<Any?>())
            }
            if (enabled) {
                val benefitGrp0: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
                if (benefitGrp0 != null) {
                    benefitGrp0.add(
                        BenefitUnit(
                            txt = "신선보장",
                            type = "freshGuarantee"
                        )
                    )
                }
                return
            }
            val benefitGrp02: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
            if (benefitGrp02 != null) {
                benefitGrp02.removeAll { isFreshGuarantee(it) }
            }
        }

        /**
         * Delivery type "111" in benefitGrp2. Both delivery lists are emptied first, so enabling
         * leaves "111" as the only entry there. Disabling leaves the list empty, because the clear
         * runs before enabled is checked.
         */
        fun applyEmartDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Clearing benefitGrp5 also removes store-pickup, premium, overseas and mobile-coupon
            // entries. Turning a delivery chip on or off therefore drops them from the data while
            // their chips stay checked.
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.clear()
            }
            // A null benefitGrp2 is replaced with a fresh list, and an existing one is emptied in
            // place.
            if (itemUnit.benefitGrp2 == null) {
                itemUnit.benefitGrp2 = ArrayList()
            } else {
                val benefitGrp2: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp2 != null) {
                    benefitGrp2.clear()
                }
            }
            if (enabled) {
                val benefitGrp22: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp22 != null) {
                    benefitGrp22.add(
                        BenefitUnit(
                            txt = "이마트 택배배송",
                            type = "111"
                        )
                    )
                }
                return
            }
            // By this point the list was emptied at the top, so the removal leaves it empty
            // whatever it held before.
            val benefitGrp23: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
            if (benefitGrp23 != null) {
                benefitGrp23.removeAll { isBenefitType111(it) }
            }
        }

        /**
         * Delivery type "700", using the same steps as the "111" method. Both lists are emptied
         * first, so these delivery chips replace one another rather than combine.
         */
        fun applyStoreDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.clear()
            }
            if (itemUnit.benefitGrp2 == null) {
                itemUnit.benefitGrp2 = ArrayList()
            } else {
                val benefitGrp2: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp2 != null) {
                    benefitGrp2.clear()
                }
            }
            if (enabled) {
                val benefitGrp22: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp22 != null) {
                    benefitGrp22.add(
                        BenefitUnit(
                            txt = "스타배송",
                            type = "700"
                        )
                    )
                }
                return
            }
            val benefitGrp23: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
            if (benefitGrp23 != null) {
                benefitGrp23.removeAll { isStoreDelivery(it) }
            }
        }

        /**
         * Delivery type "92", again clearing both lists before the add. Example: enable "700",
         * then "92", and benefitGrp2 holds only "92", although both chips show as checked.
         */
        fun applyDawnDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.clear()
            }
            if (itemUnit.benefitGrp2 == null) {
                itemUnit.benefitGrp2 = ArrayList()
            } else {
                val benefitGrp2: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp2 != null) {
                    benefitGrp2.clear()
                }
            }
            if (enabled) {
                val benefitGrp22: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
                if (benefitGrp22 != null) {
                    benefitGrp22.add(
                        BenefitUnit(
                            txt = "새벽배송",
                            type = "92"
                        )
                    )
                }
                return
            }
            val benefitGrp23: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
            if (benefitGrp23 != null) {
                benefitGrp23.removeAll { isDawnDelivery(it) }
            }
        }

        /**
         * Adds or removes the type "60" entry in benefitGrp1, creating the list if it is absent.
         * Unlike the delivery methods it does not clear the list, so "60" coexists with the
         * discount, gift and N+1 entries there.
         */
        fun applyTwoPieceDiscountBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            if (itemUnit.benefitGrp1 == null) {
                itemUnit.benefitGrp1 = ArrayList()
            }
            if (enabled) {
                val benefitGrp1: ArrayList<BenefitUnit>? = itemUnit.benefitGrp1
                if (benefitGrp1 != null) {
                    benefitGrp1.add(
                        BenefitUnit(
                            txt = "2개 구매 시 400원 할인",
                            type = "60"
                        )
                    )
                }
                return
            }
            val benefitGrp12: ArrayList<BenefitUnit>? = itemUnit.benefitGrp1
            if (benefitGrp12 != null) {
                benefitGrp12.removeAll { isTwoPieceDiscount(it) }
            }
        }

        /**
         * Store pickup with txt "10". Existing store_pickup_type entries are removed before the
         * optional add, so after an enable, benefitGrp5 holds exactly one store_pickup_type entry.
         * Example: enable type 20, then type 10, and the "20" entry is removed so only "10"
         * remains.
         */
        fun applyStorePickupType(enabled: Boolean, data: Any, cls: Class<*>) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            if (itemUnit.benefitGrp5 == null) {
                itemUnit.benefitGrp5 = ArrayList()
            }
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                // The removal runs on both paths. Disabling this chip therefore also removes a
                // pickup entry added by the type 20 or 30 chip, or by toggleStorePickupBenefit.
                benefitGrp5.removeAll { isStorePickupType(it) }
            }
            if (enabled) {
                val benefitGrp52: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
                if (benefitGrp52 != null) {
                    benefitGrp52.add(
                        BenefitUnit(
                            txt = "10",
                            type = "store_pickup_type"
                        )
                    )
                }
            }
        }

        fun isQualityGuarantee(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "qualityGuarantee"
        }

        fun isFreshGuarantee(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "freshGuarantee"
        }

        fun isStoreDelivery(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "700"
        }

        fun isDawnDelivery(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "92"
        }

        fun isStorePickupType(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "store_pickup_type"
        }

        fun isTwoPieceDiscount(benefitUnit: BenefitUnit): Boolean {
            return benefitUnit.type == "60"
        }

        /**
         * Sets taste to "public" and myTaste to a fixed label when enabled, and nulls both when
         * disabled. setTasteFields writes the same two fields with "my" and another label, so the
         * chip run last decides the values, and disabling either chip clears both fields.
         */
        fun applyTasteBest(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Each field is looked up separately, so a missing one only skips its own write.
            val tasteField = with(dataSource) { clazz.findField("taste") }
            tasteField?.isAccessible = true
            if (enabled) {
                tasteField?.set(unit, "public")
            } else {
                tasteField?.set(unit, null)
            }
            val myTasteField = with(dataSource) { clazz.findField("myTaste") }
            myTasteField?.isAccessible = true
            if (enabled) {
                myTasteField?.set(unit, "리뷰BEST")
            } else {
                myTasteField?.set(unit, null)
            }
        }

        /**
         * festaInfo gets a FestaInfo with code "50". The same-day, shopping and MD-choice chips
         * write codes "10", "20" and "40" into the same field, so the last one enabled wins, and
         * turning any of them off sets festaInfo to null.
         */
        fun applyFestaInfo(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            val festaField = with(dataSource) { clazz.findField("festaInfo") }
            festaField?.isAccessible = true
            if (enabled) {
                festaField?.set(
                    unit,
                    FestaInfo(
                        "Y",
                        "50",
                        "쓱세일 행사상품"
                    )
                )
            } else {
                festaField?.set(unit, null)
            }
        }

        /**
         * diAdvertType and advertMarkYn are set together: a DiAdvertType with code "10" plus "Y"
         * when enabled, and both null when disabled.
         */
        fun applyAdvertType(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            val advertTypeField = with(dataSource) { clazz.findField("diAdvertType") }
            advertTypeField?.isAccessible = true
            val advertYnField = with(dataSource) { clazz.findField("advertMarkYn") }
            advertYnField?.isAccessible = true
            if (enabled) {
                advertTypeField?.set(
                    unit,
                    DiAdvertType(
                        "Y",
                        "10",
                        "광고 상품 입니다."
                    )
                )
                advertYnField?.set(unit, "Y")
            } else {
                advertTypeField?.set(unit, null)
                advertYnField?.set(unit, null)
            }
        }

        /**
         * Works only on DealItemUnit. The comparison is exact class equality, so any other class,
         * including ItemUnit itself, returns with no change. On a deal unit, itemOrdQty becomes
         * "5000" or null.
         */
        fun applyItemOrdQty(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            // Only deal units carry the order quantity
            if (clazz != DealItemUnit::class.java) {
                return
            }
            // The cast to DealItemUnit is reached only after the class check above, so it cannot
            // fail on class grounds.
            val dealUnit = (clazz.cast(data)
                ?: throw IllegalArgumentException("Required value was null.")) as DealItemUnit
            val itemOrdQtyField = with(dataSource) { clazz.findField("itemOrdQty") }
            itemOrdQtyField?.isAccessible = true
            if (enabled) {
                itemOrdQtyField?.set(dealUnit, "5000")
            } else {
                itemOrdQtyField?.set(dealUnit, null)
            }
        }

        /**
         * Same deal-only guard; rstctInvQty becomes "8" when enabled and null when disabled.
         */
        fun applyRestrictedInvQty(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            // Only deal units carry the restricted inventory quantity
            if (clazz != DealItemUnit::class.java) {
                return
            }
            val invUnit = (clazz.cast(data)
                ?: throw IllegalArgumentException("Required value was null.")) as DealItemUnit
            val rstctInvField = with(dataSource) { clazz.findField("rstctInvQty") }
            rstctInvField?.isAccessible = true
            if (enabled) {
                rstctInvField?.set(invUnit, "8")
            } else {
                rstctInvField?.set(invUnit, null)
            }
        }

        /**
         * selverelYn becomes "Y" when enabled and null when disabled, through a reflected field.
         */
        fun applySelverelYn(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            val selverelField = with(dataSource) { clazz.findField("selverelYn") }
            selverelField?.isAccessible = true
            if (enabled) {
                selverelField?.set(unit, "Y")
            } else {
                selverelField?.set(unit, null)
            }
        }

        private fun isBenefitType30(it: BenefitUnit) = (it.type == "30")
        private fun isThreePlusOneType(it: BenefitUnit) = (it.type == "10")
        private fun isRocketType(it: BenefitUnit) = (it.type == "113")
        private fun isPickupType(it: BenefitUnit) = (it.type == "store_pickup_type")
        private fun isTraderDeliveryType(it: BenefitUnit) = (it.type == "112")
        private fun isPremiumType(it: BenefitUnit) = (it.type== "premium")
        private fun isLowestPriceGuarantee(it: BenefitUnit) = (it.type == "lowestPriceGuarantee")

        private fun isBenefitType111(it: BenefitUnit) = (it.type == "111")

        // 데이터 변화값 목록------------------------------------------------------------------------------------------------------------------------------------------------------------------
        private fun fillItemOrdAmt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            // Exact class match: only a plain ItemUnit gets itemOrdAmt, and a DealItemUnit passes
            // through unchanged.
            if (clazz == ItemUnit::class.java) {
                val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
                // 값이 없을 때는 필드 접근 권한만 열어 둠
                if (clazzInst.itemOrdAmt == null) {
                    with(source) { clazz.findField("itemOrdAmt") }?.apply {
                        isAccessible = true
                    }
                }
                // itemOrdAmt is a string: "77310000000" when enabled, and an empty string rather
                // than null when disabled. The assignment goes through the property, not through a
                // reflected field.
                clazzInst.itemOrdAmt = if (enabled) "77310000000" else ""
            }
        }

        /**
         * Deal units only. dealItemList is replaced by a new list on every call, so repeated
         * enables leave three entries instead of accumulating, and disabling leaves an empty list
         * rather than null.
         */
        private fun fillDealCmptItems(enabled: Boolean, data: Any, clazz: Class<*>) {
            // 타입이 일치하는 경우
            if (clazz == DealItemUnit::class.java) {
                val clazzInst: DealItemUnit = requireNotNull(clazz.cast(data)) as DealItemUnit
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.dealItemList = arrayListOf()
                if (enabled) {
                    // The three component items are identical, and each copies the unit's adult
                    // flags as they are at this moment. applyAdultFields10 and applyAdultFields20
                    // rewrite those flags on every existing component when they run later.
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgPath = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgPath = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                    clazzInst.dealItemList?.add(
                        DealCmptItem(
                            imgPath = "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                            adultItemAddImgYn = clazzInst.adultItemAddImgYn,
                            adultItemTypeCd = clazzInst.adultItemTypeCd,
                            needAdultCertification = clazzInst.needAdultCertification
                        )
                    )
                }
            }
        }

        /**
         * display_prc_yn 변화에 따른 데이터부 수정
         * */
        private fun toggleDisplayPrcYn(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // The field found by findField is made accessible and then written in a second
                // apply, and a null field skips both steps. displayPrcYn becomes "N" when enabled
                // and an empty string when disabled.
                with(source) { clazz.findField("displayPrcYn") }?.apply {
                    isAccessible = true
                }?.apply {
                    if (enabled) {
                        set(this@run, "N")
                    } else {
                        set(this@run, "")
                    }
                }
            }
        }

        /**
         * uitemOptnNm 변화에 따른 데이터부 수정
         * */
        private fun toggleUitemOptnNm(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val uitemOptnNmField = with(source) { clazz.findField("uitemOptnNm") }?.apply {
                    isAccessible = true
                }
                // uitemOptnNm gets a fixed option name when enabled and null when disabled.
                if (enabled) {
                    uitemOptnNmField?.set(this@run, "비비드 레드")
                } else {
                    uitemOptnNmField?.set(this@run, null)
                }
            }
        }

        /**
         * mdMsgCntt 변화에 따른 데이터부 수정
         * */
        private fun toggleMdMsgCntt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val mdMsgField = with(source) { clazz.findField("mdMsgCntt") }?.apply {
                    // mdMsgCntt and mdMsgCntt2 are filled and cleared together, each with its own
                    // fixed text.
                    isAccessible = true
                }
                val mdMsg2Field = with(source) { clazz.findField("mdMsgCntt2") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    mdMsgField?.set(this@run, "저는 mdMsgCntt 이구요.")
                    mdMsg2Field?.set(this@run, "저는 mdMsgCntt2 입니다.")
                } else {
                    mdMsgField?.set(this@run, null)
                    mdMsg2Field?.set(this@run, null)
                }
            }
        }

        /**
         * etcSellPrc 의 추가와 삭제
         * */
        private fun toggleEtcSellPrc(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcField = with(source) { clazz.findField("etcSellPrc") }?.apply {
                    // etcSellPrc and etcSellPrcNm change together. toggleEtcSellPrcNm writes the
                    // same price with a different label, so the two chips share these fields and
                    // the chip run last sets the label.
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcField?.set(this@run, "56200")
                } else {
                    etcSellPrcField?.set(this@run, null)
                }
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcNmField = with(source) { clazz.findField("etcSellPrcNm") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcNmField?.set(this@run, "최초출시가")
                } else {
                    etcSellPrcNmField?.set(this@run, null)
                }
            }
        }

        /**
         * etcSellPrcNm 의 추가와 삭제 ( etcSellPrc 도 함께 영향을 받음 )
         * */
        private fun toggleEtcSellPrcNm(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcField = with(source) { clazz.findField("etcSellPrc") }?.apply {
                    // Same as toggleEtcSellPrc except for the label. Disabling either chip nulls
                    // both fields, even while the other chip stays checked.
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcField?.set(this@run, "56200")
                } else {
                    etcSellPrcField?.set(this@run, null)
                }
                // 변수가 존재하는 필드 상세정보 생성
                val etcSellPrcNmField = with(source) { clazz.findField("etcSellPrcNm") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    etcSellPrcNmField?.set(this@run, "최고판매가")
                } else {
                    etcSellPrcNmField?.set(this@run, null)
                }
            }
        }

        /**
         * dispPiconCntxCntt 변화에 따른 데이터부 수정
         * */
        private fun toggleDispPiconCntxCntt(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val dispPiconField = with(source) { clazz.findField("dispPiconCntxCntt") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    // dispPiconCntxCntt gets a fixed text or null. Nothing here checks the class,
                    // so plain units receive it as well as deal units.
                    dispPiconField?.set(this@run, "광고는 돌고래유괴단")
                } else {
                    dispPiconField?.set(this@run, null)
                }
            }
        }

        /**
         * itemOrdQty 변화에 따른 데이터부 수정
         * */
        private fun toggleItemOrdQty(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val itemOrdQtyField = with(source) { clazz.findField("itemOrdQty") }?.apply {
                    // itemOrdQty and itemOrdQtyType are written together, so the quantity never
                    // goes without its type through this chip.
                    isAccessible = true
                }
                val itemOrdQtyTypeField = with(source) { clazz.findField("itemOrdQtyType") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    itemOrdQtyField?.set(this@run, "8000")
                    // The type depends on the exact class: "DEAL" for a DealItemUnit and
                    // "REMAIN_QTY" for any other class, with the same quantity "8000" in both
                    // cases.
                    itemOrdQtyTypeField?.set(this@run, if(clazz == DealItemUnit::class.java) "DEAL" else "REMAIN_QTY")
                } else {
                    itemOrdQtyField?.set(this@run, null)
                    itemOrdQtyTypeField?.set(this@run, null)
                }
            }
        }


        /**
         * 머니 적립 혜택 btn 장착 시
         * */
        private fun toggleSsgMoneyBenefit(enabled: Boolean, data: Any, clazz: Class<*>) {
            // Adds or removes a type "150" entry in benefitGrp3. toggleCardDiscountBenefit uses
            // the same list with type "220", and each removes only its own type, so both can be
            // shown together.
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            if (clazzInst.benefitGrp3 == null) {
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.benefitGrp3 = arrayListOf()
            }
            if (enabled) {
                clazzInst.benefitGrp3?.add(
                    BenefitUnit(
                        type = "150",
                        txt = "ACME 머니 5% 적립"
                    )
                )
            } else {
                clazzInst.benefitGrp3?.removeAll{ it.type == "150" }
            }
        }

        /**
         * 할인적용(멤버십), btn 장착 시
         * */
        private fun toggleMembershipBenefit(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            // Writes type "membership_benefit" to benefitGrp0, creating the list by reflection
            // when it is null, as the time-deal method does. Compare setMembershipBenefit, which
            // uses "membership_item".
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            if (clazzInst.benefitGrp0 == null) {
                with(source) { clazz.findField("benefitGrp0") }?.apply {
                    isAccessible = true
                }?.apply {
                    set(clazzInst, arrayListOf<BenefitUnit>())
                }
            }
            if (enabled) {
                clazzInst.benefitGrp0?.add(
                    BenefitUnit(
                        type = "membership_benefit",
                        txt = "430원"
                    )
                )
            } else {
                clazzInst.benefitGrp0?.removeAll{ it.type == "membership_benefit" }
            }
        }

        /**
         * cardDiscountBenefit 장착 시
         * */
        private fun toggleCardDiscountBenefit(enabled: Boolean, data: Any, clazz: Class<*>) {
            // Card discount, type "220", in benefitGrp3. The list is created by plain assignment
            // when it is null.
            val clazzInst: ItemUnit = requireNotNull(clazz.cast(data)) as ItemUnit
            if (clazzInst.benefitGrp3 == null) {
                // 데이터가 미리 존재하는 경우가 있으므로 초기화를 만들어줌
                clazzInst.benefitGrp3 = arrayListOf()
            }
            if (enabled) {
                clazzInst.benefitGrp3?.add(
                    BenefitUnit(
                        type = "220",
                        txt = "현대카드 결제 시 5% 할인"
                    )
                )
            } else {
                clazzInst.benefitGrp3?.removeAll{ it.type == "220" }
            }
        }

        /**
         * certifyMark 변화에 따른 데이터부 수정
         * */
        private fun toggleCertifyMark(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("certifyMark") }?.apply {
                    isAccessible = true
                }
                // certifyMark gets a CertifyMark with code "20". The instance toggleCertifyMark
                // writes code "11" into the same field through applyCertifyMark, so the two chips
                // overwrite each other, and disabling either one clears the field.
                if (enabled) {
                    field?.set(this@run, CertifyMark(code = "20", txt = "본사직영"))
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        /**
         * Sets shppcstInfo to a one-entry list with type "20", a display text and an info text.
         * toggleDealCmptItems, applyShppcstInfo and applyShppcstInfoWithFee write the same field,
         * so the fee chip run last decides the entry, and disabling any of them nulls it.
         */
        private fun toggleShppcstInfo(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("shppcstInfo") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    field?.set(this@run, arrayListOf<ShppcstInfo>().apply {
                        add(ShppcstInfo(type = "20",
                            dispTxt = "배송비 999,999,999원 + 관부과세",
                            infoTxt = "바로퀵 이마트끼리 구매 시 배달비는 한번만 결제")
                        )
                    })
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        /**
         * The shipping fee without its layer: the same fee entry as [toggleShppcstInfo] but with no
         * info text, so the unit shows the fee with nothing to open.
         */
        private fun toggleDealCmptItems(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                val field = with(source) { clazz.findField("shppcstInfo") }?.apply {
                    isAccessible = true
                }
                if (enabled) {
                    // infoTxt is null here, which is the only difference from toggleShppcstInfo.
                    field?.set(this@run, arrayListOf(ShppcstInfo(type = "20",
                        dispTxt = "배송비 999,999,999원 + 관부과세",
                        infoTxt = null)))
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        /**
         * spclMallItemStatus gets a SpclMallItemStatus with only the mall name set, or null.
         */
        private fun toggleSpclMallItemStatus(source: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<*>) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).run {
                // 변수가 존재하는 필드 상세정보 생성
                val field = with(source) { clazz.findField("spclMallItemStatus") }?.apply {
                    isAccessible = true
                }

                if (enabled) {
                    // Only spclMallItemNm is passed, so the other constructor parameters keep
                    // their defaults.
                    field?.set(this@run, SpclMallItemStatus(
                        spclMallItemNm = "ACME 푸드마켓"))
                } else {
                    field?.set(this@run, null)
                }
            }
        }

        /**
         * 아래는 테스트 데이터를 적용한 뒤 현재 활성화 되어 있는 Holder 정보를 전달하는 함수들이다.
         */
        private fun updateSpclMallItemStatus(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData{ data, clazz ->
                toggleSpclMallItemStatus(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        private fun updateDealItemList(source: ChipTestDataSource, enabled: Boolean) {
            // The toast appears only when enabling and before the data changes. fillDealCmptItems
            // itself skips any unit that is not a DealItemUnit.
            if (enabled) {
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                fillDealCmptItems(enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Despite its name, this is the handler of the fee-without-layer chip. toggleDealCmptItems
         * writes shppcstInfo, not dealItemList.
         */
        private fun updateDealCmptItems(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData{ data, clazz ->
                toggleDealCmptItems(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the accumulated-amount chip. fillItemOrdAmt changes plain ItemUnit data only.
         */
        private fun updateItemOrdAmt(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData{ data, clazz ->
                fillItemOrdAmt(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the forced price-hiding chip. Enabling writes "N" to displayPrcYn, and
         * disabling writes an empty string.
         */
        private fun updateDisplayPrice(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleDisplayPrcYn(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the money-reward chip, type "150" in benefitGrp3.
         */
        private fun updateSsgMoneyBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleSsgMoneyBenefit(enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the purchase-option chip; toggleUitemOptnNm writes uitemOptnNm.
         */
        private fun updateUitemOptnNm(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleUitemOptnNm(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the remaining-quantity chip in the benefit group. Unlike
         * applyItemOrdQtyNotice, it also writes plain units, with the type set to "REMAIN_QTY".
         */
        private fun updateItemOrdQty(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleItemOrdQty(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * The toast appears only when enabling. toggleDispPiconCntxCntt still writes every unit
         * applyData passes to it, not just deal units.
         */
        private fun updateDispPiconNotice(source: ChipTestDataSource, enabled: Boolean) {
            if (enabled) {
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                toggleDispPiconCntxCntt(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Same toast-then-apply order as updateDispPiconNotice. The two md message fields are
         * written on every unit passed in.
         */
        private fun updateMdMsgCntt(source: ChipTestDataSource, enabled: Boolean) {
            if (enabled) {
                Toast.makeText(SsgApplication.sActivityContext, "특가 유닛에만 노출됩니다.", Toast.LENGTH_SHORT).show()
            }
            source.dataApplier.applyData { data, clazz ->
                toggleMdMsgCntt(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the first-release-price chip. It shares both fields with the highest-price
         * chip.
         */
        private fun updateEtcSellPrc(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleEtcSellPrc(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the highest-price chip. It writes the same price as updateEtcSellPrc with its
         * own label.
         */
        private fun updateEtcSellPrcNm(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleEtcSellPrcNm(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the code "20" certification chip. It overwrites the mark written by the
         * instance toggleCertifyMark.
         */
        private fun updateCertifyMark(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleCertifyMark(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the chip that writes "membership_benefit". The four-argument companion
         * overload is chosen because data and clazz are passed.
         */
        private fun updateMembershipBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleMembershipBenefit(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the card-discount chip, type "220" in benefitGrp3.
         */
        private fun updateCardDiscountBenefit(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleCardDiscountBenefit(enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }

        /**
         * Handler of the fee-with-layer chip. It shares shppcstInfo with the other fee chips.
         */
        private fun updateShppcstInfo(source: ChipTestDataSource, enabled: Boolean) {
            source.dataApplier.applyData { data, clazz ->
                toggleShppcstInfo(source, enabled, data, clazz)
            }
            source.onChange.invoke(source.buildHolderInfoList())
        }
    }

    /**
     * Listener handed to getTestProductList on every rebuild. It is null until the checkbox chip
     * is turned on, and set back to null when that chip is turned off.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Holds the test units that the chips change, built from one new ItemUnit and one new
     * DealItemUnit. The handlers change those units in place rather than rebuilding them, so the
     * effects of different chips add up until undone.
     */
    private val dataApplier = ProductUnitTestDao(ItemUnit(), DealItemUnit())

    /**
     * Chip lists filled once by their getters below. The names do not follow screen order:
     * chipsPrimary backs the top area, chipsSecondary the image area, chipsTertiary the delivery
     * area, chipsQuaternary the item-info area, benefitItems the benefits, and chipsSenary the
     * other-info area.
     */
    private val chipsPrimary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsSecondary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsTertiary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsQuaternary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val benefitItems = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsSenary = ArrayList<ExpandableChipGroup.ChipDao>()

    /**
     * The user's pickup-store flag as it was at construction, kept so that onDestroyView can put
     * it back. It is null if there was no user info or no flag.
     */
    private val emPickupStoreYn: String?

    init {
        // Keep the user's original pickup-store flag before forcing it to "Y"
        val userInfo = MainMenuRepository.userInfo
        // This read comes before the write below. Swapping the two would save "Y" instead of the
        // user's own value.
        emPickupStoreYn = userInfo?.emPickuStrYn

        // The flag is forced to "Y" while the screen is alive, and nothing happens when userInfo
        // is null.
        MainMenuRepository.userInfo?.run {
            emPickuStrYn = "Y"
        }

        // The first list is published during construction, with a null listener because
        // setCheckedListener has not run yet.
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Writes the content title texts. The toast on enable comes first, but setTitleFields writes
     * the texts on every unit passed in, not only on the unit kinds the toast names.
     */
    private fun applyContentNotice(enable: Boolean) {
        if (enable) {
            Toast.makeText(
                SsgApplication.sActivityContext,
                "컨텐츠 유닛, 특가 유닛에만 노출됩니다.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // applyData must finish before buildHolderInfoList runs, so the callback receives holders that
        // already carry the change. Every apply and toggle method below keeps this order and calls
        // the callback once per toggle, not once per item.
        dataApplier.applyData { data, cls ->
            setTitleFields(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Shopping festa, code "20", through setFestaInfoShopping.
     */
    private fun applyShoppingFesta(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setFestaInfoShopping(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * MD-choice festa, code "40", through setFestaInfoMdChoice.
     */
    private fun applyMdChoiceFesta(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setFestaInfoMdChoice(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Writes the "my" taste label through setTasteFields. It shares taste and myTaste with
     * toggleTasteBest.
     */
    private fun applyTasteMy(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setTasteFields(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Rating and review count through setRecompFields.
     */
    private fun applyRecompPoint(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setRecompFields(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Badge list through setItemBadgeList.
     */
    private fun applyItemBadge(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setItemBadgeList(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Delivery type "91" through setTraderBenefit, which empties both delivery lists first.
     */
    private fun applyTraderBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setTraderBenefit(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Monthly fee and rental flag through setMonthlyFeeAndRental.
     */
    private fun applyMonthlyFee(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setMonthlyFeeAndRental(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * b2b_item entry in benefitGrp0 through setB2bBenefit.
     */
    private fun applyB2bBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            setB2bBenefit(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Instance entry to the companion applyTasteBest, passing this as the source for field
     * lookups.
     */
    private fun toggleTasteBest(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyTasteBest(this, enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Instance entry to applyFreshGuaranteeBenefit.
     */
    private fun toggleFreshGuaranteeBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyFreshGuaranteeBenefit(this, enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Instance entry to the delivery type "92" method, which replaces the other delivery entries.
     */
    private fun toggleDawnDeliveryBenefit(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyDawnDeliveryBenefit(enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Instance entry to applyFestaInfo, which writes festa code "50".
     */
    private fun toggleFestaInfo(enable: Boolean) {
        dataApplier.applyData { data, cls ->
            applyFestaInfo(this, enable, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Writes five title and subtitle fields together, each with its own fixed text when enabled
     * and null when disabled. Fields are looked up one by one, so a name the class does not have
     * only skips that one write.
     */
    private fun setTitleFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val maiTitleNm1Field = itemCls.findField("maiTitleNm1")
        maiTitleNm1Field?.let { it.isAccessible = true }
        val itemcTitleField = itemCls.findField("itemcTitle")
        itemcTitleField?.let { it.isAccessible = true }
        val subtitlNm1Field = itemCls.findField("subtitlNm1")
        subtitlNm1Field?.let { it.isAccessible = true }
        val subtitlNm2Field = itemCls.findField("subtitlNm2")
        subtitlNm2Field?.let { it.isAccessible = true }
        val itemcTextField = itemCls.findField("itemcText")
        itemcTextField?.let { it.isAccessible = true }
        if (enable) {
            maiTitleNm1Field?.set(itemObj, "저는 maiTitleNm1 입니다.")
            itemcTitleField?.set(itemObj, "저는 itemcTitle 입니다.")
            subtitlNm1Field?.set(itemObj, "저는 subtitlNm1 이구요.")
            subtitlNm2Field?.set(itemObj, "저는 subtitlNm2 입니다.")
            itemcTextField?.set(itemObj, "저는 itemcText 입니다.")
        } else {
            maiTitleNm1Field?.set(itemObj, null)
            itemcTitleField?.set(itemObj, null)
            subtitlNm1Field?.set(itemObj, null)
            subtitlNm2Field?.set(itemObj, null)
            itemcTextField?.set(itemObj, null)
        }
    }

    private fun setFestaInfoShopping(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "20", "쇼핑페스타 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    private fun setFestaInfoMdChoice(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "40", "MD초이스 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    private fun setFestaInfoSameDay(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val festaField = itemCls.findField("festaInfo")
        festaField?.let { it.isAccessible = true }
        if (enable) {
            festaField?.set(itemObj, FestaInfo("Y", "10", "쓱데이 행사상품"))
        } else {
            festaField?.set(itemObj, null)
        }
    }

    /**
     * itemAddInfo becomes a one-entry list holding an ItemAddInfo with code "10", a short label
     * and a longer description, or null when disabled.
     */
    private fun setItemAddInfo(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val addInfoField = itemCls.findField("itemAddInfo")
        addInfoField?.let { it.isAccessible = true }
        if (enable) {
            addInfoField?.set(itemObj, arrayListOf(
                ItemAddInfo("10", "오늘출발 ~15:30 주문시", "15:30까지 주문시 오늘배송 출발(주말, 법정 공휴일 및 업체 휴무일 제외)")
            ))
        } else {
            addInfoField?.set(itemObj, null)
        }
    }

    private fun setTasteFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val tasteField = itemCls.findField("taste")
        tasteField?.let { it.isAccessible = true }
        if (enable) {
            tasteField?.set(itemObj, "my")
        } else {
            tasteField?.set(itemObj, null)
        }
        val mytasteField = itemCls.findField("myTaste")
        mytasteField?.let { it.isAccessible = true }
        if (enable) {
            mytasteField?.set(itemObj, "내가 본 상품")
        } else {
            mytasteField?.set(itemObj, null)
        }
    }

    /**
     * recompPoint and recomRegCnt are written and cleared together, as the strings "3.7" and
     * "31260".
     */
    private fun setRecompFields(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val recompPointField = itemCls.findField("recompPoint")
        recompPointField?.let { it.isAccessible = true }
        val recompRegCntField = itemCls.findField("recomRegCnt")
        recompRegCntField?.let { it.isAccessible = true }
        if (enable) {
            recompPointField?.set(itemObj, "3.7")
            recompRegCntField?.set(itemObj, "31260")
        } else {
            recompPointField?.set(itemObj, null)
            recompRegCntField?.set(itemObj, null)
        }
    }

    /**
     * itemBadgList becomes a list with one AttributeUnit that carries only a badge name, or null.
     */
    private fun setItemBadgeList(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val badgeField = itemCls.findField("itemBadgList")
        badgeField?.let { it.isAccessible = true }
        if (enable) {
            badgeField?.set(itemObj, arrayListOf(AttributeUnit(badgNm = "무농약")))
        } else {
            badgeField?.set(itemObj, null)
        }
    }

    /**
     * Weekly delivery, type "90". It clears benefitGrp5 and empties benefitGrp2 first, following
     * the same replace-not-combine rule as the other delivery chips.
     */
    private fun setWeeklyBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        itemObj.benefitGrp5?.clear()
        if (itemObj.benefitGrp2 == null) itemObj.benefitGrp2 = ArrayList()
        else itemObj.benefitGrp2?.clear()
        if (enable) {
            itemObj.benefitGrp2?.add(BenefitUnit(type = "90", txt = "주간배송"))
        } else {
            itemObj.benefitGrp2?.removeAll { it.type == "90" }
        }
    }

    /**
     * Delivery type "91", with the same steps as setWeeklyBenefit. Example: after "90" is enabled,
     * enabling this chip leaves only "91" in benefitGrp2.
     */
    private fun setTraderBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        itemObj.benefitGrp5?.clear()
        if (itemObj.benefitGrp2 == null) itemObj.benefitGrp2 = ArrayList()
        else itemObj.benefitGrp2?.clear()
        if (enable) {
            itemObj.benefitGrp2?.add(BenefitUnit(type = "91", txt = "트레이더스 배송"))
        } else {
            itemObj.benefitGrp2?.removeAll { it.type == "91" }
        }
    }

    /**
     * membership_item entry in benefitGrp0, with the list created by reflection first when it is
     * null.
     */
    private fun setMembershipBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        if (itemObj.benefitGrp0 == null) {
            val benefitGrp0Field = itemCls.findField("benefitGrp0")
            benefitGrp0Field?.let { it.isAccessible = true }
            benefitGrp0Field?.set(itemObj, ArrayList<BenefitUnit>())
        }
        if (enable) {
            itemObj.benefitGrp0?.add(BenefitUnit(type = "membership_item", txt = "전용"))
        } else {
            itemObj.benefitGrp0?.removeAll { it.type == "membership_item" }
        }
    }

    /**
     * b2b_item entry in benefitGrp0, using the same steps as setMembershipBenefit. Both entries
     * can be present together.
     */
    private fun setB2bBenefit(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        if (itemObj.benefitGrp0 == null) {
            val benefitGrp0Field = itemCls.findField("benefitGrp0")
            benefitGrp0Field?.let { it.isAccessible = true }
            benefitGrp0Field?.set(itemObj, ArrayList<BenefitUnit>())
        }
        if (enable) {
            itemObj.benefitGrp0?.add(BenefitUnit(type = "b2b_item", txt = "Biz. Only"))
        } else {
            itemObj.benefitGrp0?.removeAll { it.type == "b2b_item" }
        }
    }

    /**
     * monthUsgFeeTxt and rentalItemYn change together: a fee text and "Y" when enabled, both null
     * when disabled.
     */
    private fun setMonthlyFeeAndRental(enable: Boolean, data: Any, itemCls: Class<*>) {
        val itemObj = requireNotNull(itemCls.cast(data)) as ItemUnit
        val monthFeeField = itemCls.findField("monthUsgFeeTxt")
        monthFeeField?.let { it.isAccessible = true }
        if (enable) {
            monthFeeField?.set(itemObj, "월 이용료 : 193850원")
        } else {
            monthFeeField?.set(itemObj, null)
        }
        val rentalField = itemCls.findField("rentalItemYn")
        rentalField?.let { it.isAccessible = true }
        if (enable) {
            rentalField?.set(itemObj, "Y")
        } else {
            rentalField?.set(itemObj, null)
        }
    }

    /**
     * Enabling installs a listener that shows a toast with the new checked state, and disabling
     * removes it. The list is rebuilt right away because the listener only reaches the holders
     * when they are built.
     */
    fun setCheckedListener(enabled: Boolean) {
        checkedChangeListener = if (enabled) {
            CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
                onCompoundToggle(compoundButton, checked)
            }
        } else null
        onChange.invoke(buildHolderInfoList())
    }

    /** Shows the new state of a unit's checkbox, so the tester sees that the listener fired. */
    private fun onCompoundToggle(compoundButton: CompoundButton, checked: Boolean) {
        Toast.makeText(compoundButton.context, "checked: $checked", Toast.LENGTH_SHORT).show()
    }

    /**
     * Public entry to the lowest-price benefit. this is passed as the source so that the companion
     * method can create benefitGrp0.
     */
    fun toggleLowestPriceGuarantee(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyLowestPriceGuaranteeBenefit(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to the quality-guarantee benefit, with the same steps as the lowest-price one.
     */
    fun applyQualityGuarantee(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            addQualityGuaranteeBenefit(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to delivery type "111".
     */
    fun applyEmartDelivery(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyEmartDeliveryBenefit(
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to delivery type "700".
     */
    fun applyStoreDelivery(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyStoreDeliveryBenefit(
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Thin public wrapper over applyStoppedSelling, which sets stoppedSellingYn.
     */
    fun applyStoppedSellingData(enabled: Boolean) {
        applyStoppedSelling(enabled)
    }

    /**
     * Public entry to the type "10" pickup. It replaces any type 20 or 30 pickup entry.
     */
    fun applyStorePickup(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyStorePickupType(
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to the type "60" entry in benefitGrp1.
     */
    fun applyTwoPieceDiscount(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyTwoPieceDiscountBenefit(enabled, data, cls)
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to the advert mark, which writes two fields together.
     */
    fun applyAdvertMark(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyAdvertType(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Remaining-quantity chip of the item-info group. The toast on enable comes before
     * applyItemOrdQty, which changes DealItemUnit data only.
     */
    fun applyItemOrdQtyNotice(enabled: Boolean) {
        if (enabled) Toast.makeText(
            SsgApplication.sActivityContext,
            "특가 유닛에만 노출됩니다.",
            Toast.LENGTH_SHORT
        ).show()
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyItemOrdQty(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Sold-out-soon chip of the item-info group. applyRestrictedInvQty changes rstctInvQty on deal
     * units only.
     */
    fun applyRestrictedNotice(enabled: Boolean) {
        if (enabled) Toast.makeText(
            SsgApplication.sActivityContext,
            "특가 유닛에만 노출됩니다.",
            Toast.LENGTH_SHORT
        ).show()
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyRestrictedInvQty(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Public entry to the selverelYn flag.
     */
    fun applySelverelYnFlag(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applySelverelYn(
                this,
                enabled,
                data,
                cls
            )
        }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Gift entry, type "30", in benefitGrp1. The lambda's class parameter is typed so that the
     * cast result already exposes benefitGrp1, so no ItemUnit cast is written.
     */
    private fun applyGiftBenefit(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))
            if(chip.benefitGrp1 == null) chip.benefitGrp1 = arrayListOf()
            // Enabling twice appends two "30" entries, and one disable removes both because the
            // predicate matches on type alone.
            if (enabled) chip.benefitGrp1?.add(BenefitUnit(type = "30", txt = "사은품")) else chip.benefitGrp1?.removeAll { isBenefitType30(it) }

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * N+1 entry, type "10", in benefitGrp1, created if absent and not cleared, so it coexists with
     * the discount entries.
     */
    private fun applyThreePlusOne(enabled: Boolean) {

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp1 == null) chip.benefitGrp1 = arrayListOf()

            if (enabled) chip.benefitGrp1?.add(BenefitUnit(type = "10", txt = "3+1")) else chip.benefitGrp1?.removeAll { isThreePlusOneType(it) }

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Delivery type "113". Like the other delivery chips, it clears benefitGrp5 and empties
     * benefitGrp2 before the add.
     */
    private fun applyRocketPickup(enabled: Boolean){

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            chip.benefitGrp5?.clear()

            if(chip.benefitGrp2 == null) chip.benefitGrp2 = arrayListOf() else{
                chip.benefitGrp2?.clear()
            }

            if (enabled) chip.benefitGrp2?.add(BenefitUnit(type = "113", txt = "바로퀵") )else chip.benefitGrp2?.removeAll { isRocketType(it) }

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Pickup with txt "20". Existing pickup entries are removed first, so this replaces types 10
     * and 30, and disabling removes whichever pickup entry is present.
     */
    private fun applyPickupType20(enabled: Boolean){
        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            chip.benefitGrp5?.removeAll { isPickupType(it) }

            if(enabled) chip.benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", txt = "20"))
        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Pickup with txt "30", with the same remove-then-add steps as applyPickupType20.
     */
    private fun applyPickupType30(enabled: Boolean){
        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            chip.benefitGrp5?.removeAll { isPickupType(it) }

            if(enabled) chip.benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", txt = "30"))
        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * itemTagNmAndItemCnt becomes two TagNmAndItemCnt entries with counts "2" and "0", or null.
     */
    private fun applyTagNameAndCount(enabled: Boolean) {

        dataApplier.applyData { data, clazz ->
            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("itemTagNmAndItemCnt")
            field?.isAccessible = true

            if (enabled)
                field?.set(chip, arrayListOf(
                    TagNmAndItemCnt("클릭가능 태그", "2"),
                    TagNmAndItemCnt("클릭불가 태그", "0")
                ))
            else
                field?.set(chip, null)

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * soldOutYn becomes "Y" or null. The stopped-selling chip writes a different field, so both
     * flags can be on at once.
     */
    private fun applySoldOut(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("soldOutYn")
            field?.isAccessible = true

            if(enabled)
                field?.set(chip, "Y")
            else
                field?.set(chip, null)

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * stoppedSellingYn becomes "Y" or null through a reflected field.
     */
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

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * premium entry in benefitGrp5, added without clearing the list. Any delivery chip that clears
     * benefitGrp5 removes it.
     */
    private fun applyPremiumDelivery(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            if(chip.benefitGrp5 == null) chip.benefitGrp5 = arrayListOf()

            if (enabled) chip.benefitGrp5?.add(BenefitUnit(type = "premium", txt = "프리미엄 배송") )
            else chip.benefitGrp5?.removeAll { isPremiumType(it) }

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Delivery type "112", which empties both delivery lists before adding.
     */
    private fun applyTraderDelivery(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            chip.benefitGrp5?.clear()

            if(chip.benefitGrp2 == null) chip.benefitGrp2 = arrayListOf() else{
                chip.benefitGrp2?.clear()
            }

            if (enabled) chip.benefitGrp2?.add(BenefitUnit(type = "112", txt = "트레이더스 택배배송") )else chip.benefitGrp2?.removeAll { isTraderDeliveryType(it) }

        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * priceInfo gets a new PriceInfo whose summary is a Summary with discount, price and suffix
     * texts. The whole object is built by reflection and is replaced on each enable.
     */
    private fun applyPriceInfo(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

            val field = clazz.findField("priceInfo")
            field?.isAccessible = true

            if(enabled)
                field?.set(chip, PriceInfo().apply {

                    // getDeclaredField, unlike findField, looks only at PriceInfo itself and
                    // throws NoSuchFieldException if the field is not declared there. That
                    // exception is not caught here, so it would propagate out of the lambda.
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

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Three ranking fields: order "1", fluctuation type "up" and fluctuation "9999", written and
     * cleared together.
     */
    private fun applyDisplayRanking(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            val chip = requireNotNull(clazz.cast(data))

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

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Review content through applyReviewRecomAttr, with the toast on enable shown first.
     */
    private fun applyReviewOnlyDisplay(enabled: Boolean){
        if(enabled) Toast.makeText(SsgApplication.sActivityContext,"리뷰 유닛에만 노출됩니다.",Toast.LENGTH_SHORT).show()
        dataApplier.applyData { data, clazz ->

            applyReviewRecomAttr(enabled, data, clazz)
        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Through applyDeliveryOptions, which replaces bothShppData and also sets deliTypeNm.
     */
    private fun applyExtraFlag(enabled: Boolean){
        dataApplier.applyData { data, clazz ->

            applyDeliveryOptions(enabled, data, clazz)
        }

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * replaceBtnDispYn becomes "Y" or null.
     */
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

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * arrivalNotiBtnDispYn becomes "Y" or null. It is independent of the replace-button flag, so
     * both buttons can be on.
     */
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

        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Official-import mark, code "11". The companion toggleCertifyMark writes code "20" into the
     * same certifyMark field.
     */
    fun toggleCertifyMark(certifyOn: Boolean) {
        dataApplier.applyData { o, c -> applyCertifyMark(certifyOn, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Color chips through applyColorChips.
     */
    fun toggleColorChip(colorChipOn: Boolean) {
        dataApplier.applyData { o, c -> applyColorChips(colorChipOn, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Two delivery badges through applyDeliveryBadges.
     */
    fun toggleDeliveryBadge(showBadge: Boolean) {
        dataApplier.applyData { o, c -> applyDeliveryBadges(showBadge, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * One dawn badge through applyDawnDelivery. It replaces the other badge chips' entries in
     * bothShppData.
     */
    fun toggleDawnBadge(showBadge: Boolean) {
        dataApplier.applyData { o, c -> applyDawnDelivery(showBadge, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Site-name chip. Enabling blanks siteNm; see applySiteName.
     */
    fun toggleSiteName(showSite: Boolean) {
        dataApplier.applyData { o, c -> applySiteName(showSite, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Brand chip. Enabling blanks brandNm; see applyBrandName.
     */
    fun toggleBrandMark(showBrand: Boolean) {
        dataApplier.applyData { o, c -> applyBrandName(showBrand, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * One-argument overload. It calls the companion four-argument toggleMembershipBenefit, which
     * writes "membership_benefit".
     */
    fun toggleMembershipBenefit(visible: Boolean) {
        dataApplier.applyData { o, c -> toggleMembershipBenefit(this, visible, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Calls the companion three-argument overload, which writes type "220".
     */
    fun toggleCardDiscountBenefit(visible: Boolean) {
        dataApplier.applyData { o, c -> toggleCardDiscountBenefit(visible, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Purchase-count chip through applyOrderCount.
     */
    fun toggleOrderQuantityCount(show: Boolean) {
        dataApplier.applyData { o, c -> applyOrderCount(show, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Remaining-quantity chip through applyRemainQuantity, which covers deal and plain units
     * differently.
     */
    fun toggleRemainQuantity(show: Boolean) {
        dataApplier.applyData { o, c -> applyRemainQuantity(show, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Accumulated-quantity chip through applyOrderQtyType, which changes plain ItemUnit data only.
     */
    fun toggleRandomQuantity(show: Boolean) {
        dataApplier.applyData { o, c -> applyOrderQtyType(show, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Reviewer info through applyReviewMemberInfo.
     */
    fun toggleReviewMember(show: Boolean) {
        dataApplier.applyData { o, c -> applyReviewMemberInfo(show, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Calls the same badge setter as applyItemBadge.
     */
    fun toggleItemAttribute(show: Boolean) {
        dataApplier.applyData { o, c -> setItemBadgeList(show, o, c) }
        onChange.invoke(buildHolderInfoList())
    }

    /**
     * Enabling replaces colorchipData with a new list: six named colors, then 98 more copies of
     * one entry from the loop over 1 until 99, for 104 entries in all. Disabling clears the
     * existing list in place and leaves it empty, and a null list stays null.
     */
    private fun applyColorChips(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (enabled) {
                colorchipData = ArrayList<ColorChipData>().also {
                    it.add(ColorChipData("primary", "", "#ff5452"))
                    it.add(ColorChipData("primary_dark", "", "#ff0014"))
                    it.add(ColorChipData("gray400", "", "#969696"))
                    it.add(ColorChipData("positive", "", "#178aff"))
                    it.add(ColorChipData("success", "", "#07a740"))
                    it.add(ColorChipData("primary", "", "#ff5452"))
                    for (i in 1 until 99) {
                        it.add(ColorChipData("primary_dark", "", "#ff0014"))
                    }
                }
            } else {
                colorchipData?.clear()
            }
        }
    }

    /**
     * bothShppData is created if null and always emptied, so this chip, applyDawnDelivery and
     * applyDeliveryOptions replace each other's entries. Enabling adds two BothShppData entries
     * built by createShopData.
     */
    private fun applyDeliveryBadges(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7018", "새벽/주간배송 가능"))
                bothShppData?.add(createShopData("7022","스타배송 가능"))
            }
        }
    }

    private fun applyCertifyMark(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("certifyMark")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, CertifyMark("11", "공식수입"))
        } else {
            field?.set(item, null)
        }
    }

    /**
     * One BothShppData entry after the same create-and-clear steps. Disabling leaves an empty
     * list, not null.
     */
    private fun applyDawnDelivery(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7009", "새벽배송 가능"))
            }
        }
    }

    /**
     * The values run opposite to enabled: enabling writes an empty siteNm, and disabling writes a
     * fixed sample name, so the unit shows a name only while the chip is off.
     */
    private fun applySiteName(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("siteNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "")
        } else {
            field?.set(item, "샘플스토어")
        }
    }

    /**
     * Same inverted scheme for brandNm. Disabling writes a fixed sample brand in brackets.
     */
    private fun applyBrandName(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("brandNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "")
        } else {
            field?.set(item, "[샘플브랜드]")
        }
    }

    /**
     * reviewAddtInfoData gets a ReviewInfo with member id, age, gender and written-time texts set
     * by reflection. applyReviewRecomAttr writes the same field with a different ReviewInfo, so
     * the later chip replaces the other's data, and disabling either one sets it to null.
     */
    private fun applyReviewMemberInfo(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("reviewAddtInfoData")
        field?.isAccessible = true
        if (enabled) {
            // The ReviewInfo fields are looked up with getDeclaredField on ReviewInfo itself and
            // throw NoSuchFieldException if absent; only the unit's field goes through findField.
            val nm = ReviewInfo::class.java.getDeclaredField("mbrLoginId")
            nm.isAccessible = true
            val age = ReviewInfo::class.java.getDeclaredField("recomAttrAge")
            age.isAccessible = true
            val gen = ReviewInfo::class.java.getDeclaredField("recomAttrGen")
            gen.isAccessible = true
            val wrt = ReviewInfo::class.java.getDeclaredField("wrtDtsText")
            wrt.isAccessible = true
            field?.set(item, ReviewInfo().also { info ->
                nm.set(info, "test_user")
                age.set(info, "19세")
                gen.set(info, "남아")
                wrt.set(info, "24시간 전")
            })
        } else {
            field?.set(item, null)
        }
    }

    /**
     * Builds a review with a premium flag, class code "20" and its name, body text, a video
     * thumbnail, one recommendation attribute group and three image addresses, all through
     * reflection on ReviewInfo and ReviewRecomAttrGrp.
     */
    private fun applyReviewRecomAttr(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("reviewAddtInfoData")
        field?.isAccessible = true
        if (enabled) {
            val cntt = ReviewInfo::class.java.getDeclaredField("postngCntt")
            cntt.isAccessible = true
            val prem = ReviewInfo::class.java.getDeclaredField("premYn")
            prem.isAccessible = true
            val rank = ReviewInfo::class.java.getDeclaredField("postngClsCd")
            rank.isAccessible = true
            val rankTitle = ReviewInfo::class.java.getDeclaredField("postngClsNm")
            rankTitle.isAccessible = true
            val thum = ReviewInfo::class.java.getDeclaredField("vodThumbUrl")
            thum.isAccessible = true
            field?.set(item, ReviewInfo().also { info ->
                prem.set(info, "Y")
                rankTitle.set(info, "한달 쓴 리뷰")
                rank.set(info, "20")
                cntt.set(info, "리뷰가 너무 없어서 걱정하고 샀는데 너무 좋고 맛있어요.")
                thum.set(info, "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg")
                val recomAttrList = ReviewInfo::class.java.getDeclaredField("recomAttrList")
                recomAttrList.isAccessible = true
                // arrayListOf(*arrayOf(...)) spreads the one-element array into a new ArrayList.
                recomAttrList.set(info, arrayListOf(* arrayOf<ReviewRecomAttrGrp>(
                    ReviewRecomAttrGrp().also { attr ->
                        val grp = ReviewRecomAttrGrp::class.java.getDeclaredField("recomAttrGrpNm")
                        grp.isAccessible = true
                        val nm = ReviewRecomAttrGrp::class.java.getDeclaredField("recomAttrNm")
                        nm.isAccessible = true
                        grp.set(attr, "발색력")
                        nm.set(attr, "화사해요")
                    }
                )))
                val recomMap = ReviewInfo::class.java.getDeclaredField("imgUrlList")
                recomMap.isAccessible = true
                recomMap.set(info, arrayListOf(* arrayOf<String>(
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg",
                    "https://i.ytimg.com/vi/LzAjtjg-OSg/maxresdefault.jpg"
                )))
            })
        } else {
            field?.set(item, null)
        }
    }

    /**
     * Plain ItemUnit only, by exact class match. Enabling writes type "IN_FIELD" with quantity
     * "123456", and disabling writes empty strings, not null, to both fields.
     */
    private fun applyOrderQtyType(show: Boolean, data: Any, clazz: Class<*>) {
        if (clazz == ItemUnit::class.java) {
            (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
                if ((itemOrdQtyType as String?).isNullOrEmpty()) {
                    val field = clazz.findField("itemOrdQtyType")
                    field?.isAccessible = true
                }
                itemOrdQtyType = if (show) "IN_FIELD" else ""
                if ((itemOrdQty as String?).isNullOrEmpty()) {
                    val field = clazz.findField("itemOrdQty")
                    field?.isAccessible = true
                }
                itemOrdQty = if (show) "123456" else ""
            }
        }
    }

    /**
     * Deal units get rstctInvQty "9", and every other class gets itemOrdQty "9" with type
     * "REMAIN_QTY". The ItemUnit cast runs first, so a deal unit has to pass it as an ItemUnit to
     * get this far.
     */
    private fun applyRemainQuantity(show: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        // Deal items keep the restricted stock quantity in a field of their own
        if (clazz == DealItemUnit::class.java) {
            val field = clazz.findField("rstctInvQty")
            field?.isAccessible = true
            field?.set(item, if (!show) null else "9")
        } else {
            val field = clazz.findField("itemOrdQty")
            field?.isAccessible = true
            val typeField = clazz.findField("itemOrdQtyType")
            typeField?.isAccessible = true
            if (show) {
                field?.set(item, "9")
                typeField?.set(item, "REMAIN_QTY")
            } else {
                field?.set(item, null)
                typeField?.set(item, null)
            }
        }
    }

    /**
     * ordCnt becomes "5000" or null through a reflected field.
     */
    private fun applyOrderCount(enabled: Boolean, data: Any, clazz: Class<*>) {
        val item = requireNotNull(clazz.cast(data)) as ItemUnit
        val field = clazz.findField("ordCnt")
        field?.isAccessible = true
        if (enabled) {
            field?.set(item, "5000")
        } else {
            field?.set(item, null)
        }
    }

    /**
     * Shares bothShppData with the two badge chips and empties it first. deliTypeNm is then
     * written on data directly, which is the same object as the cast unit.
     */
    private fun applyDeliveryOptions(enabled: Boolean, data: Any, clazz: Class<*>) {
        (requireNotNull(clazz.cast(data)) as ItemUnit).apply {
            if (bothShppData == null) bothShppData = arrayListOf()
            bothShppData?.clear()
            if (enabled) {
                bothShppData?.add(createShopData("7018", "주간배송 가능"))
            }
        }
        val field = clazz.findField("deliTypeNm")
        field?.isAccessible = true
        if (enabled) {
            field?.set(data, "새벽배송")
        } else {
            field?.set(data, null)
        }
    }

    private fun isType30Benefit(benefit: BenefitUnit): Boolean = benefit.type == "30"

  // Rebuilds the test product list after the data has been modified
  val currentProducts: ArrayList<HolderInfo>
    get() = dataApplier.getTestProductList(checkedChangeListener, bridgeCallback)

  /**
   * strikeOutPrc becomes "45800" or null. The list is published through currentProducts, which
   * builds the same list as buildHolderInfoList.
   */
  fun applyStrikeOutPrice(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("strikeOutPrc")
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, "45800")
      } else {
        vf?.set(target, null)
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * itemVodDispYn is set to "Y" whichever way the chip goes. Only dataFileNm changes: to a fixed
   * video file address when enabled, and to an empty string when disabled.
   */
  fun applyVodDisplay(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->
      val target = requireNotNull(targetClass.cast(targetData))

      (target as ItemUnit).itemVodDispYn = "Y"
      if (isBtn1) {
        (target).dataFileNm = "https://qa-media.example/vadp/202210/176/8151335095012703905905_h.mp4"
      } else {
        (target).dataFileNm = ""
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * certifyStatus becomes a CertifyStatus with "Y" and a fixed name, or null.
   */
  fun applyCertifyStatus(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("certifyStatus")
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, CertifyStatus("Y", "S-개런티"))
      } else {
        vf?.set(target, null)
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * shppcstInfo becomes a one-entry list whose type and texts are all empty strings, a fee entry
   * with no data.
   */
  fun applyShppcstInfo(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("shppcstInfo")
      vf?.isAccessible = true

      if (isBtn1) {
        val shppcstInfo = ArrayList<ShppcstInfo?>()
        shppcstInfo.add(ShppcstInfo("", "", ""))
        vf?.set(target, shppcstInfo)
      } else {
        vf?.set(target, null)
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Same as applyShppcstInfo, but with type "20", a fee text and an empty info text.
   */
  fun applyShppcstInfoWithFee(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val vf: Field? = targetClass.findField("shppcstInfo")
      vf?.isAccessible = true

      if (isBtn1) {
        val shppcstInfo = ArrayList<ShppcstInfo?>()
        shppcstInfo.add(ShppcstInfo("20", "배송비 999,999,999원 + 관부과세", ""))
        vf?.set(target, shppcstInfo)
      } else {
        vf?.set(target, null)
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * ssgInstallStatus becomes an installation status with a label and "Y", or null.
   */
  fun applyInstallStatus(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "ssgInstallStatus"
      val vf: Field? = targetClass.findField(nm)
      vf?.isAccessible = true

      if (isBtn1) {
        vf?.set(target, SsgInstallStatus("SHOP 설치", "Y"))
      } else {
        vf?.set(target, null)
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Adult flags with type "10". On the unit, needAdultCertification becomes "true" or "false",
   * adultItemAddImgYn "Y" or null, and adultItemTypeCd "10" or "90", so disabling writes "90"
   * rather than null.
   */
  fun applyAdultFields10(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "adultItemAddImgYn"
      val imgField: Field? = targetClass.findField(nm)
      imgField?.isAccessible = true
      val certField: Field? = targetClass.findField("needAdultCertification")
      certField?.isAccessible = true
      val typeField: Field? = targetClass.findField("adultItemTypeCd")
      typeField?.isAccessible = true

      if (isBtn1) {
        certField?.set(target, "true")
        imgField?.set(target, "Y")
        typeField?.set(target, "10")
      } else {
        certField?.set(target, "false")
        imgField?.set(target, null)
        typeField?.set(target, "90")
      }

      // Deal items carry the adult flags on each component item as well
      if (targetClass == DealItemUnit::class.java) {
        // Deal components take "Y" or "N" for both flags, unlike the "true" or "false" on the unit
        // itself. A null dealItemList gives an empty loop.
        for (item in (requireNotNull(targetClass.cast(targetData)) as DealItemUnit).dealItemList ?: arrayListOf()) {
          item.adultItemAddImgYn = if (isBtn1) "Y" else "N"
          item.needAdultCertification = if (isBtn1) "Y" else "N"
          item.adultItemTypeCd = if (isBtn1) "10" else "90"
        }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Same as applyAdultFields10, with type "20". The two chips write the same fields, so the one
   * run last wins, and turning either off writes "90".
   */
  fun applyAdultFields20(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData)) as ItemUnit
      val nm = "adultItemAddImgYn"
      val imgField: Field? = targetClass.findField(nm)
      imgField?.isAccessible = true
      val certField: Field? = targetClass.findField("needAdultCertification")
      certField?.isAccessible = true
      val typeField: Field? = targetClass.findField("adultItemTypeCd")
      typeField?.isAccessible = true

      if (isBtn1) {
        certField?.set(target, "true")
        imgField?.set(target, "Y")
        typeField?.set(target, "20")
      } else {
        certField?.set(target, "false")
        imgField?.set(target, null)
        typeField?.set(target, "90")
      }

      // Deal items carry the adult flags on each component item as well
      if (targetClass == DealItemUnit::class.java) {
        for (item in (requireNotNull(targetClass.cast(targetData)) as DealItemUnit).dealItemList ?: arrayListOf()) {
          item.adultItemAddImgYn = if (isBtn1) "Y" else "N"
          item.needAdultCertification = if (isBtn1) "Y" else "N"
          item.adultItemTypeCd = if (isBtn1) "20" else "90"
        }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * ssgonly entry in benefitGrp4, created if absent. Removal drops only that type.
   */
  fun applyShopOnlyBenefit(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp4 == null) {
        target.benefitGrp4 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp4?.add(BenefitUnit(null, "ssgonly", "SHOP ONLY"))
      } else {
        target.benefitGrp4?.removeAll { it.type == "ssgonly" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * overseas_shpp entry, with no text, in benefitGrp5. Delivery chips that clear benefitGrp5
   * remove it.
   */
  fun applyOverseasBenefit(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp5 == null) {
        target.benefitGrp5 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp5?.add(BenefitUnit(null, "overseas_shpp", null))
      } else {
        target.benefitGrp5?.removeAll { it.type == "overseas_shpp" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * moshpp entry, with no text, in benefitGrp5. It is cleared by the same delivery chips.
   */
  fun applyMoshppBenefit(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp5 == null) {
        target.benefitGrp5 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp5?.add(BenefitUnit(null, "moshpp", null))
      } else {
        target.benefitGrp5?.removeAll { it.type == "moshpp" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Type "131" in benefitGrp2, added without clearing, next to "120" and "130".
   */
  fun applyType131Benefit(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp2 == null) {
        target.benefitGrp2 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp2?.add(BenefitUnit(null, "131", null))
      } else {
        target.benefitGrp2?.removeAll { it.type == "131" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Type "A0" with txt "22" in benefitGrp1.
   */
  fun applyBenefitA0(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp1 == null) {
        target.benefitGrp1 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp1?.add(BenefitUnit(null, "A0", "22"))
      } else {
        target.benefitGrp1?.removeAll { it.type == "A0" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * Type "B0" with txt "32" in benefitGrp1. It coexists with "A0" and "C0", so all three discount
   * chips can be on together.
   */
  fun applyBenefitB0(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp1 == null) {
        target.benefitGrp1 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp1?.add(BenefitUnit(null, "B0", "32"))
      } else {
        target.benefitGrp1?.removeAll { it.type == "B0" }
      }
    }

    onChange.invoke(currentProducts)
  }

  /**
   * obanjang entry in benefitGrp4, next to happy, eospickup and ssgonly.
   */
  fun applyObanjangBenefit(isBtn1: Boolean) {
    dataApplier.applyData { targetData, targetClass ->

      val target = requireNotNull(targetClass.cast(targetData))

      if ((target as ItemUnit).benefitGrp4 == null) {
        target.benefitGrp4 = arrayListOf()
      }
      if (isBtn1) {
        target.benefitGrp4?.add(BenefitUnit(null, "obanjang", "오반장"))
      } else {
        target.benefitGrp4?.removeAll { it.type == "obanjang" }
      }
    }

    onChange.invoke(currentProducts)
  }

    /**
     * Built on first read and cached in chipsPrimary, so later reads return the same ChipDao
     * objects. Each ChipDao pairs a label with a lambda that receives the new checked state.
     */
    val topAreaTestData get() = if(chipsPrimary.isNotEmpty()) chipsPrimary else {
        chipsPrimary.add(ChipDao("체크박스"){ onCheckedChanged -> setCheckedListener(onCheckedChanged)})
        chipsPrimary.add(ChipDao("랭킹"){ onCheckedChanged -> applyDisplayRanking(onCheckedChanged)})
        chipsPrimary
    }
    /**
     * Image-area chips, built once on first read. The festa chips here share festaInfo, and the
     * two adult chips share the adult fields.
     */
    val imageAreaTestData get() = if(chipsSecondary.isNotEmpty()) chipsSecondary else {
        chipsSecondary.add(ChipDao("동영상"){ onCheckedChanged -> applyVodDisplay(onCheckedChanged)})
        chipsSecondary.add(ChipDao("성인상품"){ onCheckedChanged -> applyAdultFields10(onCheckedChanged)})
        chipsSecondary.add(ChipDao("주류상품"){ onCheckedChanged -> applyAdultFields20(onCheckedChanged)})
        chipsSecondary.add(ChipDao("명절(131)"){ onCheckedChanged -> applyType131Benefit(onCheckedChanged)})
        chipsSecondary.add(ChipDao("신백명절(130)"){ onCheckedChanged -> toggle130Benefit(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("e명절(120)"){ onCheckedChanged -> toggle120Benefit(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("쓱데이(10)"){ onCheckedChanged -> toggleFestaInfoSameDay(this, onCheckedChanged)})
        chipsSecondary.add(ChipDao("쇼핑페스타(20)"){ onCheckedChanged -> applyShoppingFesta(onCheckedChanged)})
        chipsSecondary.add(ChipDao("MD추천(40)"){ onCheckedChanged -> applyMdChoiceFesta(onCheckedChanged)})
        chipsSecondary.add(ChipDao("쓱세일쿠폰(50)"){ onCheckedChanged -> toggleFestaInfo(onCheckedChanged)})
        chipsSecondary.add(ChipDao("모디페이스"){ onCheckedChanged -> applySelverelYnFlag(onCheckedChanged)})
        chipsSecondary.add(ChipDao("광고"){ onCheckedChanged -> applyAdvertMark(onCheckedChanged)})
        chipsSecondary.add(ChipDao("품절"){ onCheckedChanged -> applyStoppedSellingData(onCheckedChanged)})
        chipsSecondary.add(ChipDao("일시품절"){ onCheckedChanged -> applySoldOut(onCheckedChanged)})
        chipsSecondary.add(ChipDao("대체상품"){ onCheckedChanged -> applyReplaceButton(onCheckedChanged)})
        chipsSecondary.add(ChipDao("입고알림"){ onCheckedChanged -> applyArrivalNotiButton(onCheckedChanged)})
        chipsSecondary
    }
    /**
     * Item-info chips. The sold-out-soon and remaining-quantity chips at the end of this group act
     * only on deal units.
     */
    val itemInfoAreaTestData get() = if(chipsQuaternary.isNotEmpty()) chipsQuaternary else {
        chipsQuaternary.add(ChipDao("PriceInfo 데이터 셋팅"){ onCheckedChanged -> applyPriceInfo(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("몰 미노출"){ onCheckedChanged -> toggleSiteName(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("브랜드 미노출"){ onCheckedChanged -> toggleBrandMark(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("공식수입"){ onCheckedChanged -> toggleCertifyMark(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("본사직영"){ onCheckedChanged -> updateCertifyMark(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("가격영역 강제 미노출"){ onCheckedChanged -> updateDisplayPrice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("최초 출시가"){ onCheckedChanged -> updateEtcSellPrc(this, onCheckedChanged) })
        chipsQuaternary.add(ChipDao("최고 판매가"){ onCheckedChanged -> updateEtcSellPrcNm(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("삭선가"){ onCheckedChanged -> applyStrikeOutPrice(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("할인율 - 에누리"){ onCheckedChanged -> applyBenefitA0(onCheckedChanged) })
        chipsQuaternary.add(ChipDao("할인율 - 일반"){ onCheckedChanged -> applyBenefitB0(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("할인율 - 쿠폰포함"){ onCheckedChanged -> applyDiscountRateCoupon(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("딜상품"){ onCheckedChanged -> updateDealItemYn(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("~표기"){ onCheckedChanged -> updateTildeDispYn(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("단위 가격"){ onCheckedChanged -> updateSellUnitPrice(this, onCheckedChanged)})
        chipsQuaternary.add(ChipDao("월 이용 가격"){ onCheckedChanged -> applyMonthlyFee(onCheckedChanged)})


        chipsQuaternary.add(ChipDao("별점"){ onCheckedChanged -> applyRecompPoint(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("컨텐츠 카피"){ onCheckedChanged -> applyContentNotice(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("매진임박"){ onCheckedChanged -> applyRestrictedNotice(onCheckedChanged)})
        chipsQuaternary.add(ChipDao("남은 수량"){ onCheckedChanged -> applyItemOrdQtyNotice(onCheckedChanged)})
        chipsQuaternary
    }
    /**
     * Delivery chips. Eight of them empty benefitGrp2 and benefitGrp5 before adding, so checking a
     * second one replaces the first one's entry while both still show as checked.
     */
    val deliveryAreaTestData get() = if(chipsTertiary.isNotEmpty()) chipsTertiary else {
        chipsTertiary.add(ChipDao("쓱설치 가능"){ onCheckedChanged -> applyInstallStatus(onCheckedChanged)})
        chipsTertiary.add(ChipDao("해외직구"){ onCheckedChanged -> applyOverseasBenefit(onCheckedChanged)})
        chipsTertiary.add(ChipDao("모바일 쿠폰"){ onCheckedChanged -> applyMoshppBenefit(onCheckedChanged)})
        chipsTertiary.add(ChipDao("매장픽업"){ onCheckedChanged -> toggleStorePickupBenefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("새벽/주간배송"){ onCheckedChanged -> toggle93Benefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("주간배송"){ onCheckedChanged -> toggleWeeklyBenefit(this, onCheckedChanged)})
        chipsTertiary.add(ChipDao("트레이더스 배송"){ onCheckedChanged -> applyTraderBenefit(onCheckedChanged)})
        chipsTertiary.add(ChipDao("새벽배송"){ onCheckedChanged -> toggleDawnDeliveryBenefit(onCheckedChanged)})
        chipsTertiary.add(ChipDao("스타배송"){ onCheckedChanged -> applyStoreDelivery(onCheckedChanged)})
        chipsTertiary.add(ChipDao("이마트 택배배송"){ onCheckedChanged -> applyEmartDelivery(onCheckedChanged)})
        chipsTertiary.add(ChipDao("트레이더스 택배배송"){ onCheckedChanged -> applyTraderDelivery(onCheckedChanged)})
        chipsTertiary.add(ChipDao("바로퀵"){ onCheckedChanged -> applyRocketPickup(onCheckedChanged)})
        chipsTertiary
    }
    /**
     * Other-info chips. The accumulated-quantity and accumulated-amount chips change plain units
     * only, and the component chip changes deal units only.
     */
    val etcInfoAreaTestData get() = if(chipsSenary.isNotEmpty()) chipsSenary else {
        chipsSenary.add(ChipDao("리뷰 정보"){ onCheckedChanged -> applyReviewOnlyDisplay(onCheckedChanged)})
        chipsSenary.add(ChipDao("리뷰 혜택 (신몰)"){ onCheckedChanged -> toggleReviewMember(onCheckedChanged)})
        chipsSenary.add(ChipDao("칼라칩"){ onCheckedChanged -> toggleColorChip(onCheckedChanged) })
        chipsSenary.add(ChipDao("쓱데이 - 누적판매 수량"){ onCheckedChanged -> toggleRandomQuantity(onCheckedChanged)})
        chipsSenary.add(ChipDao("쓱데이 - 누적판매 금액"){ onCheckedChanged -> updateItemOrdAmt(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("마케팅 구좌 메시지"){ onCheckedChanged -> updateDispPiconNotice(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("MD톡 메시지"){ onCheckedChanged -> updateMdMsgCntt(this, onCheckedChanged)})
        chipsSenary.add(ChipDao("구성상품"){ onCheckedChanged -> updateDealItemList(this, onCheckedChanged)})
        chipsSenary
    }
    /**
     * Benefit chips, built once on first read.
     */
    val benefitTestData get() = if(benefitItems.isNotEmpty()) benefitItems else {
        benefitItems.add(ChipDao("SSG단독멤버십"){ onCheckedChanged -> updateMembershipBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("다다익선"){ onCheckedChanged -> applyTwoPieceDiscount(onCheckedChanged)})
        benefitItems.add(ChipDao("카드할인"){onCheckedChanged -> updateCardDiscountBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("SSG머니"){onCheckedChanged -> updateSsgMoneyBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(레이어 O)"){onCheckedChanged -> updateShppcstInfo(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(레이어 X)"){onCheckedChanged -> updateDealCmptItems(this, onCheckedChanged)})
        benefitItems.add(ChipDao("배송비 표기(데이터 X)"){ onCheckedChanged -> applyShppcstInfo(onCheckedChanged)})
        benefitItems.add(ChipDao("SSG ONLY"){onCheckedChanged -> applyShopOnlyBenefit(onCheckedChanged)})
        benefitItems.add(ChipDao("S-개런티"){ onCheckedChanged -> applyCertifyStatus(onCheckedChanged) })
        benefitItems.add(ChipDao("선물포장"){onCheckedChanged -> updateGiftPackType(this, onCheckedChanged)})
        benefitItems.add(ChipDao("중고"){onCheckedChanged -> updateOmItemStatus(this, onCheckedChanged)})
        benefitItems.add(ChipDao("타임딜"){onCheckedChanged -> toggleTimeDealBenefit(this, onCheckedChanged)})
        // Resolves to the companion two-argument overload, which writes "membership_item". The
        // first chip in this list writes "membership_benefit".
        benefitItems.add(ChipDao("멤버십 전용 상품"){onCheckedChanged -> toggleMembershipBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("B2B 전용 상품"){onCheckedChanged -> applyB2bBenefit(onCheckedChanged)})
        benefitItems.add(ChipDao("신선보장"){ onCheckedChanged -> toggleFreshGuaranteeBenefit(onCheckedChanged)})
        benefitItems.add(ChipDao("품질보장"){ onCheckedChanged -> applyQualityGuarantee(onCheckedChanged)})
        benefitItems.add(ChipDao("최저가 보상"){onCheckedChanged -> toggleLowestPriceGuarantee(onCheckedChanged)})
        benefitItems.add(ChipDao("프리미엄 배송"){ onCheckedChanged -> applyPremiumDelivery(onCheckedChanged)})
        benefitItems.add(ChipDao("N+1"){onCheckedChanged -> applyThreePlusOne(onCheckedChanged)})
        benefitItems.add(ChipDao("사은품"){onCheckedChanged -> applyGiftBenefit(onCheckedChanged)})
        benefitItems.add(ChipDao("#회 구매한 상품"){onCheckedChanged -> toggleOrderQuantityCount(onCheckedChanged)})
        // Same label as a chip in the item-info group, but bound to toggleRemainQuantity, which
        // also covers plain units.
        benefitItems.add(ChipDao("매진임박"){onCheckedChanged -> toggleRemainQuantity(onCheckedChanged)})
        benefitItems.add(ChipDao("남은 수량"){onCheckedChanged -> updateItemOrdQty(this, onCheckedChanged)})
        benefitItems.add(ChipDao("구매옵션"){ onCheckedChanged -> updateUitemOptnNm(this, onCheckedChanged)})
        benefitItems.add(ChipDao("SSG 푸드마켓"){ onCheckedChanged -> updateSpclMallItemStatus(this, onCheckedChanged)})
        benefitItems.add(ChipDao("오반장"){onCheckedChanged -> applyObanjangBenefit(onCheckedChanged)})
        benefitItems.add(ChipDao("해피바이러스"){onCheckedChanged -> toggleHappyBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("EOS"){onCheckedChanged -> toggleEosPickupBenefit(this, onCheckedChanged)})
        benefitItems.add(ChipDao("오늘출발"){ onCheckedChanged -> toggleItemAddInfo(this, onCheckedChanged)})
        benefitItems.add(ChipDao("친환경 인증"){ onCheckedChanged -> applyItemBadge(onCheckedChanged)})

        benefitItems.add(ChipDao("검색 내취(내가 본 상품)"){ onCheckedChanged -> applyTasteMy(onCheckedChanged)})
        benefitItems.add(ChipDao("검색 타취(리뷰BEST)"){ onCheckedChanged -> toggleTasteBest(onCheckedChanged)})
        // The three pickup-type chips remove existing pickup entries before adding, so only the
        // type enabled most recently remains.
        benefitItems.add(ChipDao("매장픽업 Type : 10"){ onCheckedChanged -> applyStorePickup(onCheckedChanged)})
        benefitItems.add(ChipDao("매장픽업 Type : 20"){ onCheckedChanged -> applyPickupType20(onCheckedChanged)})
        benefitItems.add(ChipDao("매장픽업 Type : 30"){ onCheckedChanged -> applyPickupType30(onCheckedChanged)})
        benefitItems.add(ChipDao("태그 정보"){ onCheckedChanged -> applyTagNameAndCount(onCheckedChanged)})



        // These three share bothShppData and empty it first, so only the last one enabled shows
        // its badges.
        benefitItems.add(ChipDao("다른 배송 가능 - 주간배송"){ onCheckedChanged -> applyExtraFlag(onCheckedChanged) })
        benefitItems.add(ChipDao("다른 배송 가능 - 새벽배송"){ onCheckedChanged -> toggleDawnBadge(onCheckedChanged) })
        benefitItems.add(ChipDao("다른 배송 가능 - 여러 배송"){ onCheckedChanged -> toggleDeliveryBadge(onCheckedChanged) })
        benefitItems
    }

    /**
     * Restores the pickup-store flag saved at construction. It must be called when the screen goes
     * away, or the forced "Y" stays on the user info. If userInfo is null at this point, nothing
     * is restored.
     */
    fun onDestroyView() {
        MainMenuRepository.userInfo?.emPickuStrYn = emPickupStoreYn
    }

    /**
     * Builds a BothShppData from the given code and text; the other four arguments are fixed.
     */
    fun createShopData(siteNo: String, text: String) = BothShppData("Y", siteNo, text, "", "Y", "http://m.shop.example")

    /**
     * The preview list for the current test data, with the chip listener attached to the product
     * unit data.
     */
    private fun buildHolderInfoList(): ArrayList<HolderInfo> =
        dataApplier.getTestProductList(checkedChangeListener, bridgeCallback)

    /**
     * Public wrapper over the private extension, so companion code can look up fields through a
     * ChipTestDataSource.
     */
    fun <T> findField(clazz: Class<T>, fieldNm: String): Field? = clazz.findField(fieldNm)
}

// Looks the field up on the class itself, then walks up the superclasses.
private fun <T> Class<T>.findField(fieldNm: String): Field? {
    // getDeclaredField sees every field declared on this exact class, private ones included, but
    // no inherited ones; the superclass walk below supplies those.
    try {
        val field = getDeclaredField(fieldNm)
        return field
    } catch (e: NoSuchFieldException) {
        // On a miss, the search repeats on the superclass. At Object, superclass is null, the let
        // is skipped, and the function falls through to return null.
        superclass?.let { superClass -> return superClass.findField(fieldNm) }
    } catch (e: Exception) {
        // Any other exception, such as a SecurityException, is printed, and the lookup ends with
        // null instead of trying the parent classes.
        e.printStackTrace()
    }

    return null
}
