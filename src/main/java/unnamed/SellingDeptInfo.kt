/*
 * Builds product-detail UI data about selling stores: a bold sentence naming the product's store,
 * and a list of store rows, each with a multi-line subtitle, plus the index of the row matching
 * the product's store. Both functions return null when their inputs are null or empty, and they
 * read string resources through the application context.
 */
package unnamed

import android.text.Spanned
import android.text.TextUtils

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDSaleStrList

import java.util.ArrayList

class SellingDeptInfo {

    companion object {

        /**
         * Returns null when the item is null or its store name is null or empty; otherwise the
         * name is formatted into pd_onselling_info and handed to getBoldString together with the
         * name.
         */
        fun getSellingDeptInfoData(pdData: PDItem?): Spanned? {
            if (pdData != null) {
                val shopName = pdData.salestrNm?.takeIf { it.isNotEmpty() }

                if (shopName != null) {
                    return getBoldString(shopName,
                        String.format(
                            SsgApplication.getContext().getString(R.string.pd_onselling_info), shopName
                        )
                    )
                }
            }
            return null
        }

        /**
         * Returns null for a null item or for a null or empty list; otherwise every list entry
         * becomes one row, in list order.
         */
        fun getSellingDeptListData(pdData: PDItem?, pdList: ArrayList<PDSaleStrList>?): SellingDeptListUiData? {
            var uiData:SellingDeptListUiData? = null
            if (pdData != null){
                if (pdList != null && pdList.isNotEmpty()) {
                    val salestrNo = pdData.salestrNo
                    // Stays 0 when no row matches the product's store.
                    var currSelectedIdx = 0
                    val deptList = ArrayList<SellingDeptItemUiData>().apply {
                        pdList.forEach {
                            // The subtitle is built as the period info, then the pickup and quick
                            // delivery labels, then the gift packaging, each on its own line.
                            val info = StringBuilder(0).apply {
                                // Period info is always followed by a newline, so the labels that
                                // follow start on a new line.
                                if (! it.shppSalestrPerdInfo.isNullOrEmpty()) append(it.shppSalestrPerdInfo).apply {
                                    append("\n")
                                }
                            }
                            var additional: String = ""
                            if ("Y".equals(it.magicPickuYn, true))
                                additional += SsgApplication.getContext().getString(R.string.magic_pickup)
                            if ("Y".equals(it.qShppPsblYn, true)) {
                                val qpString = SsgApplication.getContext().getString(R.string.quick_delivery)
                                // With both flags set the result is the magic_pickup text, " · ",
                                // then the quick_delivery text; with one flag only that label
                                // appears.
                                additional = if (! TextUtils.isEmpty(additional)) {
                                    additional + " · " + qpString
                                } else
                                    additional + qpString
                            }

                            if (! TextUtils.isEmpty(additional)) info.append(additional)


                            if (! it.giftPackTypeNm.isNullOrEmpty()) {
                                // A break is added only when text already precedes the gift name
                                // and does not end in one, which avoids a blank line after the
                                // period info.
                                if (info.isNotEmpty() && (info.last() != '\n')) info.append("\n")

                                val gift: String = it.giftPackTypeNm
                                // Example: "A+B+" splits to [A, B, ""] and is trimmed below to [A,
                                // B]; only the first two parts are shown, joined by " · ".
                                val arr = Regex("\\+").split(gift, 0)
                                // trailing empty parts are dropped
                                val split = run {
                                    if (arr.isNotEmpty()) {
                                        val lastIndex = arr.listIterator(arr.size)
                                        while (lastIndex.hasPrevious()) {
                                            if (lastIndex.previous().isNotEmpty()) {
                                                return@run arr.take(lastIndex.nextIndex() + 1)
                                            }
                                        }
                                    }
                                    emptyList<String>()
                                }.toTypedArray()

                                if (split.size > 1) {
                                    info.append(split[0] + " · " + split[1])
                                } else info.append(split[0])
                            }
                            var sub = info.toString()
                            // Removes one trailing newline, for example when the period info is
                            // the only subtitle part.
                            if (! TextUtils.isEmpty(sub) && (sub.last() == '\n')) {
                                sub = sub.substring(0,sub.length - 1)
                            }

                            // Store numbers are compared ignoring case, and a row with a null
                            // number is never selected; if several rows match, the last one wins.
                            val isSelected = it.salestrNo?.equals(salestrNo, true) ?: false
                            // Read before the add below, size equals this row's index.
                            if (isSelected) currSelectedIdx = size
                            val dto = SellingDeptItemUiData(
                                it.salestrNm ?: "",
                                sub,
                                it.salestrNo ?: "",
                                isSelected,
                                it.bestAmt ?: ""
                            )
                            this.add(dto)
                        }
                    }
                    uiData = SellingDeptListUiData(currSelectedIdx,deptList)
                }
            }
            return uiData
        }

    }
}
