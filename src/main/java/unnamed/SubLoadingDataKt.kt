/*
 * Builds PDLoadingData placeholders for product-detail sub-sections, each carrying a section title
 * and, for QNA, an optional "show all" button label. Every public overload gathers count strings
 * from its source (nothing, a PDItem, a DealItem or a merged deal item) and passes them to
 * createLoadingData. createLoadingData picks the section name and count by type, then
 * buildLoadingData formats the title and decides on the button. When the caller has no merge
 * index, -1 is stored instead.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem

class SubLoadingDataKt
{
    companion object
    {
        // Only "REVIEW" and "QNA" get a name and a count; any other type gets empty strings, so
        // its title is the format string filled with "". A review count is used only when the flag
        // equals "Y" in any letter case; otherwise it is blank.
        private fun createLoadingData(
            sectionType: String,
            totalRecomRegYn: String,
            totalRecomRegCont: String,
            totalQnaCont: String,
            currentMergeItemIndex: Int,
            showMoreRelatedCnt: Int
        ):PDLoadingData
        {
            val sectionName: String
            val sectionCnt: String
            if (sectionType == "REVIEW")
            {
                sectionName = SsgApplication.getContext().getString(R.string.pd_review_title)

                if (TextUtils.isEmpty(totalRecomRegYn) == false &&
                    totalRecomRegYn.equals("Y", ignoreCase = true))
                {
                    sectionCnt = totalRecomRegCont
                }
                else
                    sectionCnt = ""
            }
            else if (sectionType == "QNA")
            {
                sectionName = SsgApplication.getContext().getString(R.string.pd_qna_title)
                sectionCnt = totalQnaCont
            }
            else
            {
                sectionName = ""
                sectionCnt = ""
            }

            // buildLoadingData does not take the index, so it is set on the result afterwards.
            val data = buildLoadingData(sectionType, sectionName, sectionCnt, showMoreRelatedCnt)
            data.currentMergeItemIndex = currentMergeItemIndex
            return data
        }

        private fun buildLoadingData(
            sectionType: String,
            sectionName: String,
            sectionCnt: String?,
            showMoreRelatedCnt: Int
        ):PDLoadingData
        {
            val context: Context = SsgApplication.getContext()
            val title: String = String.format(
                context.getString(R.string.pd_sub_loading_section),
                sectionName
            )
            var buttonNoti: String? = null
            if (null != sectionCnt)
            {
                // An empty or non-numeric count parses to null, and then there is no button. The
                // button appears only for QNA when the count exceeds the threshold. With 25
                // questions and a threshold of 20 the label shows 25, comma formatted. With a
                // threshold of -1, any count of 0 or more qualifies.
                val count = sectionCnt.toIntOrNull()
                if (null != count && count > showMoreRelatedCnt && sectionType == "QNA")
                    buttonNoti = context.getString(
                        R.string.pd_qna_show_all,
                        sectionCnt.toCommaFormat()
                    )
            }

            return PDLoadingData(sectionType, title, buttonNoti)
        }

        private fun buildDealLoadingData(
            sectionType: String,
            dealItem: DealItem?,
            showMoreRelatedCnt: Int
        ):PDLoadingData
        {
            // A missing deal item or missing fields become empty strings, which later give a blank
            // count and no button.
            val totalRecomRegYn = dealItem?.recomExpsrYn ?: ""
            val totalRecomRegCont = dealItem?.totalRecomRegCont ?: ""
            val totalQnaCont = dealItem?.totalQnaCont ?: ""

            return createLoadingData(
                sectionType,
                totalRecomRegYn,
                totalRecomRegCont,
                totalQnaCont,
                -1,
                showMoreRelatedCnt
            )
        }

        private fun buildMergeLoadingData(
            sectionType: String,
            mergeItem: DealItemData?,
            currentMergeItemIndex: Int,
            showMoreRelatedCnt: Int
        ):PDLoadingData
        {
            val totalRecomRegCont: String
            val totalQnaCont: String

            // Merged items always pass "Y" as the review flag, so their review count shows
            // whenever cmptItemList provides one.
            if (null != mergeItem)
            {
                val cmptItemList = mergeItem.cmptItemList
                totalRecomRegCont = cmptItemList.recomRegCnt ?: ""
                totalQnaCont = cmptItemList.qnaRegCnt ?: ""
            }
            else
            {
                totalRecomRegCont = ""
                totalQnaCont = ""
            }

            return createLoadingData(
                sectionType,
                "Y",
                totalRecomRegCont,
                totalQnaCont,
                currentMergeItemIndex,
                showMoreRelatedCnt
            )
        }

        @JvmStatic
        fun getSubLoadingData(sectionType: String):PDLoadingData
        {
            // The counts are empty, so the result has a title but never a button.
            return createLoadingData(sectionType, "Y", "", "", -1, -1)
        }

        // This is the only overload that lets the caller set the button threshold; the others pass
        // -1.
        fun getSubLoadingData(sectionType: String, pdItem: PDItem?, showMoreRelatedCnt: Int):PDLoadingData
        {
            val totalRecomRegYn = pdItem?.recomExpsrYn ?: ""
            val totalRecomRegCont = pdItem?.totalRecomRegCont ?: ""
            val totalQnaCont = pdItem?.totalQnaCont ?: ""

            return createLoadingData(
                sectionType,
                totalRecomRegYn,
                totalRecomRegCont,
                totalQnaCont,
                -1,
                showMoreRelatedCnt
            )
        }

        fun getSubLoadingData(sectionType: String, dealItem: DealItem?):PDLoadingData
        {
            return buildDealLoadingData(sectionType, dealItem, -1)
        }

        @JvmStatic
        fun getSubLoadingData(sectionType: String, currentMergeItemIndex: Int):PDLoadingData
        {
            // Same as the one-argument overload, but it keeps the given merge index.
            return createLoadingData(sectionType, "Y", "", "", currentMergeItemIndex, -1)
        }

        fun getSubLoadingData(
            sectionType: String,
            mergeItem: DealItemData?,
            currentMergeItemIndex: Int
        ):PDLoadingData
        {
            return buildMergeLoadingData(sectionType, mergeItem, currentMergeItemIndex, -1)
        }
    }
}
