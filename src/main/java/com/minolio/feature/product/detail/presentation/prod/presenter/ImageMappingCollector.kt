/*
 * Builds the image-mapping banner row for the product detail list from a successful image-mapping
 * response. Only the first banner entry is used, and only when it has an image file name. It is
 * wrapped with the response's banner title and created through ItemFactory with the image-mapping
 * sticky type, a log and the impression flag set. The presenter then adds it, and the view is
 * redrawn.
 */
package com.minolio.feature.product.detail.presentation.prod.presenter

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import unnamed.ApiResponse
import unnamed.PDInfoImgMappingItem as BannerMappingItem
import unnamed.ItemFactory
import unnamed.ProdStickyConstants
import kotlinx.coroutines.flow.FlowCollector
import unnamed.getImageTagBannerCtgUiData

class ImageMappingCollector(private val presenter: ProdDetailPresenter) : FlowCollector<ApiResponse<CmmImgMappingItem>> {
    override suspend fun emit(value: ApiResponse<CmmImgMappingItem>) {
        when (value) {
            is ApiResponse.ResourceSuccess -> {
                value.data.imgMpngBanrList?.let {
                    // Entries after the first are ignored, and an empty list yields null, so no
                    // banner is added.
                    val selectedItem = it.firstOrNull()
                    if (selectedItem != null && !selectedItem.imgFileNm.isNullOrEmpty()) {
                        val item = ItemFactory.create(
                            ProdStickyConstants.TYPE_IMAGE_MAPPING,
                            BannerMappingItem(
                                imgMpngBanrTitleNm = value.data.imgMpngBanrTitleNm,
                                imgMpngTagBanr = selectedItem.getImageTagBannerCtgUiData {
                                    // The lambda gets a display category value and turns it into a
                                    // log through createDispCtgLog, so the category tag data
                                    // carries its own log.
                                    createDispCtgLog(
                                        presenter,
                                        it
                                    )
                                }
                            ),
                            presenter.createPDLogBuilder("00006_000000009").get()
                        ).setImpression(true)
                        // The notify call must come after the add so the new banner row is part of
                        // the redraw.
                        presenter.addImageMappingBanner(item)
                        presenter.view.notifyDataSetChanged()
                    }
                }
            }
            is ApiResponse.ResourceError -> {
                // Errors are not handled here.
            }
        }
    }

    companion object {
        // Log carrying the display category as detail info.
        private fun createDispCtgLog(presenter: ProdDetailPresenter, dispCtg: String?): ReactingLogData {
            // Uses the same log code as the banner item's own log and differs only by the disp_ctg
            // detail entry, which may hold null.
            return presenter.createPDLogBuilder("00006_000000009", ReactingLogData.DtlInfo("disp_ctg", dispCtg)).get()
        }
    }
}
