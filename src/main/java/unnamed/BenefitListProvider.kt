/*
 * Turns one product's benefit data into ordered lists of display items for the top, bottom and
 * price-info areas, and builds a separate membership label. Each area's order comes from a
 * ProductTheme order list. buildBenefitList walks that list and, for each key, either converts the
 * first BenefitUnit whose type matches the key (addBenefitComponent) or reads the matching field
 * of the ItemUnit (addItemComponent). Branches that find nothing to show return without adding, so
 * the output can be shorter than the order list. The top list and the price-info list are then cut
 * down after they are built.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.BenefitComponentInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.IconOption
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.BenefitViewItem as BenefitItem
import unnamed.CdnImageUrls as IconUrlProvider
import unnamed.ComponentImageData as BenefitReplaceData
import unnamed.ComponentStyleType as StyleType
import unnamed.MainMenuRepository as SpecificDataHolder
import unnamed.ProductUnitStyles as ImageStyles
import unnamed.PUSsgMembership as SsgMembershipInfo
import unnamed.UnitStyles as ComponentStyles
import unnamed.TextComponent as BenefitDisplayData
import unnamed.TextComponentConfig as BenefitButtonItem

/**
 * Appends at most one BenefitItem for a benefit that matched an order-list key, choosing the item
 * by the benefit's type first and by the component style type after that. Nothing is returned.
 * When a benefit is skipped, the list is simply left unchanged.
 */
fun addBenefitComponent(
    benefitList: ArrayList<BenefitItem>,
    benefit: BenefitUnit,
    benefitComponentInfo: BenefitComponentInfo,
    set: GlobalUnitSet,
    isForceSsg: Boolean?
) {
    // Branch order matters: the two named types are checked before the generic style-driven path,
    // so they never reach it even if their style type is LABEL or IMAGE.
    when {
        benefit.type.equals("eospickup") -> {
            // With no userInfo in MainMenuRepository the pickup benefit is dropped silently. It is
            // shown only when emPickuStrYn is "Y" (ignoring case) and the benefit text passes
            // isValid.
            SpecificDataHolder.userInfo?.let { userInfo ->
                if (userInfo.emPickuStrYn.equals("Y", true) &&
                    benefit.txt.isValid()
                ) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                benefit.txt,
                                benefitComponentInfo.componentOption
                            ),
                            benefit.type
                        )
                    )
                }
            }
        }

        benefit.type.equals("store_pickup_type") -> {
            // A value of "30" is left out here. addItemComponent's STORE_PICKUP_TYPE_30 branch
            // looks up the same store_pickup_type benefit and shows the component text as a plain
            // label only for "30", so each value gets exactly one of the two forms.
            if (benefit.txt != "30") {
                // Builds a button with view type 500 and the M_PICKUP additional-info type. Its
                // text comes from the component config, not from the benefit, and viewRplcTxt is
                // that text plus a fixed suffix.
                benefitList.add(
                    BenefitItem(
                        500,
                        BenefitButtonItem(
                            benefitComponentInfo.txt,
                            componentOption = benefitComponentInfo.componentOption,
                            viewRplcTxt = "${benefitComponentInfo.txt} 확인 버튼",
                            additionalInfoUiType = AdditionalInfoUiType.M_PICKUP
                        ),
                        benefit.type
                    )
                )
            }
        }

        else -> {
            // styles.type selects the item kind below, and the same componentOption is passed
            // unchanged into the built item.
            val styles = benefitComponentInfo.componentOption
            val componentTxt = benefitComponentInfo.txt

            // "{%s}" in the component text is filled with the benefit text
            val format =
                if (!componentTxt.isNullOrEmpty()) {
                    // Example: a component text of "Up to {%s} off" with benefit text "5000"
                    // becomes "Up to 5000 off". A null benefit text replaces the placeholder with
                    // an empty string.
                    if (StringUtils2.contains(
                            componentTxt,
                            arrayOf<String?>("{%s}")
                        )
                    ) {
                        componentTxt.replace(
                            "{%s}",
                            benefit.txt ?: ""
                        )
                    } else {
                        componentTxt
                    }
                } else {
                    // If the component text is null or empty, the raw benefit text is used as is,
                    // so format can be null here.
                    benefit.txt
                }

            // A bare return inside this when argument exits the whole function before add runs,
            // which is how the unsupported cases below add nothing.
            benefitList.add(
                when (styles.type) {
                    StyleType.LABEL_SOLID, StyleType.LABEL_OUTLINE, StyleType.BUTTON_SOLID,
                    StyleType.BUTTON_OUTLINE -> {
                        // For label and button styles the text is shown only if it passes isValid.
                        // Before that it runs through StringUtils2.removeNewLine and then
                        // StringUtils2.toCommaFormat.
                        if (format.isValid()) {
                            BenefitItem(
                                400,
                                BenefitDisplayData(
                                    format
                                        ?.let {
                                            StringUtils2.removeNewLine(
                                                it
                                            )
                                        }
                                        ?.let {
                                            StringUtils2.toCommaFormat(
                                                it
                                            )
                                        },
                                    benefitComponentInfo.componentOption
                                ),
                                benefit.type
                            )
                        } else {
                            return
                        }
                    }

                    StyleType.IMAGE -> {
                        // An image item (view type 100) carries an icon URL built from the benefit
                        // type plus a code picked from isForceSsg and the unit set. Its third
                        // argument is format followed by a fixed suffix, or an empty string when
                        // format is null.
                        BenefitItem(
                            100,
                            BenefitReplaceData(
                                when (isForceSsg) {
                                    // isForceSsg == true overrides the set. For null or false the
                                    // set decides, and any set other than NON_FOOD or FOOD falls
                                    // back to the same code as the forced case.
                                    true -> IconUrlProvider.getBenefitIconUrl(benefit.type, "6005")
                                    else -> {
                                        when (set) {
                                            GlobalUnitSet.NON_FOOD -> IconUrlProvider.getBenefitIconUrl(
                                                benefit.type,
                                                "6004"
                                            )

                                            GlobalUnitSet.FOOD -> IconUrlProvider.getBenefitIconUrl(
                                                benefit.type,
                                                "7018"
                                            )

                                            else -> {
                                                IconUrlProvider.getBenefitIconUrl(benefit.type, "6005")
                                            }
                                        }
                                    }
                                },
                                benefitComponentInfo.componentOption,
                                format?.let { "$format 상품" } ?: ""
                            ),
                            benefit.type
                        )
                    }

                    else -> {
                        // Any other style type produces no item for a matched benefit.
                        return
                    }
                }
            )
        }
    }
}

/**
 * Appends zero or more items built from ItemUnit fields when no BenefitUnit matched the key. Keys
 * that fit no branch add nothing. Some branches accept either a BenefitType key or a ComponentKeys
 * key and treat both the same. Each branch checks its own fields for presence and validity and
 * adds nothing when they fail.
 */
fun <T : ItemUnit> addItemComponent(
    itemUnit: T,
    benefitList: ArrayList<BenefitItem>,
    concatBenefit: ArrayList<BenefitUnit>,
    componentInfo: BenefitComponentInfo,
    set: GlobalUnitSet,
    isForceSsg: Boolean?,
    isTopBenefit: Boolean
) {
    // This is matched against the key's string value, so a key string shared by two constants goes
    // to the first branch listed.
    when (componentInfo.key) {
        ComponentKeys.SHPP_CST_INFO.key -> {
            itemUnit.shppcstInfo?.forEach {
                // For each shipping-cost entry: with both texts present it becomes a button (view
                // type 500). With only the display text it becomes a plain label (view type 402).
                // With no display text it is skipped, so one entry can add zero or one item.
                if (!it.dispTxt.isNullOrEmpty() && !it.infoTxt.isNullOrEmpty()) {
                    benefitList.add(
                        BenefitItem(
                            500,
                            BenefitButtonItem(
                                it.dispTxt,
                                it.infoTxt,
                                componentOption = if (isForceSsg == true) {
                                    // The button style ignores componentInfo.componentOption and
                                    // is picked by isForceSsg first and the set second. Every
                                    // choice uses the same trailing caret icon option.
                                    ComponentStyles.SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION(
                                        IconOption("caret_down_medium", null, "R")
                                    )
                                } else {
                                    when (set) {
                                        GlobalUnitSet.NON_FOOD -> ComponentStyles.SM_BUTTON_OUTLINE_XXS_GRAY_01_RECT_MEDIUM_ICON_OPTION(
                                            IconOption("caret_down_medium", null, "R")
                                        )

                                        GlobalUnitSet.FOOD -> ComponentStyles.EM_BUTTON_SOLID_XXS_GRAY_05_ROUND_MEDIUM_ICON_OPTION(
                                            IconOption("caret_down_medium", null, "R")
                                        )

                                        else -> ComponentStyles.SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION(
                                            IconOption("caret_down_medium", null, "R")
                                        )
                                    }
                                },
                                viewRplcTxt = "${it.dispTxt} 안내 버튼",
                                additionalInfoUiType = AdditionalInfoUiType.SHPP_CST
                            ),
                            componentInfo.key
                        )
                    )
                } else if (!it.dispTxt.isNullOrEmpty()) {
                    benefitList.add(
                        BenefitItem(
                            402,
                            BenefitDisplayData(
                                it.dispTxt,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // Shown only when certifyYn is "Y" (ignoring case) and certifyNm passes isValid. The first
        // let turns a failing status into null so the second let is skipped.
        BenefitType.CERTIFY_STATUS.key -> {
            itemUnit.certifyStatus?.let {
                if (it.certifyYn.equals("Y", true) &&
                    it.certifyNm.isValid()
                ) it
                else null
            }?.let {
                benefitList.add(
                    BenefitItem(
                        400,
                        BenefitDisplayData(
                            it.certifyNm,
                            componentInfo.componentOption
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        BenefitType.GIFT_PACK_TYPE_NM.key -> {
            itemUnit.giftPackTypeNm?.let {
                if (it.isValid()) it else null
            }?.let {
                benefitList.add(
                    BenefitItem(
                        400,
                        BenefitDisplayData(
                            it,
                            componentInfo.componentOption
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        // Reads the status name nested in omItemStatus. A null status, a null name or a name
        // failing isValid all add nothing.
        BenefitType.OM_ITEM_STATUS.key, ComponentKeys.OM_ITEM_STATUS.key -> {
            itemUnit.omItemStatus?.let { omItemStatus ->
                omItemStatus.omItemStatusNm?.let {
                    if (it.isValid()) it else null
                }?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }

        }

        BenefitType.ORD_CNT.key, BenefitType.ORD_CNT_SM.key -> {
            // toIntDef is called with 0 as the fallback, and the check below needs a value above
            // 0. For example "1234" puts toCommaFormat(1234) in place of {%s}, while 0 adds
            // nothing.
            val ordCnt = StringUtils2.toIntDef(itemUnit.ordCnt, 0)

            if (ordCnt > 0) {
                benefitList.add(
                    BenefitItem(
                        400,
                        BenefitDisplayData(
                            componentInfo.txt?.replace(
                                "{%s}",
                                DimensionUtils.toCommaFormat(ordCnt)
                            ),
                            componentInfo.componentOption
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        // Shown only for the REMAIN_QTY type and a quantity below 11. Zero and negative values
        // pass too, so "0" still adds the label. The config text is used as is, with no
        // placeholder filled.
        BenefitType.ITEM_ORD_QTY_TYPE.key,
        ComponentKeys.ITEM_ORD_QTY_TYPE.key -> {
            itemUnit.itemOrdQtyType?.let {
                if (it == "REMAIN_QTY") it else null
            }?.let {
                val itemOrdQty = StringUtils2.toIntDef(itemUnit.itemOrdQty, 0)

                if (itemOrdQty < 11) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                componentInfo.txt,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // Same REMAIN_QTY gate as the branch above, but this one needs a positive quantity and
        // writes it into {%s}. For example "3" becomes toCommaFormat(3) in the text.
        BenefitType.ITEM_ORD_QTY.key,
        ComponentKeys.ITEM_ORD_QTY.key -> {
            itemUnit.itemOrdQtyType?.let {
                if (it == "REMAIN_QTY") it else null
            }?.let {
                val itemOrdQty = StringUtils2.toIntDef(itemUnit.itemOrdQty, 0)

                if (itemOrdQty > 0) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                componentInfo.txt?.replace(
                                    "{%s}",
                                    DimensionUtils.toCommaFormat(itemOrdQty)
                                ),
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // Non-numeric text fails toIntOrNull and drops out. Only 1 to 9 are shown, so "7" adds a
        // label while "0" or "10" adds nothing.
        ComponentKeys.RSTCT_INV_QTY.key -> {
            itemUnit.rstctInvQty
                ?.toIntOrNull()
                ?.takeIf { it in 1..9 }
                ?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                componentInfo.txt?.replace(
                                    "{%s}",
                                    DimensionUtils.toCommaFormat(it)
                                ),
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
        }

        // The top area and other areas format this differently, and isTopBenefit decides which
        // rule applies.
        BenefitType.ITEM_ORD_QTY_S.key -> {
            val itemOrdQty = StringUtils2.toIntDef(itemUnit.itemOrdQty, 0)
            val format =
                if (isTopBenefit) {
                    // Top-area examples: 150 fills {%s} with toCommaFormat(150), 120000 fills it
                    // with the fixed "99,999+", and 40 falls through to the server's
                    // itemOrdQtyTxt.
                    if (itemOrdQty >= 100) {
                        if (itemOrdQty in 100..99999) {
                            componentInfo.txt?.replace(
                                "{%s}",
                                DimensionUtils.toCommaFormat(itemOrdQty)
                            )
                        } else {
                            componentInfo.txt?.replace(
                                "{%s}",
                                "99,999+"
                            )
                        }
                    } else {
                        itemUnit.itemOrdQtyTxt ?: ""
                    }
                } else if (itemOrdQty > 0) {
                    componentInfo.txt?.replace(
                        "{%s}",
                        DimensionUtils.toCommaFormat(itemOrdQty)
                    )
                } else {
                    ""
                }

            // Every format from the branch above is gated by isValid, so an empty or null format
            // adds nothing.
            if (format.isValid()) {
                benefitList.add(
                    BenefitItem(
                        400,
                        BenefitDisplayData(
                            format,
                            componentInfo.componentOption
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        // The option name is run through StringUtils2.toCommaFormat and then placed into {%s} of
        // the component text.
        BenefitType.UITEM_OPTN_NM.key, ComponentKeys.UITEM_OPTN_NM.key -> {
            itemUnit.uitemOptnNm?.let {
                if (it.isValid()) it else null
            }?.let { uitemOptnNm ->
                benefitList.add(
                    BenefitItem(
                        400,
                        BenefitDisplayData(
                            componentInfo.txt?.replace(
                                "{%s}",
                                StringUtils2.toCommaFormat(uitemOptnNm)
                            ),
                            componentInfo.componentOption
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        // Both taste branches display myTaste. They differ only in the required taste value, which
        // is "my" here and "public" in the next branch.
        BenefitType.TASTE_MY.key -> {
            itemUnit.taste?.let {
                if (it.isValid() && it == "my") it else null
            }?.let {
                itemUnit.myTaste?.let {
                    if (it.isValid()) it else null
                }?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(

                                StringUtils2.toCommaFormat(it),
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        BenefitType.TASTE_PUBLIC.key -> {
            itemUnit.taste?.let {
                if (it.isValid() && it == "public") it else null
            }?.let {
                itemUnit.myTaste?.let {
                    if (it.isValid()) it else null
                }?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(

                                StringUtils2.toCommaFormat(it),
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // Each shipping entry adds its own label, so one key can add several items. An entry needs
        // psblYn and otherCartableYn both "Y" (ignoring case) and a non-empty otherSiteDpNm.
        ComponentKeys.BOTH_SHPP_DATA.key -> {
            itemUnit.bothShppData?.forEach {
                if (it.psblYn.equals(other = "Y", ignoreCase = true) &&
                    it.otherCartableYn.equals(other = "Y", ignoreCase = true) &&
                    !it.otherSiteDpNm.isNullOrEmpty()
                ) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it.otherSiteDpNm,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // The status object is read first and its name is checked with isValid. A null at either
        // level adds nothing.
        ComponentKeys.SPCL_MALL_ITEM_STATUS.key -> {
            itemUnit.spclMallItemStatus?.let { spclMallItemStatus ->
                spclMallItemStatus.spclMallItemNm?.let {
                    if (it.isValid()) it else null
                }?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }

        }

        // Works like certifyStatus: the install flag must be "Y" (ignoring case) and the name must
        // pass isValid.
        ComponentKeys.SSG_INSTALL_STATUS.key -> {
            itemUnit.ssgInstallStatus?.let { ssgInstallStatus ->
                (
                        if (ssgInstallStatus.ssgInstallYn.equals("Y", true) &&
                            ssgInstallStatus.ssgInstallNm.isValid()
                        ) ssgInstallStatus else null
                        )?.let {
                        benefitList.add(
                            BenefitItem(
                                400,
                                BenefitDisplayData(
                                    it.ssgInstallNm,
                                    componentInfo.componentOption
                                ),
                                componentInfo.key
                            )
                        )
                    }
            }
        }

        // Unlike the other list branches, every entry is added with no text check. Each becomes a
        // DELI_TODAY button (view type 500) using the component's own style.
        ComponentKeys.ITEM_ADD_INFO.key -> {
            itemUnit.itemAddInfo?.forEach {
                benefitList.add(
                    BenefitItem(
                        500,
                        BenefitButtonItem(
                            it.dispTxt,
                            it.infoTxt,
                            componentOption = componentInfo.componentOption,
                            viewRplcTxt = "${it.dispTxt} 안내 버튼",
                            additionalInfoUiType = AdditionalInfoUiType.DELI_TODAY
                        ),
                        componentInfo.key
                    )
                )
            }
        }

        // One label is added per badge whose text passes isValid, and the badge order is kept.
        ComponentKeys.ITEM_BADG_LIST.key -> {
            itemUnit.itemBadgList?.forEach {
                if (it.txt.isValid()) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it.txt,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // StringUtils2.concatString joins age and gender with "/", then joins login id, that pair
        // and the written-date text with " · ". The result goes through isValid before a label is
        // added.
        BenefitType.REVIEW_ADDT_INFO_DATA.key -> {
            itemUnit.reviewAddtInfoData?.let {
                StringUtils2.concatString(
                    arrayOf(
                        it.mbrLoginId,
                        StringUtils2.concatString(arrayOf(it.recomAttrAge, it.recomAttrGen), "/"),
                        it.wrtDtsText
                    ),
                    " · "
                )
            }?.let {
                if (it.isValid()) {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // concatBenefit is read here even though the key itself matched no benefit. The config
        // text is shown only when a store_pickup_type benefit exists and its text is exactly "30".
        ComponentKeys.STORE_PICKUP_TYPE_30.key -> {
            concatBenefit.find { it.type.equals("store_pickup_type") }?.let { storePickupType ->
                if (storePickupType.txt == "30") {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                componentInfo.txt,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }

        // Only DealItemUnit has dispPiconCntxCntt. Any other ItemUnit adds nothing for this key,
        // and the type check smart-casts itemUnit for the next line.
        ComponentKeys.DISP_PICON_CNTX_CNTT.key -> {
            if (itemUnit is DealItemUnit) {
                itemUnit.dispPiconCntxCntt?.let {
                    if (it.isValid()) it else null
                }?.let {
                    benefitList.add(
                        BenefitItem(
                            400,
                            BenefitDisplayData(
                                it,
                                componentInfo.componentOption
                            ),
                            componentInfo.key
                        )
                    )
                }
            }
        }
    }
}

/**
 * Builds one area's list in order-list order, and a null order list gives an empty list. For each
 * key the first BenefitUnit with an equal type wins. Later duplicates are ignored, and the
 * ItemUnit is consulted only when no benefit matched.
 */
fun <T : ItemUnit> buildBenefitList(
    itemUnit: T,
    concatBenefit: ArrayList<BenefitUnit>,
    orderList: ArrayList<BenefitComponentInfo>?,
    set: GlobalUnitSet,
    isTopBenefit: Boolean,
    isForceSsg: Boolean?,
): ArrayList<BenefitItem> {
    val benefitList: ArrayList<BenefitItem> = arrayListOf()

    orderList?.forEach { benefitComponentInfo ->
        val benefit = concatBenefit.find {
            it.type == benefitComponentInfo.key
        }

        // Only the ItemUnit path is wrapped in try, so an exception from addBenefitComponent
        // propagates to the caller.
        if (benefit != null) {
            addBenefitComponent(
                benefitList,
                benefit,
                benefitComponentInfo,
                set,
                isForceSsg
            )
        } else {
            try {
                // If a list-driven branch throws partway through, the items it already appended
                // stay in benefitList, and the loop continues with the next key.
                addItemComponent(
                    itemUnit,
                    benefitList,
                    concatBenefit,
                    benefitComponentInfo,
                    set,
                    isForceSsg,
                    isTopBenefit = isTopBenefit
                )
            } catch (ex: Exception) {
                // a component that fails to build is skipped
            }
        }
    }

    return benefitList
}

/**
 * Returns two lists. orgBenefits holds only the ordered benefit items, and benefitList holds
 * copies of those items followed by one hashtag item per valid tag.
 */
fun <T : ItemUnit> getBottomBenefitData(
    itemUnit: T,
    concatBenefit: ArrayList<BenefitUnit>,
    theme: ProductTheme,
    set: GlobalUnitSet,
    isForceSsg: Boolean? = null
): BottomBenefitData {
    // false is passed as isTopBenefit, so ITEM_ORD_QTY_S here uses the non-top rule.
    val benefitList = buildBenefitList(
        itemUnit,
        concatBenefit,
        theme.bottomBenefitSet.orderList,
        set,
        false,
        isForceSsg
    )

    // Each item is copied into a new list, so the tag items appended below never appear in the
    // orgBenefits list returned alongside it.
    val benefitListForCheckUp: ArrayList<BenefitItem> = benefitList.map { it.copy() } as ArrayList<BenefitItem>

    // Tags come after all benefit items, in the order they appear in itemTagNmAndItemCnt. Each
    // valid tag text gets a leading "#".
    itemUnit.itemTagNmAndItemCnt?.takeIf { it.isNotEmpty() }?.forEach {
        if (it.txt.isValid()) {
            val txt = "#${it.txt}"

            // A count above 1 (after toIntDef with fallback 0) gives a clickable tag with view
            // type 300. A count of 0, 1 or unparsable text gives a non-clickable tag with view
            // type 301.
            if (StringUtils2.toIntDef(it.cnt, 0) > 1) {
                benefitListForCheckUp.add(
                    BenefitItem(
                        300,
                        BenefitDisplayData(
                            txt,
                            ImageStyles.CLICKABLE_TAG_BUTTON_TEXT_XXS_GRAY_01_MEDIUM
                        ),
                        "itemTagNmAndItemCnt"
                    )
                )
            } else {
                benefitListForCheckUp.add(
                    BenefitItem(
                        301,
                        BenefitDisplayData(
                            txt,
                            ImageStyles.NOT_CLICKABLE_TAG_LABEL_SOLID_XXS_WHITE_01_RECT_REGULAR
                        ),
                        "itemTagNmAndItemCnt"
                    )
                )
            }
        }
    }
    return BottomBenefitData(
        benefitList = benefitListForCheckUp,
        orgBenefits = benefitList
    )
}

// PriceInfoBenefitSet 에 따라 노출됨.
fun getPriceInfoBenefitDataList(
    concatBenefit: ArrayList<BenefitUnit>,
    theme: ProductTheme,
    set: GlobalUnitSet,
    isForceSsg: Boolean? = null
): ArrayList<BenefitItem> {
    // Only the BenefitUnit path is used here, so keys that would need ItemUnit fields add nothing.
    // A null priceInfoBenefitSet or order list gives an empty result.
    val benefitList: ArrayList<BenefitItem> = arrayListOf()

    theme.priceInfoBenefitSet?.orderList?.forEach { componentInfo ->
        val benefit = concatBenefit.find {
            it.type == componentInfo.key
        }

        if (benefit != null) {
            addBenefitComponent(
                benefitList,
                benefit,
                componentInfo,
                set,
                isForceSsg
            )
        }
    }

    // At most one item is returned: the first one produced. If the first key's benefit is skipped,
    // for example eospickup without the "Y" flag, the next key's item becomes the first.
    return arrayListOf<BenefitItem>().apply {
        benefitList.firstOrNull()?.let {
            add(it)
        }
    }
}

/**
 * Builds a membership label from the theme's single ssgMembershipSet key. It returns null when
 * there is no set or no benefit of that type. The icon-code choice follows the same
 * isForceSsg-then-set rule as the IMAGE branch in addBenefitComponent.
 */
fun getSsgMembershipData(
    concatBenefit: ArrayList<BenefitUnit>,
    theme: ProductTheme,
    set: GlobalUnitSet,
    labelFormat: String,
    isForceSsg: Boolean? = null
): SsgMembershipInfo? {
    theme.ssgMembershipSet?.let { item ->
        val benefit = concatBenefit.find {
            it.type == item.key
        }

        benefit?.let {
            val imageUrl = when (isForceSsg) {
                true -> IconUrlProvider.getBenefitIconUrl(it.type, "6005")
                else -> {
                    when (set) {
                        GlobalUnitSet.NON_FOOD -> IconUrlProvider.getBenefitIconUrl(it.type, "6004")
                        GlobalUnitSet.FOOD -> IconUrlProvider.getBenefitIconUrl(it.type, "7018")
                        else -> IconUrlProvider.getBenefitIconUrl(it.type, "6005")
                    }
                }
            }

            // A null benefit text becomes an empty string before it is formatted into labelFormat.
            val txt = it.txt.orEmpty()
            // labelFormat is a java.lang.String.format pattern. For example "%s back" with text
            // "5%" gives "5% back"; the percent sign in the argument is not treated as format
            // syntax.
            val combinedText = String.format(labelFormat, txt)
            // the benefit text inside the label is shown in bold
            val startIndex = combinedText.indexOf(txt)
            // The bold span covers the first occurrence of the text. In the example, indexOf gives
            // 0 and the end is 0 + 2, so "5%" is bold.
            val endIndex = startIndex + txt.length

            val spannableString = SpannableString(combinedText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The result combines the chosen icon URL, the set's label info and the bold-marked
            // label. The return exits the function from inside the let blocks.
            return SsgMembershipInfo(
                url = imageUrl,
                labelInfo = item.ssgMbrspLabelInfo,
                label = spannableString
            )
        }
    }
    return null
}

/**
 * Builds the top list with isTopBenefit set to true, which changes the ITEM_ORD_QTY_S formatting.
 */
fun <T : ItemUnit> getTopBenefitDataList(
    itemUnit: T,
    concatBenefit: ArrayList<BenefitUnit>,
    theme: ProductTheme,
    set: GlobalUnitSet,
    isForceSsg: Boolean? = null
): ArrayList<BenefitItem> {
    val benefitList = buildBenefitList(
        itemUnit,
        concatBenefit,
        theme.topBenefitSet.orderList,
        set,
        true,
        isForceSsg
    )

    // Only NON_FOOD without a forced SSG flag keeps the full list. For example FOOD with null, or
    // NON_FOOD with true, both go through modifyTopBenefitComponent.
    return if (set != GlobalUnitSet.NON_FOOD || isForceSsg == true) {
        modifyTopBenefitComponent(benefitList)
    } else {
        benefitList
    }
}

// Keeps only the first benefit, plus the "10" benefit when the first one is an order count or taste benefit.
fun modifyTopBenefitComponent(
    originTopBefitList: ArrayList<BenefitItem>
): ArrayList<BenefitItem> {
    // An empty input gives an empty result, and the checks below then find nothing to add.
    val modifiedTopBenefitList = arrayListOf<BenefitItem>().apply {
        if (originTopBefitList.isNotEmpty()) {
            add(originTopBefitList.first())
        }
    }

    // The predicate runs on the one-item list, so only the first item's type counts. An ordCnt in
    // second place does not trigger the extra item.
    val isContainOrCntOrTaste =
        modifiedTopBenefitList.contains { it.benefitType.equals("ordCnt") || it.benefitType.equals("taste_my") }
    val isContainTenBenefit = originTopBefitList.contains { it.benefitType.equals("10") }

    // Example: types [ordCnt, x, "10"] give [ordCnt, "10"], while [x, ordCnt, "10"] give [x].
    // Because the first item is then ordCnt or taste_my, the "10" item is never added twice.
    if (isContainOrCntOrTaste && isContainTenBenefit) {
        modifiedTopBenefitList.add(originTopBefitList.first { it.benefitType.equals("10") })
    }

    return modifiedTopBenefitList
}
