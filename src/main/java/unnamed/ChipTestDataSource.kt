package unnamed

import android.widget.CompoundButton
import android.widget.Toast

import com.admin.view.ExpandableChipGroup
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.abcmm.data.entity.OmItemStatus
import java.util.ArrayList

/**
 * Holds chip groups and a test ItemUnit/DealItemUnit pair; each toggle mutates the test data
 * through dataApplier and then pushes a freshly built HolderInfo list to onChange.
 */
class ChipTestDataSource(
    private val bridgeCallback: ScreenContext,
    private val onChange: ParamFunction<ArrayList<HolderInfo>, Unit>
) {

    companion object {

        private fun isObanjangBenefit(it: BenefitUnit): Boolean {
            return it.type == "obanjang"
        }

        /**
         * Every update/toggle helper follows the same two steps: apply the change through
         * dataApplier, then rebuild and emit the list. Skipping the second step leaves the screen
         * showing stale data.
         */
        private fun updateGiftPackType(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setGiftPackTypeName(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isMoshppBenefit(it: BenefitUnit): Boolean = it.type == "moshpp"

        private fun isType131Benefit(it: BenefitUnit): Boolean = it.type == "131"

        private fun toggleC0Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            // clazz.cast throws ClassCastException if data is not a clazz instance, requireNotNull
            // throws IllegalArgumentException on null data, and the cast to ItemUnit throws for
            // any value that is not an ItemUnit.
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // The list is created on demand so the add below is never skipped on an item that
                // had no benefits yet.
                if (benefitGrp1 == null) {
                    benefitGrp1 = ArrayList()
                }

                if (enabled) {
                    benefitGrp1?.add(BenefitUnit(type = "C0", dispnm = "42"))
                } else {
                    benefitGrp1?.removeAll { isC0Benefit(it) }
                }
            }
        }

        private fun toggleHappyBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyHappyBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun setGiftPackTypeName(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // findField may return null, and every later use goes through ?., so a missing
                // field makes this toggle a silent no-op. The unchecked cast only satisfies
                // findField's signature.
                val giftPackTypeNmField = dataSource.findField(clazz as Class<ItemUnit>, "giftPackTypeNm")
                // Required for set() to write a field that is not public; without it set() throws
                // IllegalAccessException.
                giftPackTypeNmField?.isAccessible = true

                if (enabled) {
                    giftPackTypeNmField?.set(this, "선물포장")
                } else {
                    // Disabling writes null rather than any default, which clears the field
                    // entirely.
                    giftPackTypeNmField?.set(this, null)
                }
            }
        }

        private fun toggleStorePickupBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyStorePickupBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggle130Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply130Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isC0Benefit(it: BenefitUnit): Boolean = it.type == "C0"

        /**
         * benefitGrp4 is shared with the EOS pickup benefit; removal filters by type, so turning
         * one off keeps the other's entry.
         */
        private fun applyHappyBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp4 == null) {
                    benefitGrp4 = ArrayList()
                }

                // Each enable appends a new entry without checking for an existing one, so
                // enabling twice yields two "happy" entries; a single disable removes them all.
                if (enabled) {
                    benefitGrp4?.add(BenefitUnit(type = "happy", dispnm = "해피바이러스"))
                } else {
                    benefitGrp4?.removeAll { isHappyBenefit(it) }
                }
            }
        }

        private fun updateOmItemStatus(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setOmItemStatus(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun applyStorePickupBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp5 == null) {
                    benefitGrp5 = ArrayList()
                }

                if (enabled) {
                    benefitGrp5?.add(BenefitUnit(type = "store_pickup_type", dispnm = "30"))
                } else {
                    benefitGrp5?.removeAll { isStorePickupBenefit(it) }
                }
            }
        }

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

        private fun updateDealItemYn(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setDealItemYn(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun isHappyBenefit(it: BenefitUnit): Boolean = it.type == "happy"

        private fun setOmItemStatus(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val omItemStatusField = dataSource.findField(clazz as Class<ItemUnit>, "omItemStatus")
                omItemStatusField?.isAccessible = true

                if (enabled) {
                    omItemStatusField?.set(this, OmItemStatus("10", "중고"))
                } else {
                    omItemStatusField?.set(this, null)
                }
            }
        }

        private fun isStorePickupBenefit(it: BenefitUnit): Boolean = it.type == "store_pickup_type"

        private fun is130Benefit(it: BenefitUnit): Boolean = it.type == "130"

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

        private fun toggleEosPickupBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {

            // The toast is only a notice: the benefit is still applied below when the user is not
            // logged in.
            if (enabled) {
                if (!LoginChecker.isLogin()) {
                    Toast.makeText(SsgApplication.sActivityContext, "로그인 해야 노출되는 정보입니다.", Toast.LENGTH_SHORT).show()
                }
            }

            // The data is mutated before the holder list is rebuilt, so the list passed to
            // onChange already reflects the new state.
            dataSource.dataApplier.applyData { data, clazz -> applyEosPickupBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggleTimeDealBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> applyTimeDealBenefit(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggle93Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply93Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggle120Benefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> apply120Benefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun updateTildeDispYn(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setTildeDispYn(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun applyEosPickupBenefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                if (benefitGrp4 == null) {
                    benefitGrp4 = ArrayList()
                }

                if (enabled) {
                    benefitGrp4?.add(BenefitUnit(type = "eospickup", dispnm = "EOS 픽업"))
                } else {
                    benefitGrp4?.removeAll { isEosPickupBenefit(it) }
                }
            }
        }

        private fun applyTimeDealBenefit(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // benefitGrp0 has no public setter, so it is initialized through reflection
                if (benefitGrp0 == null) {
                    val benefitUnitField = dataSource.findField(clazz as Class<ItemUnit>, "benefitGrp0")
                    benefitUnitField?.isAccessible = true
                    // After this the getter sees the new list, so the add below writes into the
                    // same instance stored in the field.
                    benefitUnitField?.set(this, ArrayList<BenefitUnit>())
                }

                if (enabled) {
                    benefitGrp0?.add(BenefitUnit(type = "timeDeal", dispnm = "타임딜"))
                } else {
                    benefitGrp0?.removeAll { isTimeDealBenefit(it) }
                }
            }
        }

        private fun apply93Benefit(enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                // A null benefitGrp5 is left null here; it is only created by
                // applyStorePickupBenefit.
                benefitGrp5?.clear()

                if (benefitGrp2 == null) {
                    benefitGrp2 = ArrayList()
                } else {
                    benefitGrp2?.clear()
                }

                if (enabled) {
                    benefitGrp2?.add(BenefitUnit(type = "93", dispnm = "새벽/주간배송"))
                } else {
                    benefitGrp2?.removeAll { is93Benefit(it) }
                }
            }
        }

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

        private fun updateSellUnitPrice(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setSellUnitPriceFields(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggleItemAddInfo(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setItemAddInfo(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggleMembershipBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setMembershipBenefit(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggleWeeklyBenefit(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setWeeklyBenefit(enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        private fun toggleFestaInfoSameDay(dataSource: ChipTestDataSource, enabled: Boolean) {
            dataSource.dataApplier.applyData { data, clazz -> setFestaInfoSameDay(dataSource, enabled, data, clazz) }
            dataSource.onChange.invoke(dataSource.buildHolderInfoList())
        }

        /**
         * Price and capacity label are set and cleared together, giving a unit price of 3260 per
         * 100g; setting only one would leave a half-filled unit price.
         */
        private fun setSellUnitPriceFields(dataSource: ChipTestDataSource, enabled: Boolean, data: Any, clazz: Class<out Any>) {
            val item = requireNotNull(clazz.cast(data)) as ItemUnit
            with(item) {
                val sellUnitPrcField = dataSource.findField(clazz as Class<ItemUnit>, "sellUnitPrc")
                sellUnitPrcField?.isAccessible = true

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
    }

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Each instance owns its own fresh ItemUnit and DealItemUnit, so toggles on one
     * ChipTestDataSource never touch another's data.
     */
    private val dataApplier = ProductUnitTestDao(ItemUnit(), DealItemUnit())

    private val chipsPrimary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsSecondary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsTertiary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsQuaternary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val benefitItems = ArrayList<ExpandableChipGroup.ChipDao>()

    private val chipsSenary = ArrayList<ExpandableChipGroup.ChipDao>()

    private val emPickupStoreYn: String?

    init {
        // Keep the user's original pickup-store flag before forcing it to "Y"
        val userInfo = MainMenuRepository.getUserInfo()
        emPickupStoreYn = userInfo?.emPickuStrYn

        // User info is looked up again here; if it is null no flag is forced and emPickupStoreYn
        // stays null.
        MainMenuRepository.getUserInfo()?.run {
            emPickuStrYn = "Y"
        }

        // The first list is emitted during construction, so onChange must be ready to receive
        // calls before this constructor returns.
        onChange.invoke(buildHolderInfoList())
    }
}
