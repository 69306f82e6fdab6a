/*
 * Builds a catalogue of sample product display units for a test screen. The constructor writes
 * fixed sample values onto the given ItemUnit and DealItemUnit. getTestProductList then turns them
 * into an ordered HolderInfo list, where each section is a text header followed by one entry per
 * data object, bound to a view holder class. Sections for list-type, gift-pack and event units are
 * added only when the resolved unit set is not FOOD. The gift-pack inputs are DealItemUnits built
 * by toDealItemUnit from the sample item plus image entries from createGiftPackItemImageData.
 */
package unnamed

import android.widget.CompoundButton
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.template.data.entity.unit.giftpackitem.TGiftPackItemImageData
import com.minolio.feature.template.data.entity.unit.item.TDealItemUnit
import unnamed.LinkItem as ClickActionWrapper

data class ProductUnitTestDao(
    val itemUnit: ItemUnit,
    val dealItemUnit: DealItemUnit
) {

    /**
     * Runs before any other member, so every later mapping reads the sample values; the passed-in
     * units are changed in place, so any other holder of the same instances sees these values too.
     */
    init {
        fillTestData(itemUnit)
        fillTestData(dealItemUnit)
    }

    /**
     * Calls block twice, first with itemUnit and then with dealItemUnit, passing each object's
     * runtime class. Each call has its own try, so an exception from the first is printed and the
     * second still runs; exceptions are never rethrown to the caller. dealItemUnit's class is
     * accepted as Class<out ItemUnit>, so DealItemUnit is a subtype of ItemUnit.
     */
    fun applyData(block: (Any, Class<out ItemUnit>) -> Unit) {
        try {
            block(itemUnit, itemUnit::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            block(dealItemUnit, dealItemUnit::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A section with n data elements adds n + 1 entries to list: a header first, then one entry
     * per element, all sharing the same holder class and spanCount. For example, the gift-pack
     * section with four units adds five entries. An empty data array still adds the header.
     */
    fun addSection(
        list: ArrayList<HolderInfo>,
        title: String,
        holder: Class<out BaseUnitViewHolder>,
        data: Array<Any?>,
        spanCount: GridSpanItem = GridSpanItem.SupportGridSpan(true)
    ) {
        // The header entry carries the title string as its data and gets no span argument, unlike
        // the item entries below it.
        list.add(
            ItemViewFactory.create(
                TextHeaderHolder::class.java,
                title,
            )
        )

        // Item
        data.forEach {
            list.add(
                ItemViewFactory.create(
                    holder,
                    it,
                    spanCount
                )
            )
        }
    }

    /**
     * @param dataTypeCd W1
     * @param dataTypeCd W2
     * @param dataTypeCd W3
     * @param dataTypeCd W4
     */
    fun createGiftPackItemImageData(
        dataTypeCd: String,
        fullImgFileNm: String? = null,
        rplcTextNm: String? = null
    ): TGiftPackItemImageData {
        // Arguments are passed by position, so their order must match the TGiftPackItemImageData
        // constructor: type code, image file name, replacement text. Both optional values default
        // to null.
        return TGiftPackItemImageData(
            dataTypeCd,
            fullImgFileNm,
            rplcTextNm
        )
    }

    /**
     * Only these nine fields are overwritten. Any other field, such as benefitGrp1, dataFileNm or
     * itemVodDispYn, keeps whatever the unit already held, and toDealItemUnit later copies those
     * as they are.
     */
    fun <T : ItemUnit> fillTestData(itemUnit: T) {
        itemUnit.itemId = "TEST"
        itemUnit.siteNo = "6001"
        itemUnit.itemImgUrl = "http://qa-item.images.example/07/72/82/item/1000038827207_i1_500.jpg"
        itemUnit.itemNm = "노르웨이 슈페리얼 생연어 블럭 1kg"
        itemUnit.brandNm = "[참치브라더스]"
        itemUnit.displayPrc = "30800"
        itemUnit.itemcTitle = "슈퍼 참치 (Super Tuna) - JIN"
        itemUnit.itemcText = "팔딱팔딱 뛰는 가슴 내 물고기는 어디 갔나\n동해바다 서해바다 내 물고기는 어딨을까\n참치면 어떠하리 광어면 어떠하리 삼치면 어떠하리 상어면 어떠하리\n내 낚싯대를 물어주오 그때 마침 참치 내게"
        itemUnit.siteNm = "테스트몰"
    }

    fun getTestProductList(
        checkedChangeListener: CompoundButton.OnCheckedChangeListener?,
        bridgeCallback: ScreenContext
    ): ArrayList<HolderInfo> {
        // The safe call means that if getProductUnitData returns null, the listener is not
        // attached. The null value itself is then placed in the data arrays of the first two
        // sections, which are typed Array<Any?>.
        val productUnitData = ProductUnitHelper.getProductUnitData(
            itemUnit = itemUnit,
            bridgeCallback = bridgeCallback
        )?.apply {
            this.checkChangedListener = checkedChangeListener
        }

        // Holds five references to the same itemUnit, not copies, so every swipe unit built from
        // it shows five identical items. Any change to itemUnit appears in every slot.
        val productList =  arrayListOf(itemUnit, itemUnit, itemUnit, itemUnit, itemUnit)
        // Read after init has run, so it holds the sample image URL. It is reused as the image
        // file name in several gift-pack entries.
        val productImageUrl = itemUnit.itemImgUrl

        val testList = ArrayList<HolderInfo>()
        // 기본 유닛
        addSection(
            testList,
            "이미지형 유닛",
            UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback),
            arrayOf(productUnitData),
            GridSpanItem.DefaultGridSpan()
        )

        // The unit set is resolved from bridgeCallback at each check. Under FOOD, both this
        // list-type section and the whole gift-pack and event block at the later check are
        // skipped, so that screen shows fewer sections.
        if (UnitSetResolver.getUnitSet(bridgeCallback) != GlobalUnitSet.FOOD) {
            addSection(
                testList,
                "리스트형 유닛",
                ProductUnitViewHolder::class.java,
                arrayOf(productUnitData)
            )
        }

        // The more action is a LinkItem, imported under the alias ClickActionWrapper. Its onClick
        // lambda runs only when the item is clicked, not while the list is built.
        addSection(
            testList,
            "이미지 스와이프 유닛",
            ProdUnitImageSwipeHolder::class.java,
            arrayOf(
                ProductUnitDataBuilder.getSwipeProductUnitData(
                    itemList = productList,
                    bridgeCallback = bridgeCallback,
                    moreData = ClickActionWrapper(
                        onClick = { UrlOpener.openUrl(null) }
                    )
                )
            )
        )

        // 딜상품
        addSection(
            testList,
            "신 특가 유닛",
            UnitViewHolderFactory.getDealItemViewHolder(bridgeCallback),
            arrayOf(DealUnitDataMapper.getDealUnitData(dealItemUnit, false, bridgeCallback))
        )

        // 컨텐츠 형
        addSection(
            testList,
            "컨텐츠 유닛",
            UnitViewHolderFactory.getContentsItemViewHolder(bridgeCallback),
            arrayOf(dealItemUnit.getContentsUnitData(bridgeCallback))
        )

        // 리뷰
        addSection(
            testList,
            "리뷰 유닛",
            UnitViewHolderFactory.getReviewItemViewHolder(bridgeCallback),
            arrayOf(ReviewUnitUtils.getReviewUnitData(itemUnit, bridgeCallback))
        )

        // 리뷰 스택
        addSection(
            testList,
            "리뷰 스택형 유닛",
            UnitViewHolderFactory.getReviewStackItemViewHolder(bridgeCallback),
            arrayOf(ReviewUnitUtils.getReviewUnitData(itemUnit, bridgeCallback))
        )

        // 리뷰 스와이프 유닛
        addSection(
            testList,
            "리뷰 스와이프 유닛",
            ReviewSwipeHolder::class.java,
            arrayOf(ProductUnitDataBuilder.getSwipeReviewUnitData(productList, bridgeCallback))
        )

        // 미니 스와이프 유닛 - 리스트형
        addSection(
            testList,
            "미니 스와이프 리스트형",
            MiniListSwipeHolder::class.java,
            arrayOf(getMiniListUnitData(productList, bridgeCallback))
        )

        // 미니 스와이프 유닛 - 이미지형
        addSection(
            testList,
            "미니 스와이프 이미지형",
            MiniImageSwipeHolder::class.java,
            arrayOf(
                ProductUnitDataBuilder.getMiniImageUnitData(
                    itemList = productList,
                    bridgeCallback = bridgeCallback,
                    "COMPACT"
                )
            )
        )

        // The gift-pack section holds four DealItemUnits built from the same sample item. They
        // carry 3, 1, 3 and 4 image entries respectively and vary which of the file name and
        // replacement text are set, so that each combination is rendered side by side.
        if (UnitSetResolver.getUnitSet(bridgeCallback) != GlobalUnitSet.FOOD) {
            // 선물포장 유닛
            addSection(
                testList,
                "선물포장 유닛",
                GiftPackItemViewHolder::class.java,
                arrayOf(
                    GiftPackUnitUtils.getGiftPackItemProductUnit(
                        toDealItemUnit(
                            itemUnit, arrayListOf(
                                createGiftPackItemImageData(dataTypeCd = "W1"),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W2",
                                    fullImgFileNm = productImageUrl,
                                    rplcTextNm = "쇼핑백증정"
                                ),
                                createGiftPackItemImageData(dataTypeCd = "W2"),
                            )
                        ),
                        bridgeCallback = bridgeCallback
                    ),
                    GiftPackUnitUtils.getGiftPackItemProductUnit(
                        toDealItemUnit(
                            itemUnit, arrayListOf(
                                createGiftPackItemImageData(
                                    dataTypeCd = "W1",
                                    fullImgFileNm = productImageUrl,
                                    rplcTextNm = "쇼핑백증정"
                                ),
                            )
                        ),
                        bridgeCallback = bridgeCallback
                    ),
                    GiftPackUnitUtils.getGiftPackItemProductUnit(
                        toDealItemUnit(
                            itemUnit, arrayListOf(
                                createGiftPackItemImageData(
                                    dataTypeCd = "W1",
                                    rplcTextNm = "쇼핑백증정"
                                ),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W2",
                                    fullImgFileNm = productImageUrl,
                                    rplcTextNm = "선물포장 가능"
                                ),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W3",
                                    rplcTextNm = "쇼핑백증정"
                                ),
                            )
                        ),
                        bridgeCallback = bridgeCallback
                    ),
                    GiftPackUnitUtils.getGiftPackItemProductUnit(
                        toDealItemUnit(
                            itemUnit, arrayListOf(
                                createGiftPackItemImageData(dataTypeCd = "W1"),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W2",
                                    fullImgFileNm = productImageUrl
                                ),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W3",
                                    fullImgFileNm = productImageUrl
                                ),
                                createGiftPackItemImageData(
                                    dataTypeCd = "W4",
                                    rplcTextNm = "쇼핑백증정"
                                )
                            )
                        ),
                        bridgeCallback = bridgeCallback
                    )
                )
            )

            // Built directly as Array<Any?> because addSection takes that type. The title colour
            // is passed as a hex colour string.
            val swipeProductUnitData = arrayOf<Any?>(
                EventItemUnitHelper.getEventItemListProductUnitData(
                    itemUnit = itemUnit,
                    bridgeCallback = bridgeCallback,
                    titleColrCdVal = "#E60096"
                )
            )

            // 쓱데이 리스트 유닛
            addSection(
                testList,
                "쓱데이 리스트 유닛",
                EventItemProductViewHolder::class.java,
                swipeProductUnitData
            )

            // 쓱데이 스와이프 유닛
            addSection(
                testList,
                "쓱데이 스와이프 유닛",
                ProductListViewHolder::class.java,
                arrayOf(
                    EventItemUnitHelper.getEventItemScrollProductUnitData(
                        itemList = productList,
                        bridgeCallback = bridgeCallback,
                        titleColrCdVal = "#E60096"
                    )
                )
            )
        }

        // Entries appear in the order the addSection calls ran, each header just before its items.
        // Conditional sections leave no placeholder when skipped.
        return testList
    }

    /**
     * Wraps the given image entries in a new ArrayList, so later changes to the caller's list do
     * not reach the unit. The first constructor argument is the literal "N". It then copies twelve
     * fields from itemUnit; any field not copied keeps the default that TDealItemUnit gives it.
     * The result is returned as DealItemUnit, so TDealItemUnit is a subtype of it.
     */
    fun toDealItemUnit(
        itemUnit: ItemUnit,
        testGiftPackImgData: ArrayList<TGiftPackItemImageData>,
    ): DealItemUnit {
        return TDealItemUnit(
            "N",
            ArrayList<TGiftPackItemImageData>().also {
                it.addAll(testGiftPackImgData)
            }
        ).apply {
            itemId = itemUnit.itemId
            siteNo = itemUnit.siteNo
            itemImgUrl = itemUnit.itemImgUrl
            itemNm = itemUnit.itemNm
            brandNm = itemUnit.brandNm
            displayPrc = itemUnit.displayPrc
            itemcTitle = itemUnit.itemcTitle
            itemcText = itemUnit.itemcText
            siteNm = itemUnit.siteNm
            benefitGrp1 = itemUnit.benefitGrp1
            dataFileNm = itemUnit.dataFileNm
            itemVodDispYn = itemUnit.itemVodDispYn
        }
    }

}
