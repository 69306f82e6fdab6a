/*
 * Lists test product IDs in a RecyclerView, with each row showing a subtitle and item ID, and
 * tapping the ID opens a screen chosen by the row's pageType. setData replaces the whole list and
 * refreshes every row. Each holder stores its bound item in itemView.tag, so the click listener
 * attached once in init acts on the current row. Review types open a review fragment after a 500
 * ms delay, the other known types open a product page carrying test case data, and anything else
 * opens the plain product page.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment
import com.minolio.feature.product.review.presentation.uidata.ReviewArgument
import unnamed.UploadModule.Companion as CdnTestConfig

/**
 *  Pdp ItemId 리스트를 가지는 어뎁터
 */
class ProdTestCaseAdapter : RecyclerView.Adapter<ProdTestCaseAdapter.TestCaseViewHolder>() {

    /**
     * setData copies entries into this list, so later changes to the caller's list are not seen.
     */
    private val items = ArrayList<GetProdTestCaseConfig.ItemIdList>()

    override fun getItemCount() = items.size

    fun setData(dataList: ArrayList<GetProdTestCaseConfig.ItemIdList>) {
        items.clear()
        items.addAll(dataList)
        // A full refresh is needed because the last row's divider depends on list size, not only
        // on the row's own data.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TestCaseViewHolder, position: Int) {
        items[position].let {
            holder.setData(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestCaseViewHolder {
        val viewDataBinding =
            ItemTestCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestCaseViewHolder(viewDataBinding)
    }

    inner class TestCaseViewHolder(private val binding: ItemTestCaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.tvItemId.setOnClickListener {
                // Reading the tag instead of capturing data in init lets recycled holders act on
                // the row bound most recently; a click before any bind does nothing.
                val data = itemView.tag as? GetProdTestCaseConfig.ItemIdList ?: return@setOnClickListener
                handleItemClick(data)
            }
        }

        fun setData(data: GetProdTestCaseConfig.ItemIdList, position: Int) {
            itemView.tag = data

            with(binding) {
                tvSubTitle.text = data.subTitle
                tvItemId.text = data.itemId

                // Only the last row hides its bottom bar; for example with 3 items only position 2
                // has it GONE.
                if (position == items.size - 1) {
                    vBottomBar.visibility = View.GONE
                } else {
                    vBottomBar.visibility = View.VISIBLE
                }
            }
        }

        fun handleItemClick(data: GetProdTestCaseConfig.ItemIdList) {
            // Rows with a null or empty item ID ignore clicks entirely.
            if (data.itemId.isNullOrEmpty()) {
                return
            }

            val appsDomain = AppConfig.getInstance().appsDomain
            when (data.pageType) {
                // 리뷰 작성
                "REVIEW_WRITE" -> {
                    // Opens 500 ms later through the view's handler; if postngClsCd is null
                    // nothing opens, and the return skips the fallback product page.
                    binding.tvItemId.postDelayed({
                        data.postngClsCd?.let { postngClsCd ->
                            openReviewScreen(buildRegisterUrl(appsDomain, data.itemId, postngClsCd))
                        }
                    }, 500)
                    return
                }

                // 리뷰 수정
                "REVIEW_MODIFY" -> {
                    binding.tvItemId.postDelayed({
                        data.postngClsCd?.let { postngClsCd ->
                            openReviewScreen(buildModifyUrl(appsDomain, data.itemId, postngClsCd))
                        }
                    }, 500)
                    return
                }

                "FULL_CASE" -> {
                    // FULL_CASE and DEAL_FULL_CASE pass the same test case type but open different
                    // item pages.
                    UrlOpener.openUrl(
                        "$appsDomain/item/itemView.ssg?itemId=${data.itemId}",
                        mutableMapOf(
                            "KEY_TEST_CASE_DATA" to TestCaseUiData("PROD_DETAIL_FULL_CASE")
                        )
                    )
                    return
                }
                "DEAL_FULL_CASE" -> {
                    UrlOpener.openUrl(
                        "$appsDomain/item/dealItemView.ssg?itemId=${data.itemId}",
                        mutableMapOf(
                            "KEY_TEST_CASE_DATA" to TestCaseUiData("PROD_DETAIL_FULL_CASE")
                        )
                    )
                    return
                }
                "PRODUCT_DETAIL_AREA_TEST_MODE" -> {
                    // Area test mode also forwards the row's replaceData with the test case type.
                    UrlOpener.openUrl(
                        "$appsDomain/item/itemView.ssg?itemId=${data.itemId}",
                        mutableMapOf(
                            "KEY_TEST_CASE_DATA" to TestCaseUiData(
                                "PROD_DETAIL_BY_AREA",
                                data.replaceData
                            )
                        )
                    )
                    return
                }

                else -> {}
            }

            // Fallback for a null or unknown pageType: the plain item page with no extra data.
            val linkUrl = "$appsDomain/item/itemView.ssg?itemId=${data.itemId}"
            UrlOpener.openUrl(linkUrl)
        }

        // 리뷰 화면 열기
        fun openReviewScreen(url: String) {
            // The flag is true only while addScreen runs synchronously below and is reset right
            // after, so code reading it later sees false.
            CdnTestConfig.useCdnTest = true
            when {
                // "myPdtEvalRegGate" already contains "myPdtEvalReg", so buildRegisterUrl output
                // matches REGISTER, buildModifyUrl output matches MODIFY, and a URL matching
                // neither opens nothing.
                url.contains("myPdtEvalReg") || url.contains("myPdtEvalRegGate") -> {
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        ProdReviewFragment.newInstance(
                            ReviewArgument.create(ReviewArgument.RegiModType.REGISTER, url),
                            url
                        )
                    )
                }

                url.contains("myPdtEvalMod") -> {
                    FragmentStackManager2.addScreen(
                        SsgApplication.sActivityContext,
                        ProdReviewFragment.newInstance(
                            ReviewArgument.create(ReviewArgument.RegiModType.MODIFY, url),
                            url
                        )
                    )
                }
            }
            CdnTestConfig.useCdnTest = false
        }

        /**
         * Only host, item ID and posting class code vary; all other query values are fixed in both
         * builders.
         */
        fun buildModifyUrl(host: String, itmId: String?, postngClsCd: String) =
            "$host/myssg/activityMng/myPdtEvalMod.ssg?postngClsCd=$postngClsCd&ordNo=202204190A0A60&ordItemSeq=1&postngId=1142934956&itemId=$itmId&uitemId=00001&promId="

        fun buildRegisterUrl(host: String, itmId: String?, postngClsCd: String) =
            "$host/myssg/activityMng/myPdtEvalRegGate.ssg?_mpop=new&postngClsCd=$postngClsCd&ordNo=202204190A0A60&ordItemSeq=1&itemId=$itmId&uitemId=00001&promId="
    }
}
