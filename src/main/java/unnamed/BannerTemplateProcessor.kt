/*
 * Turns one template area item into zero or more HolderInfo entries, appended to a list the caller
 * owns. process() reads the item's unitType, casts the item to the matching data class and hands
 * it to one add method. Each add method maps the banner data to UI data through a mapper function,
 * picks a view holder class and attaches reacting log data before calling addHolder. Many add
 * methods choose between two holder or mapper variants by checking bridgeCallback.displayMall. The
 * private companion helpers are passed to the mappers as lambdas; the mappers call them back per
 * banner to register advert units and build per-position log data.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.banner.TImageMovingBannerDiData
import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData
import com.minolio.feature.template.data.entity.unit.banner.TQuickRoundScrollDiData
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import com.minolio.feature.template.presentation.unit.banner.quickroundscroll.TQuickRoundScrollHolder
import unnamed.BannerHolderFactory2.getTQuick4ColumnBannerHolderInfo
import unnamed.BannerKeywordUiMapper.getTBannerKeywordUiData
import unnamed.QuickLinkViewHolder2 as QuickHorizontalViewHolder
import unnamed.TImgTagItemViewHolder as ImgTagItemViewHolder
import unnamed.BannerViewHolder30 as EmTitleViewHolder
import unnamed.BannerViewHolder20 as ImageTitleViewHolder
import unnamed.ItemViewFactory.Companion.setReacting
import unnamed.TEmMainRollingBannerUiData as EmartMainRollingUiData
import unnamed.TEmSimpleRollingBannerUiData as EmartSimpleRollingUiData
import unnamed.TSimpleRollingBannerUiData as SimpleRollingBannerUiData
import unnamed.VideoBannerViewHolder as MovingBannerViewHolder
import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

/**
 * Takes its constructor values straight through to AdvertUnitBuilder, which supplies addHolder,
 * addAdvertUnit, findUnitDataByType and the logProvider and bridgeCallback members used below. It
 * adds no state of its own, so the only shared mutable state is the processedList passed into each
 * call and whatever the base class holds.
 */
class BannerTemplateProcessor(
    advertInfo: AdvertiseItem,
    sectionHelper: SectionHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
)
    : AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback) {
    /**
     * Adds one holder per text banner, so a list of three banners gives three entries in
     * processedList in list order. Unlike the image and video paths, neither branch here calls
     * addAdvertUnit.
     */
    fun addTextBanners(work: TBannerDiData.Text, processedList: ArrayList<HolderInfo>) {
        // The mall check picks both the mapper and the holder class. The first branch reads UI
        // items from the work object; the other branch maps raw banrList entries one at a time.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            val emBanners = work.getTEmTextBannerUiData()

            // A null mapper result adds nothing. Each item's reacting data is built from
            // it.origin, the source banner, with the same tareaCd for every item.
            emBanners?.forEachIndexed { _, it ->
                addHolder(
                    processedList,
                    ItemViewFactory.create(EmBannerViewHolder::class.java, it)
                        .setReacting(
                            logProvider.makeBannerListReactBuilder(
                                work.tareaCd,
                                it.origin
                            )?.setImpression(false, true)?.get()
                        ),
                    work
                )
            }
        } else {
            // A null banrList adds nothing. An empty list also adds nothing, without reaching the
            // mapper.
            work.banrList?.forEach {
                // This reads the same work field on every pass, so every banner in one area gets
                // the same isEvent value.
                val isEvent = work.advertArea.isTrue()
                val textBanner = getTTextBannerUiData(it, isEvent)
                // hasGradation decides the holder class once per banner; since the flag belongs to
                // work, all banners in one area share one holder class.
                addHolder(processedList,
                    ItemViewFactory.create(
                        if (work.hasGradation.isTrueY())
                            GradationBannerHolder::class.java
                        else BannerViewHolder2::class.java, textBanner)
                        .setReacting(
                            logProvider.makeBannerListReactBuilder(
                                work.tareaCd,
                                it
                            )?.setImpression(false, true)?.get()
                        ), work
                )
            }
        }
    }

    /**
     * Adds one holder per video banner whose mapper result is non-null. The banner is registered
     * with addAdvertUnit before mapping, so a banner the mapper rejects is still registered.
     */
    fun addVideoBanners(work: TBannerDiData.Video, processedList: ArrayList<HolderInfo>) {
        // A null banrList skips the whole method, and nothing is registered or added.
        work.banrList?.let { list ->
            list.forEach { banner ->
                addAdvertUnit(banner, work.tareaCd)
                // Both branches attach reacting data built from the raw banner with
                // setImpression(false, true); only the mapper and the holder class differ.
                if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
                    getTEmVideoBannerUiData(banner, work)?.let {
                        addHolder(processedList,
                            ItemViewFactory.create(VideoItemViewHolder2::class.java, it)
                                .setReacting(
                                    logProvider.makeBannerListReactBuilder(
                                        work.tareaCd,
                                        banner
                                    )?.setImpression(false, true)?.get()
                                ), work
                        )
                    }
                } else {
                    // The two Y-flags from work go to the mapper as plain booleans. A null result
                    // adds no holder for that banner, but the loop goes on with the next one.
                    getTTVideoBannerUiData(
                        banner,
                        work.hasNoArrow.isTrueY(),
                        work.hasRightAlignment.isTrueY()
                    )?.let {
                        addHolder(processedList,
                            ItemViewFactory.create(VideoAdViewHolder::class.java, it)
                                .setReacting(
                                    logProvider.makeBannerListReactBuilder(
                                        work.tareaCd,
                                        banner
                                    )?.setImpression(false, true)?.get()
                                ),
                            work
                        )
                    }
                }
            }
        }
    }

    /**
     * Adds at most one holder for the whole rolling area. Per-banner advert registration and
     * logging happen inside the callbacks, so they run only when the mapper invokes them.
     */
    fun addVideoRollingBanners(
        work: TRollingBannerDiData.Video,
        processedList: ArrayList<HolderInfo>
    ) {
        // In the first branch a single callback both registers the advert unit and builds the log
        // (see buildEmartVideoRollingLog). The second branch splits those two jobs across two
        // callbacks.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            // The lambda captures this processor and work, so the mapper can produce log data for
            // any position without knowing the tareaCd.
            val emartRollings =
                getTEmVideoRollingBannerUiData(work,
                    { posi: Int, banner: BannerList ->
                        buildEmartVideoRollingLog(this, work, posi.toInt(), banner)
                    })
            // A null result means the mapper produced nothing to show, and no holder is added.
            if (emartRollings != null) {
                addHolder(processedList,
                    ItemViewFactory.create(RollingBannerViewHolder6::class.java, emartRollings),
                    work
                )
            }

        } else {
            // In this branch the holder's own reacting data comes from the default builder for the
            // area. The per-banner log data comes from buildVideoRollingLog through the second
            // lambda.
            getTTVideoRollingBannerUiData(
                work,
                { banner: BannerList -> logVideoRollingBanner(this, work, banner) },
                { posi: Int, banner: BannerList ->
                    buildVideoRollingLog(this, work, posi.toInt(), banner)
                })?.let { uiData ->
                addHolder(processedList,
                    ItemViewFactory.create(
                        BannerRollingViewHolder::class.java, uiData
                    )
                        .setReacting(
                            logProvider.makeDefaultReactBuilder(
                                work.tareaCd
                            )?.get()
                        ),
                    work
                )
            }
        }
    }

    /**
     * Adds one rolling holder for the area. In the first branch this method itself walks the
     * mapped banners, registering each one and setting its logData; in the second branch the
     * mapper drives both through callbacks.
     */
    fun addSimpleRollingBanners(
        work: TRollingBannerDiData.Simple,
        processedList: ArrayList<HolderInfo>
    ) {
        // Both branches call this method's own helpers, so registration and logging both happen
        // here. There is no reacting data on the holder itself, only on each inner banner.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            getTEmSimpleRollingBannerUiData(work)
                ?.let { uiData: EmartSimpleRollingUiData ->
                    uiData.uiBannerList.forEachIndexed { posi, banner ->
                        addAdvertUnit(banner.origin, work.tareaCd)
                        // posi is the banner's index in uiBannerList. For example, the third
                        // banner gets position 2 in its log. setImpression(true, true) matches the
                        // other rolling log builders in the companion.
                        banner.logData = logProvider.makeBannerListReactBuilder(
                            work.tareaCd,
                            banner.origin, posi
                        )
                            ?.setImpression(true, true)?.get()
                    }

                    // The holder is added after every banner has its logData, so the holder
                    // receives fully populated UI data.
                    addHolder(processedList,
                        ItemViewFactory.create(TripleBannerViewHolder2::class.java, uiData),
                        work
                    )
                }
        } else {
            // hasUiMargin is read with isTrue() here but with isTrueY() in addMainRollingBanners.
            // The mapper gets the raw banrList plus two callbacks: one registers the advert unit,
            // the other builds the log.
            getTSimpleRollingBannerUiData(
                work.banrList, work.hasUiMargin.isTrue(),
                { banner: BannerList ->
                    logSimpleRollingBanner(this, work, banner)
                }
            ) { posi: Int, banner: BannerList ->
                buildSimpleRollingLog(this, work, posi.toInt(), banner)
            }?.let { uiData: SimpleRollingBannerUiData ->
                addHolder(processedList,
                    ItemViewFactory.create(RollingBannerHolder2::class.java, uiData)
                        .setReacting(
                            logProvider.makeDefaultReactBuilder(
                                work.tareaCd
                            )?.get()
                        ),
                    work
                )
            }
        }
    }

    /**
     * Adds one holder with no holder-level reacting data. Every banner's registration and logging
     * goes through buildColorRollingLog, which does both.
     */
    fun addColorRollingBanners(
        work: TRollingBannerDiData.Color,
        processedList: ArrayList<HolderInfo>
    ) {
        // The whole work object is passed to the mapper, unlike blur or center, which receive only
        // banrList.
        getTColorRollingBannerUiData(work,
            { posi: Int, banner: BannerList ->
                buildColorRollingLog(this, work, posi.toInt(), banner)
            })?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(RollingBannerViewHolder4::class.java, uiData), work
            )
        }
    }

    /**
     * Looks up the area's GNB visibility unit through findUnitDataByType and passes it, possibly
     * null, to the mapper. The page option is stored on the UI data and also drives the holder's
     * sticky flag.
     */
    fun addLayerRollingBanners(
        work: TRollingBannerDiData.Layer,
        areaOptionInfo: TemplatePageOptionDiData?,
        processedList: ArrayList<HolderInfo>
    ) {
        (findUnitDataByType(work) as? GnbUnitTypeHolder.GnbVisibleUnit).let {
            // The block returns the mapper result, so the following ?.let runs only when the
            // mapper yields non-null data. A failed cast gives null for `it`, which the mapper
            // receives as is.
            getTLayerRollingBannerUiData(
                work,
                it, bridgeCallback,
                { banner: BannerList ->
                    logLayerRollingBanner(this, work, banner)
                },
                { posi: Int, banner: BannerList ->
                    buildLayerRollingLog(this, work, posi.toInt(), banner)
                })
        }?.let { uiData ->
            uiData.pageOptn = areaOptionInfo
            // applyStickyOptions runs on the created HolderInfo before addHolder, so the sticky
            // flag is already set when the holder enters the list.
            addHolder(processedList,
                ItemViewFactory.create(RollingBannerViewHolder2::class.java, uiData)
                    .applyStickyOptions(areaOptionInfo),
                work
            )
        }
    }

    /**
     * Adds one holder built from banrList and the hasDesc flag. Registration and logging go
     * through two separate companion helpers the mapper calls back.
     */
    fun addBlurRollingBanners(
        work: TRollingBannerDiData.Blur,
        processedList: ArrayList<HolderInfo>
    ) {
        // A null result, for example when the mapper finds nothing to show, leaves processedList
        // unchanged.
        getTBlurRollingBannerUiData(work.banrList,
            work.hasDesc.isTrueY(),
            { banner: BannerList -> logBlurRollingBanner(this, work, banner) },
            { posi: Int, banner: BannerList ->
                buildBlurRollingLog(this, work, posi.toInt(), banner)
            })?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(RollingBannerViewHolder3::class.java, uiData),
                work
            )
        }
    }

    /**
     * Works like addLayerRollingBanners but uses PmRollingBannerBrMapper, which takes the page
     * option as an argument instead of having it set on the result.
     */
    fun addPmBlurRollingBanners(
        work: TRollingBannerDiData.PMBlur,
        areaOptionInfo: TemplatePageOptionDiData?,
        processedList: ArrayList<HolderInfo>
    ) {
        (findUnitDataByType(work) as? GnbUnitTypeHolder.GnbVisibleUnit).let {
            // This mapper's position callback takes a Long, which is narrowed with toInt() before
            // reaching the log builder. An index above Int.MAX_VALUE would wrap, but positions in
            // a banner list stay far below that.
            PmRollingBannerBrMapper.getTPMRollingBannerBrUiData(
                work,
                it, areaOptionInfo,
                { banner: BannerList -> logPmBlurRollingBanner(this, work, banner) },
                { posi: Long, banner: BannerList ->
                    buildPmBlurRollingLog(this, work, posi.toInt(), banner)
                })
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(BannerRollingHolder2::class.java, uiData)
                    .applyStickyOptions(areaOptionInfo),
                work
            )
        }
    }

    /**
     * Adds one holder. Its single callback takes the banner before the position, the reverse of
     * most other mappers here, and both registers and logs.
     */
    fun addCenterRollingBanners(
        work: TRollingBannerDiData.Center,
        processedList: ArrayList<HolderInfo>
    ) {
        // Only banrList is passed, so no flags from work affect this mapper.
        getTCenterRollingBannerUiData(work.banrList,
            { banner: BannerList, pos: Int ->
                buildCenterRollingLog(this, work, banner, pos.toInt())
            })?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(BannerRollingHolder::class.java, uiData),
                work
            )
        }
    }

    /**
     * Chooses among three holder layouts: an image-title holder for exactly one banner in the
     * first mall branch, a rolling holder for other counts, and in the second branch a title
     * holder or rolling holder depending on how many items the mapper returns.
     */
    fun addMainRollingBanners(
        work: TRollingBannerDiData.Main,
        processedList: ArrayList<HolderInfo>
    ) {
        // The branches test different counts. The first branch checks the raw banrList size before
        // mapping; the second checks the mapped dataList size after mapping.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            // A null banrList makes size null, which is not equal to 1, so it falls to the rolling
            // mapper in the else branch.
            if (work.banrList?.size == 1) {
                // The non-null assertion on banrList in the reacting call is reached only inside
                // this size-1 branch, where the list is known to have one element, unless banrList
                // changes in between.
                BannerTitleMapper.getTEmImageTitleBannerUiData(work)?.let { uiData ->
                    addAdvertUnit(uiData.origin, work.tareaCd)
                    addHolder(processedList,
                        ItemViewFactory.create(ImageTitleViewHolder::class.java, uiData)
                            .setReacting(
                                logProvider.makeBannerListReactBuilder(
                                    work.tareaCd,
                                    work.banrList!![0]
                                )?.setImpression(false, true)?.get()
                            ),
                        work
                    )
                }
            } else {
                // Mirrors the first branch of addSimpleRollingBanners: each banner is registered
                // and gets position-indexed log data with setImpression(true, true) before the
                // single holder is added.
                getTEmMainRollingBannerUiData(work)
                    ?.let { uiData: EmartMainRollingUiData ->
                        uiData.uiBannerList.forEachIndexed { posi, banner ->
                            addAdvertUnit(banner.origin, work.tareaCd)
                            // The position comes from uiBannerList, so it counts mapped banners,
                            // not entries in the raw banrList.
                            banner.logData = logProvider.makeBannerListReactBuilder(
                                work.tareaCd,
                                banner.origin, posi
                            )
                                ?.setImpression(true, true)?.get()
                        }

                        // No holder-level reacting data is set here; logging depends only on the
                        // per-banner logData.
                        addHolder(processedList,
                            ItemViewFactory.create(
                                BannerRollingViewHolder2::class.java,
                                uiData
                            ),
                            work
                        )
                    }
            }
        } else {
            // Both flags are read before the call and passed in positional order after the log
            // lambda. Swapping hasUiMargin and isNormalTitle would compile and go unnoticed.
            val hasUiMargin = work.hasUiMargin.isTrueY()
            val isNormalTitle = work.hasTitle.isTrueY()
            getTMainRollingBannerUiData(work.banrList,
                { banner: BannerList, posi: Long ->
                    buildMainRollingLog(this, work, banner, posi.toInt())
                }, hasUiMargin, isNormalTitle,
                { banner: BannerList -> logMainRollingBanner(this, work, banner) })?.let { uiData ->
                if (uiData.dataList.size == 1) {
                    // With one mapped item, that item is shown alone in a title holder instead of
                    // a rolling holder. For example, three raw banners of which only one survives
                    // mapping still take this branch.
                    val title = uiData.dataList.first()
                    // The reacting data is the item's own logData, built by buildMainRollingLog,
                    // not a default area builder.
                    addHolder(processedList,
                        ItemViewFactory.create(EmTitleViewHolder::class.java, title)
                            .setReacting(
                                title.logData?.apply {
                                    // This edits the log object in place, so the change is also
                                    // visible through uiData.dataList. If logData or
                                    // tarea_dtl_info is null the assignment is skipped and the
                                    // holder gets null or unchanged data.
                                    tarea_dtl_info?.unit_inx = ""
                                }),
                        work
                    )
                } else {
                    // Two or more items use the rolling holder, with the default area react
                    // builder as holder-level reacting data.
                    addHolder(processedList,
                        ItemViewFactory.create(RollingBannerViewHolder::class.java, uiData)
                            .setReacting(
                                logProvider.makeDefaultReactBuilder(
                                    work.tareaCd
                                )?.get()
                            ),
                        work
                    )
                }
            }
        }
    }

    /**
     * Serves ROLLING_BANNER_EMART areas, which carry the same Video data class as
     * VIDEO_ROLLING_BANNER. It uses a mapper defined as an extension on the work object.
     */
    fun addRollingBannerEmart(
        work: TRollingBannerDiData.Video,
        processedList: ArrayList<HolderInfo>
    ) {
        // The single callback registers the advert unit and builds the log, with
        // setImpression(false, true) unlike the other rolling builders.
        work.getTRollingBannerEmartUiData(
            { posi: Int, banner: BannerList ->
                buildRollingBannerEmartLog(this, work, posi.toInt(), banner)
            })?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(RollingBannerViewHolder6::class.java, uiData),
                work
            )
        }
    }

    /**
     * Adds one card rolling holder. The mapper also receives bridgeCallback, and registration and
     * logging are split across two callbacks.
     */
    fun addCardRollingBanners(
        work: TRollingBannerDiData.Card,
        processedList: ArrayList<HolderInfo>
    ) {
        // A null mapper result adds nothing. No holder-level reacting data is set.
        getTCardRollingBanrUiData(work, bridgeCallback,
            { banner: BannerList -> logCardRollingBanner(this, work, banner) },
            { posi: Int, banner: BannerList ->
                buildCardRollingLog(this, work, posi.toInt(), banner)
            })?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(RollingBannerCardHolder::class.java, uiData),
                work
            )
        }
    }

    /**
     * The mapper returns one of two sealed variants. A list variant adds one holder per banner; a
     * single variant attaches log data to every inner banner and adds one holder for all of them.
     */
    fun addSwipeRadiusBanners(
        work: TBannerDiData.SwipeRadius,
        processedList: ArrayList<HolderInfo>
    ) {
        // The when has no else branch, which compiles only because it is used as a statement over
        // the variants shown.
        getTBannerSwipeRadiusUiData(work)?.let { data ->
            when (data) {
                is SwipeRadiusUiData.ListSwipeRadius -> {
                    // Every banner is registered before its holder is created, and each holder
                    // carries reacting data built from the banner's origin.
                    data.banrList.forEach { uiData ->
                        addAdvertUnit(uiData.origin, work.tareaCd)
                        addHolder(processedList,
                            ItemViewFactory.create(
                                if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
                                    // The mall check is evaluated once per banner, though the
                                    // result is the same for the whole area.
                                    VideoViewHolder3::class.java
                                } else {
                                    SwipeAdVideoViewHolder::class.java
                                }, uiData
                            )
                                .setReacting(
                                    logProvider.makeBannerListReactBuilder(
                                        work.tareaCd,
                                        uiData.origin
                                    )
                                        ?.setImpression(false, true)?.get()
                                ),
                            work
                        )
                    }
                }
                is SwipeRadiusUiData.SingleSwipeRadius -> {
                    // The index counts entries in swipeData.banrList, so the first banner logs
                    // position 0.
                    data.swipeData.banrList.forEachIndexed { posi, uiData ->
                        addAdvertUnit(uiData.origin, work.tareaCd)
                        // The log object is stored on the banner UI data itself, so the holder
                        // created below reads it from data.swipeData.
                        uiData.logData = logProvider.makeBannerListReactBuilder(
                            work.tareaCd,
                            uiData.origin, posi
                        )
                            ?.setImpression(false, true)?.get()
                    }

                    // Exactly one holder is added for the single variant, however many banners
                    // swipeData holds.
                    addHolder(processedList,
                        ItemViewFactory.create(BannerViewHolder14::class.java, data.swipeData),
                        work
                    )
                }
            }
        }
    }

    /**
     * The mapper returns a complete HolderInfo instead of UI data, so no ItemViewFactory call
     * appears here. The first callback fills log data for a list of inner UI items; the second
     * builds log data for one raw banner.
     */
    fun addQuick4ColumnBanners(
        work: TQuickBannerDiData._4Column,
        processedList: ArrayList<HolderInfo>
    ) {
        // The first lambda mutates the UI items the mapper passes in; the second returns a value
        // the mapper stores. Neither one calls addAdvertUnit.
        getTQuick4ColumnBannerHolderInfo(work,
            { emallBanners: ArrayList<BannerInnerUiData> ->
                logQuick4ColumnBanners(this, work, emallBanners)
            },
            { posi: Int, banner: BannerList ->
                buildQuick4ColumnLog(this, work, posi.toInt(), banner)
            })?.let { holderInfo ->
            addHolder(
                processedList,
                holderInfo.setReacting(
                    logProvider.makeDefaultReactBuilder(
                        work.tareaCd
                    )?.get()
                ), work
            )
        }
    }

    /**
     * Adds one grid holder. Per-banner logs come from buildQuickGridLog, which calls no
     * setImpression; the holder uses the default area react builder.
     */
    fun addQuickGridBanners(
        work: TQuickBannerDiData.Grid,
        processedList: ArrayList<HolderInfo>
    ) {
        // The trailing lambda is the mapper's position callback, and a null mapper result adds
        // nothing.
        getTQuickGridBannerUiData(work) { pos: Int, banner: BannerList ->
            buildQuickGridLog(this, work, pos.toInt(), banner)
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(BannerListViewHolder::class.java, uiData)
                    .setReacting(
                        logProvider.makeDefaultReactBuilder(work.tareaCd)
                            ?.get()
                    ),
                work
            )
        }
    }

    /**
     * Adds one horizontal quick-link holder. The two style flags are read with different helpers:
     * isTrueY for expand-all and isTrue for rounded images.
     */
    fun addQuickHorizontalBanners(
        work: TQuickBannerDiData.Horizontal,
        processedList: ArrayList<HolderInfo>
    ) {
        // The lambda's parameter types come from the mapper's signature; it builds per-position
        // logs without setImpression.
        val horizontalBanners = getTQuickHorizontalBannerUiData(
            work.banrList,
            work.hasExpandAll.isTrueY(),
            work.hasImgRounded.isTrue(),
            { pos, banner ->
                buildQuickHorizontalLog(this, work, pos.toInt(), banner)
            }
        )

        // A null value from the mapper skips the holder. This is the same rule the other methods
        // express with ?.let.
        if (horizontalBanners != null) {
            addHolder(
                processedList,
                ItemViewFactory.create(QuickHorizontalViewHolder::class.java, horizontalBanners)
                    .setReacting(
                        logProvider.makeDefaultReactBuilder(work.tareaCd)?.get()
                    ), work
            )
        }
    }

    /**
     * Adds one list holder. The callback takes only the banner, so its logs have no position
     * argument.
     */
    fun addQuickLinkBanners(
        work: TQuickBannerDiData.List,
        processedList: ArrayList<HolderInfo>
    ) {
        // Only banrList is passed, so area flags do not reach this mapper.
        getTQuickLinkBannerUiData(work.banrList) { banner: BannerList ->
            buildQuickLinkLog(this, work, banner)
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(
                    BannerViewHolder16::class.java, uiData
                )
                    .setReacting(
                        logProvider.makeDefaultReactBuilder(work.tareaCd)
                            ?.get()
                    ),
                work
            )
        }
    }

    /**
     * Adds one swipe holder. The mapper also receives displayMall, so the mall choice happens
     * inside the mapper rather than here.
     */
    fun addQuickSwipeBanners(
        work: TQuickBannerDiData.Swipe,
        processedList: ArrayList<HolderInfo>
    ) {
        // Logs from buildQuickSwipeLog carry a tarea_addt_val entry holding the banner id. No
        // holder-level reacting data is set.
        getTQuickSwipeBannerUiData(bridgeCallback.displayMall, work)
        { posi: Int, banner: BannerList ->
            buildQuickSwipeLog(this, work, posi.toInt(), banner)
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(QuickLinkViewHolder5::class.java, uiData),
                work
            )
        }
    }

    /**
     * Maps exactly two named banners, first and second, plus an indicator color into one holder.
     * The callback both registers and logs each banner.
     */
    fun addQuickRoundScroll(
        work: TQuickRoundScrollDiData,
        processedList: ArrayList<HolderInfo>
    ) {
        // If the mapper returns null, for example when it cannot build the pair, nothing is added.
        getTQuickRoundScrollUiData(work.firstBanner, work.secondBanner,
            work.scrollIndicatorColorCdVal, { banner: BannerList ->
                buildQuickRoundScrollLog(this, work, banner)
            })?.let { uiData ->
            addHolder(
                processedList,
                ItemViewFactory.create(TQuickRoundScrollHolder::class.java, uiData)
                    .setReacting(
                        logProvider.makeDefaultReactBuilder(work.tareaCd)
                            ?.get()
                    ), work
            )
        }
    }

    /**
     * Adds one keyword holder through getTBannerKeywordUiData. Per-banner logs use position and
     * setImpression(false, true); there is no holder-level reacting data.
     */
    fun addBannerKeywords(
        work: TBannerDiData.BannerKeyword,
        processedList: ArrayList<HolderInfo>
    ) {
        // The mapper calls back with a position and a banner for each entry it logs.
        getTBannerKeywordUiData(work) { posi: Int, banner: BannerList ->
            buildBannerKeywordLog(this, work, posi.toInt(), banner)
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(
                    KeywordViewHolder::class.java, uiData
                ),
                work
            )
        }
    }

    /**
     * Adds one card holder. Per-banner logs come from buildCard02Log, and no advert unit is
     * registered here.
     */
    fun addCard02Banners(
        work: TBannerDiData.Card02,
        processedList: ArrayList<HolderInfo>
    ) {
        // The work object is passed whole, so the mapper reads its banners and flags itself.
        getTCardBanner02UiData(work)
        { posi: Int, banner: BannerList ->
            buildCard02Log(this, work, posi.toInt(), banner)
        }?.let { uiData ->
            addHolder(processedList,
                ItemViewFactory.create(BannerUnitViewHolder::class.java, uiData),
                work
            )
        }
    }

    /**
     * Adds one image holder per banner in narrow grid span, registering each banner before
     * mapping.
     */
    fun addImageBanners(work: TBannerDiData.Image, processedList: ArrayList<HolderInfo>) {
        // A null banrList adds nothing, and the loop keeps list order in processedList.
        work.banrList?.forEach {
            addAdvertUnit(it, work.tareaCd)
            // The mapper's flag is the negation of hasFixedMargin. For example, hasFixedMargin
            // evaluating as true passes false.
            getTImageBannerUiData(
                it, !work.hasFixedMargin.isTrueY()
            )?.let { uiData ->
                addHolder(processedList,
                    ItemViewFactory.create(
                        ImageBannerHolder::class.java,
                        uiData,
                        GridSpanItem.NarrowGridSpan()
                    )
                        .setReacting(
                            logProvider.makeBannerListReactBuilder(
                                work.tareaCd,
                                it
                            )?.setImpression(false, true)?.get()
                        ),
                    work
                )
            }
        }
    }

    /**
     * Adds one image holder per banner; the mall check picks the holder class for each one.
     */
    fun addImageHorizontalBanners(
        work: TBannerDiData.ImageHorizontal,
        processedList: ArrayList<HolderInfo>
    ) {
        work.banrList?.forEach {
            addAdvertUnit(it, work.tareaCd)
            // Registration happens before mapping, so a banner whose mapper result is null is
            // still registered but gets no holder.
            getTImageHorizontalBannerUiData(it, work)?.let { uiData ->
                addHolder(processedList,
                    ItemViewFactory.create(
                        if (bridgeCallback.displayMall.isEmartMallOrGrocery())
                            RankingBannerViewHolder::class.java else
                            ImgTagItemViewHolder::class.java, uiData
                    )
                        .setReacting(
                            logProvider.makeBannerListReactBuilder(
                                work.tareaCd,
                                it
                            )?.setImpression(false, true)?.get()
                        ),
                    work
                )
            }
        }
    }

    /**
     * Builds one moving-banner holder from a cover part and a video part. Only the cover part is
     * registered as an advert unit.
     */
    fun addImageMovingBanners(
        work: TImageMovingBannerDiData,
        processedList: ArrayList<HolderInfo>
    ) {
        // The mapper gets only banrList; a null result skips registration and logging as well.
        getTImageMovingBannerUiData(
            work.banrList
        )?.let {
            // The video part is not registered here, only given log data below.
            addAdvertUnit(it.coverBanner.origin, work.tareaCd)
            // These reacting data carry no setImpression call, unlike the holder-level reacting
            // data built below from the same cover banner.
            it.coverBanner.coverReactingData =
                logProvider.makeBannerListReactBuilder(
                    work.tareaCd,
                    it.coverBanner.origin
                )?.get()
            // Stored on the video part so the holder can log it apart from the cover.
            it.videoBanner.videoReactingData =
                logProvider.makeBannerListReactBuilder(
                    work.tareaCd,
                    it.videoBanner.origin
                )?.get()
            // The cover banner's origin is logged a second time here, this time with
            // setImpression(false, true), as the holder's own reacting data.
            addHolder(
                processedList,
                ItemViewFactory.create(MovingBannerViewHolder::class.java, it)
                    .setReacting(
                        logProvider.makeBannerListReactBuilder(
                            work.tareaCd,
                            it.coverBanner.origin
                        )?.setImpression(false, true)?.get()
                    ),
                work
            )
        }
    }

    /** Makes the holder sticky when the GNB area offers a luxury, beauty or fashion mall option. */
    fun HolderInfo.applyStickyOptions(areaOptionInfo: TemplatePageOptionDiData?): HolderInfo =
        if (!bridgeCallback.displayMall.isEmartMallOrGrocery() && areaOptionInfo != null) {
            // apply returns the same HolderInfo, so the caller's object is changed in place and
            // returned.
            this.apply {
                // Any one matching option sets isSticky to true; no path here sets it back to
                // false. Null gnbArea, optnList or option entries are skipped.
                areaOptionInfo.gnbArea?.optnList?.forEach { option ->
                    if ("SSG_LUXURY" == option?.optnVal1 || "SSG_BEAUTY" == option?.optnVal1 || "SSG_FASHION" == option?.optnVal1) isSticky =
                        true
                }
            }
        } else {
            // For the mall check's first case, or when there is no page option, the holder is
            // returned unchanged.
            this
        }

    /**
     * Dispatches one area item to its add method, appending to dataList. An unknown unitType, or
     * an item whose class does not match its unitType, adds nothing and does not throw.
     */
    fun process(
        areaItem: BaseTemplateItemDiData,
        dataList: ArrayList<HolderInfo>,
        pageOption: TemplatePageOptionDiData? = null
    ) {
        // unitType is compared by value with each PmUnitType's unitType; the first equal branch
        // wins.
        when (areaItem.unitType) {
            // `as? … ?: return` leaves process early on a class mismatch, so the add method never
            // sees a wrongly typed item.
            PmUnitType.MAIN_ROLLING_BANNER.unitType -> {
                addMainRollingBanners(areaItem as? TRollingBannerDiData.Main
                    ?: return, dataList)
            }
            // VIDEO_ROLLING_BANNER and ROLLING_BANNER_EMART both accept
            // TRollingBannerDiData.Video, so unitType alone decides which holder is built.
            PmUnitType.VIDEO_ROLLING_BANNER.unitType -> {
                addVideoRollingBanners(areaItem as? TRollingBannerDiData.Video
                    ?: return, dataList)
            }
            PmUnitType.SIMPLE_ROLLING_BANR.unitType -> {
                addSimpleRollingBanners(areaItem as? TRollingBannerDiData.Simple
                    ?: return, dataList)
            }
            PmUnitType.COLOR_ROLLING_BANR.unitType -> {
                addColorRollingBanners(areaItem as? TRollingBannerDiData.Color
                    ?: return, dataList)
            }
            // Only the layer and PM rolling branches take pageOption; every other branch ignores
            // it.
            PmUnitType.LAYER_ROLLING_BANNER.unitType -> {
                addLayerRollingBanners(areaItem as? TRollingBannerDiData.Layer
                    ?: return, pageOption, dataList)
            }
            PmUnitType.BLUR_ROLLING_BANNER.unitType -> {
                addBlurRollingBanners(areaItem as? TRollingBannerDiData.Blur
                    ?: return, dataList)
            }
            PmUnitType.CENTER_ROLLING_BANR.unitType -> {
                addCenterRollingBanners(areaItem as? TRollingBannerDiData.Center
                    ?: return, dataList)
            }
            PmUnitType.QUICK_HORI_BANNER.unitType -> {
                addQuickHorizontalBanners(areaItem as? TQuickBannerDiData.Horizontal
                    ?: return, dataList)
            }
            PmUnitType.QUICK_GRID_BANNER.unitType -> {
                addQuickGridBanners(areaItem as? TQuickBannerDiData.Grid
                    ?: return, dataList)
            }
            PmUnitType.QUICK_4COLUMN_BANR.unitType -> {
                addQuick4ColumnBanners(areaItem as? TQuickBannerDiData._4Column
                    ?: return, dataList)
            }
            PmUnitType.QUICK_SWIPE_BANNER.unitType -> {
                addQuickSwipeBanners(areaItem as? TQuickBannerDiData.Swipe
                    ?: return, dataList)
            }
            PmUnitType.QUICK_ROUND_SCROLL.unitType -> {
                addQuickRoundScroll(areaItem as? TQuickRoundScrollDiData
                    ?: return, dataList)
            }
            PmUnitType.QUICK_LIST_BANNER.unitType -> {
                addQuickLinkBanners(areaItem as? TQuickBannerDiData.List
                    ?: return, dataList)
            }
            PmUnitType.CARD_BANNER_02.unitType -> {
                addCard02Banners(areaItem as? TBannerDiData.Card02
                    ?: return, dataList)
            }
            PmUnitType.IMAGE_BANNER.unitType -> {
                addImageBanners(areaItem as? TBannerDiData.Image
                    ?: return, dataList)
            }
            PmUnitType.IMAGE_HORI_BANNER.unitType -> {
                addImageHorizontalBanners(areaItem as? TBannerDiData.ImageHorizontal
                    ?: return, dataList)
            }
            PmUnitType.VIDEO_BANNER.unitType -> {
                addVideoBanners(areaItem as? TBannerDiData.Video
                    ?: return, dataList)
            }
            PmUnitType.TEXT_BANNER.unitType -> {
                addTextBanners(areaItem as? TBannerDiData.Text
                    ?: return, dataList)
            }
            PmUnitType.BANNER_SWIPE_RADIUS.unitType -> {
                addSwipeRadiusBanners(areaItem as? TBannerDiData.SwipeRadius
                    ?: return, dataList)
            }
            PmUnitType.IMAGE_MOVING_BANNER.unitType -> {
                addImageMovingBanners(areaItem as? TImageMovingBannerDiData
                    ?: return, dataList)
            }
            // Passes pageOption, which may be null. In that case applyStickyOptions leaves the
            // holder unchanged.
            PmUnitType.PM_ROLLING_BANNER_BR.unitType -> {
                addPmBlurRollingBanners(areaItem as? TRollingBannerDiData.PMBlur
                    ?: return, pageOption, dataList)
            }
            // Same data class as VIDEO_ROLLING_BANNER, but routed to the extension mapper and
            // RollingBannerViewHolder6.
            PmUnitType.ROLLING_BANNER_EMART.unitType -> {
                addRollingBannerEmart(areaItem as? TRollingBannerDiData.Video
                    ?: return, dataList)
            }
            PmUnitType.CARD_ROLLING_BANNER.unitType -> {
                addCardRollingBanners(areaItem as? TRollingBannerDiData.Card
                    ?: return, dataList)
            }
            PmUnitType.BANNER_KEYWORD.unitType -> {
                addBannerKeywords(areaItem as? TBannerDiData.BannerKeyword
                    ?: return, dataList)
            }
            else -> {
            }
        }
    }

    /**
     * Callbacks handed to the mappers. Companion functions have no instance receiver, so each
     * helper takes the processor as its first argument and reaches logProvider and addAdvertUnit
     * through it.
     */
    companion object {
        /**
         * Registration-only callback; its result is whatever addAdvertUnit returns.
         */
        private fun logMainRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Main,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Takes the banner before the position, matching the callback order of
         * getTMainRollingBannerUiData.
         */
        private fun buildMainRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Main,
            banner: BannerList,
            posi: Int
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()


        /**
         * Registers one banner for the second branch of addVideoRollingBanners.
         */
        private fun logVideoRollingBanner(
            processor: BannerTemplateProcessor,
            video: TRollingBannerDiData.Video,
            emallBanner: BannerList
        ) = processor.addAdvertUnit(emallBanner, video.tareaCd)

        /**
         * Log-only callback; in that branch the registration is done by logVideoRollingBanner.
         */
        private fun buildVideoRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Video,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()

        /**
         * Registers the banner before building its log, so the mapper needs only this one
         * callback. Every call registers again, so a repeated call for the same banner registers
         * it again.
         */
        private fun buildEmartVideoRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Video,
            posi: Int,
            banner: BannerList
        ): ReactingLogData? {
            // This step runs even when the log builder returns null.
            processor.addAdvertUnit(banner, work.tareaCd)
            return processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner, posi
            )
                ?.setImpression(true, true)?.get()
        }

        /**
         * Log-only callback; the mapper receives a separate registration callback.
         */
        private fun buildSimpleRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Simple,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()

        /**
         * Registers one banner for the second branch of addSimpleRollingBanners.
         */
        private fun logSimpleRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Simple,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Registers and logs in one call, for the color mapper, which has no separate registration
         * callback.
         */
        private fun buildColorRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Color,
            posi: Int,
            banner: BannerList,
        ): ReactingLogData? {
            // Registration comes first, so it runs even when makeBannerListReactBuilder returns
            // null.
            processor.addAdvertUnit(banner, work.tareaCd)
            return processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner, posi
            )
                ?.setImpression(true, true)?.get()
        }

        /**
         * Log-only callback for layer rolling banners.
         */
        private fun buildLayerRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Layer,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()

        /**
         * Registration callback for layer rolling banners.
         */
        private fun logLayerRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Layer,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Registration callback for blur rolling banners.
         */
        private fun logBlurRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Blur,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Log-only callback for blur rolling banners, with setImpression(true, true).
         */
        private fun buildBlurRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Blur,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()

        /**
         * Receives an Int position, already narrowed from the mapper's Long by the caller's
         * lambda.
         */
        private fun buildPmBlurRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.PMBlur,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(true, true)?.get()

        /**
         * Registration callback for the PM blur mapper.
         */
        private fun logPmBlurRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.PMBlur,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Both registers and logs; its parameter order, banner then pos, follows the center
         * mapper's callback.
         */
        private fun buildCenterRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Center,
            banner: BannerList,
            pos: Int
        ): ReactingLogData? {
            // Registers before logging, like the other combined helpers.
            processor.addAdvertUnit(banner, work.tareaCd)
            return processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner, pos
            )
                ?.setImpression(true, true)?.get()
        }

        /**
         * Builds a positioned log without calling setImpression, like buildQuickGridLog.
         */
        private fun buildQuickHorizontalLog(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData.Horizontal,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.get()

        /**
         * Positioned log without setImpression, for grid banners.
         */
        private fun buildQuickGridLog(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData.Grid,
            posi: Int,
            banner: BannerList
        ) =
            processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner, posi
            )
                ?.get()

        /**
         * Fills logData on every inner item in place and returns nothing. The mapper sees the
         * change through the same list it passed in.
         */
        private fun logQuick4ColumnBanners(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData._4Column,
            emallBanners: ArrayList<BannerInnerUiData>
        ) {
            // Each log carries the item's index and a tarea_addt_val entry with its origin id; for
            // example, the first item logs position 0 and its own banner id.
            emallBanners.forEachIndexed { posi, it ->
                it.logData = processor.logProvider.makeBannerListReactBuilder(
                    work.tareaCd,
                    it.origin,
                    posi, UnitTextInfo("tarea_addt_val", it.origin.id)
                )
                    ?.setImpression(false, true)?.get()
            }
        }

        /**
         * Same log shape as logQuick4ColumnBanners but for one raw banner, and returned instead of
         * stored.
         */
        private fun buildQuick4ColumnLog(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData._4Column,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner,
            posi, UnitTextInfo("tarea_addt_val", banner.id)
        )
            ?.setImpression(false, true)?.get()

        /**
         * Positioned log with a tarea_addt_val entry holding the banner id, and
         * setImpression(false, true).
         */
        private fun buildQuickSwipeLog(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData.Swipe,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner,
            posi, UnitTextInfo("tarea_addt_val", banner.id)
        )
            ?.setImpression(false, true)?.get()

        /**
         * Registers then logs without a position, since the round-scroll callback supplies only
         * the banner.
         */
        private fun buildQuickRoundScrollLog(
            processor: BannerTemplateProcessor,
            work: TQuickRoundScrollDiData,
            banner: BannerList
        ): ReactingLogData? {
            // Registration runs even when the log builder returns null.
            processor.addAdvertUnit(banner, work.tareaCd)
            return processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner
            )?.get()
        }

        /**
         * Log without position, with setImpression(false, true). Nothing is registered.
         */
        private fun buildQuickLinkLog(
            processor: BannerTemplateProcessor,
            work: TQuickBannerDiData.List,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner
        )
            ?.setImpression(false, true)?.get()

        /**
         * Positioned log for card banners; nothing is registered.
         */
        private fun buildCard02Log(
            processor: BannerTemplateProcessor,
            work: TBannerDiData.Card02,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner,
            posi
        )
            ?.setImpression(false, true)?.get()

        /**
         * Registration callback for card rolling banners.
         */
        private fun logCardRollingBanner(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Card,
            banner: BannerList
        ) = processor.addAdvertUnit(banner, work.tareaCd)

        /**
         * Positioned log with setImpression(false, true), unlike the true first argument the other
         * rolling builders use.
         */
        private fun buildCardRollingLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Card,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner, posi
        )
            ?.setImpression(false, true)?.get()

        /**
         * Registers then logs with setImpression(false, true), for addRollingBannerEmart.
         */
        private fun buildRollingBannerEmartLog(
            processor: BannerTemplateProcessor,
            work: TRollingBannerDiData.Video,
            posi: Int,
            banner: BannerList
        ): ReactingLogData? {
            // Registration comes before the log builder, so it runs even when the builder returns
            // null.
            processor.addAdvertUnit(banner, work.tareaCd)
            return processor.logProvider.makeBannerListReactBuilder(
                work.tareaCd,
                banner, posi
            )?.setImpression(false, true)?.get()
        }

        /**
         * Positioned log with setImpression(false, true); the keyword mapper receives no
         * registration callback.
         */
        private fun buildBannerKeywordLog(
            processor: BannerTemplateProcessor,
            work: TBannerDiData.BannerKeyword,
            posi: Int,
            banner: BannerList
        ) = processor.logProvider.makeBannerListReactBuilder(
            work.tareaCd,
            banner,
            posi
        )
            ?.setImpression(false, true)?.get()
    }
}
