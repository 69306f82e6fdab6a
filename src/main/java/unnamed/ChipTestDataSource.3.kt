package unnamed

import android.widget.CompoundButton
import android.widget.Toast

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.DiAdvertType
import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

// Test toggles that apply or remove benefits, flags and festa info on item units,
// then publish the rebuilt holder list through the result callback.
class ChipTestDataSource(
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener?,
    val resultCallback: ParamFunction<ArrayList<HolderInfo>, Unit>,
    val dataApplier: ProductUnitTestDao
) {

    /**
     * Swaps the checkbox listener. Passing false sets it to null, so later toggles reach no
     * handler until it is enabled again.
     */
    fun setCheckedListener(enabled: Boolean) {
        checkedChangeListener = if (enabled) {
            CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
                onCompoundToggle(compoundButton, checked)
            }
        } else null
        // Republishes after the swap so holders built from this source pick up the new listener,
        // or its absence.
        resultCallback.invoke(buildHolderInfoList())
    }

    fun toggleLowestPriceGuarantee(enabled: Boolean) {
        // The mutation must finish before buildHolderInfoList runs, or the published list shows
        // the old state. Every toggle below follows this order.
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyLowestPriceGuaranteeBenefit(
                this,
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyQualityGuarantee(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            addQualityGuaranteeBenefit(
                this,
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyEmartDelivery(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyEmartDeliveryBenefit(
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyStoreDelivery(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyStoreDeliveryBenefit(
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyStoppedSellingData(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            ChipTestDataSource.Companion.applyStoppedSelling(
                this,
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyStorePickup(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyStorePickupType(
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyTwoPieceDiscount(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyTwoPieceDiscountBenefit(enabled, data, cls)
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyAdvertMark(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applyAdvertType(
                this,
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyItemOrdQtyNotice(enabled: Boolean) {
        // Warns that the flag only shows on deal units. applyItemOrdQty skips every other unit
        // class.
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
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applyRestrictedNotice(enabled: Boolean) {
        // Same warning as above. applyRestrictedInvQty also skips non-deal units.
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
        resultCallback.invoke(buildHolderInfoList())
    }

    fun applySelverelYnFlag(enabled: Boolean) {
        dataApplier.applyData { data: Any, cls: Class<*> ->
            applySelverelYn(
                this,
                enabled,
                data,
                cls
            )
        }
        resultCallback.invoke(buildHolderInfoList())
    }

    companion object {
        fun applyLowestPriceGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            // data must be an instance of cls, and cls must be an ItemUnit type. Otherwise cast or
            // `as` throws ClassCastException. Every apply helper below uses the same cast.
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // benefitGrp0 is written through reflection rather than the property, so a missing
            // list is replaced with an empty one before add. If findField returns null, the list
            // stays null and enabling adds nothing.
            if (itemUnit.benefitGrp0 == null) {
                // findField is called inside dataSource's scope, hence the with block.
                val benefitField = with(dataSource) {
                    cls.findField("benefitGrp0")
                }
                benefitField?.isAccessible = true
                benefitField?.set(itemUnit, ArrayList<Any?>())
            }
            // There is no duplicate check, so enabling twice adds two entries. Disabling removes
            // every entry of this type.
            if (enabled) {
                val benefitGrp0: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
                if (benefitGrp0 != null) {
                    benefitGrp0.add(
                        BenefitUnit(
                            name = "최저가 보상",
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

        fun addQualityGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Same lazy creation of benefitGrp0 as in applyLowestPriceGuaranteeBenefit.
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
                            name = "품질보장",
                            type = "qualityGuarantee"
                        )
                    )
                }
                return
            }
            val benefitGrp02: ArrayList<BenefitUnit>? = itemUnit.benefitGrp0
            if (benefitGrp02 != null) {
                // Removes every qualityGuarantee entry, including duplicates from repeated
                // enables.
                benefitGrp02.removeAll { isQualityGuarantee(it) }
            }
        }

        fun applyFreshGuaranteeBenefit(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Same lazy creation of benefitGrp0 as in applyLowestPriceGuaranteeBenefit.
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
                            name = "신선보장",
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

        fun applyEmartDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Clearing benefitGrp5 drops any store pickup entry, so a delivery benefit and a
            // pickup type never coexist on a unit.
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.clear()
            }
            // benefitGrp2 is emptied rather than filtered, so at most one delivery benefit
            // remains. Enabling this one replaces store or dawn delivery.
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
                            name = "이마트 택배배송",
                            type = "111"
                        )
                    )
                }
                return
            }
            // benefitGrp2 was already emptied above, so after disabling it is always empty.
            val benefitGrp23: ArrayList<BenefitUnit>? = itemUnit.benefitGrp2
            if (benefitGrp23 != null) {
                benefitGrp23.removeAll { isBenefitType111(it) }
            }
        }

        fun applyStoreDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Same reset as applyEmartDeliveryBenefit: pickup entries and every other delivery
            // benefit are dropped first.
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.clear()
            }
            // An existing benefitGrp2 is cleared in place, not replaced, so other holders of the
            // same list see the change.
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
                            name = "스타배송",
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

        fun applyDawnDeliveryBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Same reset as the other delivery helpers, so dawn delivery ends up as the only
            // benefitGrp2 entry.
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
                            name = "새벽배송",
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

        fun applyTwoPieceDiscountBenefit(
            enabled: Boolean,
            data: Any,
            cls: Class<*>
        ) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // benefitGrp1 is only created, never cleared, so this discount stacks with other
            // benefitGrp1 entries. Enabling twice adds it twice.
            if (itemUnit.benefitGrp1 == null) {
                itemUnit.benefitGrp1 = ArrayList()
            }
            if (enabled) {
                val benefitGrp1: ArrayList<BenefitUnit>? = itemUnit.benefitGrp1
                if (benefitGrp1 != null) {
                    benefitGrp1.add(
                        BenefitUnit(
                            name = "2개 구매 시 400원 할인",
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

        fun applyStorePickupType(enabled: Boolean, data: Any, cls: Class<*>) {
            val itemUnit =
                (data.let { cls.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Unlike the delivery helpers, this leaves benefitGrp2 untouched.
            if (itemUnit.benefitGrp5 == null) {
                itemUnit.benefitGrp5 = ArrayList()
            }
            // Old pickup entries are removed before any add, so a unit holds at most one
            // store_pickup_type entry however often this is enabled.
            val benefitGrp5: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
            if (benefitGrp5 != null) {
                benefitGrp5.removeAll { isStorePickupType(it) }
            }
            if (enabled) {
                val benefitGrp52: ArrayList<BenefitUnit>? = itemUnit.benefitGrp5
                if (benefitGrp52 != null) {
                    // Here the value travels in name, while type marks the entry as a pickup type.
                    benefitGrp52.add(
                        BenefitUnit(
                            name = "10",
                            type = "store_pickup_type"
                        )
                    )
                }
            }
        }

        /**
         * Each matcher compares only type, so removal ignores name. For example, a "700" entry
         * with any name counts as store delivery.
         */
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

        fun applyTasteBest(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // taste and myTaste are set or cleared together, so a unit never keeps just one of
            // them from this toggle. A missing field is skipped through the null-safe calls.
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

        fun applyFestaInfo(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // Disabling writes null rather than a blank FestaInfo, so consumers see no festa info
            // at all.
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

        fun applyAdvertType(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // diAdvertType and advertMarkYn are switched together. Enabled gives a DiAdvertType
            // plus "Y"; disabled sets both to null.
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

        fun applyItemOrdQty(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            // Only deal units carry the order quantity
            if (clazz != DealItemUnit::class.java) {
                // The check is exact class equality, so subclasses of DealItemUnit are skipped as
                // well.
                return
            }
            val dealUnit = (clazz.cast(data)
                ?: throw IllegalArgumentException("Required value was null.")) as DealItemUnit
            val itemOrdQtyField = with(dataSource) { clazz.findField("itemOrdQty") }
            itemOrdQtyField?.isAccessible = true
            if (enabled) {
                // The quantity is stored as a String. Disabling sets it to null rather than "0".
                itemOrdQtyField?.set(dealUnit, "5000")
            } else {
                itemOrdQtyField?.set(dealUnit, null)
            }
        }

        fun applyRestrictedInvQty(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            // Only deal units carry the restricted inventory quantity
            if (clazz != DealItemUnit::class.java) {
                // Exact class equality again, so only DealItemUnit itself is changed.
                return
            }
            val invUnit = (clazz.cast(data)
                ?: throw IllegalArgumentException("Required value was null.")) as DealItemUnit
            val rstctInvField = with(dataSource) { clazz.findField("rstctInvQty") }
            rstctInvField?.isAccessible = true
            if (enabled) {
                // The quantity is stored as a String. Null clears it on disable.
                rstctInvField?.set(invUnit, "8")
            } else {
                rstctInvField?.set(invUnit, null)
            }
        }

        fun applySelverelYn(
            dataSource: ChipTestDataSource,
            enabled: Boolean,
            data: Any,
            clazz: Class<*>
        ) {
            val unit = (data.let { clazz.cast(it) } ?: throw IllegalArgumentException("Required value was null.")) as ItemUnit
            // "Y" when enabled and null when disabled. A missing field leaves the unit unchanged.
            val selverelField = with(dataSource) { clazz.findField("selverelYn") }
            selverelField?.isAccessible = true
            if (enabled) {
                selverelField?.set(unit, "Y")
            } else {
                selverelField?.set(unit, null)
            }
        }
    }
}
