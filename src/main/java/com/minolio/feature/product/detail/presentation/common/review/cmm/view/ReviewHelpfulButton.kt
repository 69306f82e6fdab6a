/*
 * Specializes HelpfulButton for reviews: its init installs a HelpfulActions callback, so each
 * select or deselect by the base class sends a ReqReviewHelpful request for the review in data.
 * Both requests carry the posting id and type code from a PostingCountItem plus a status code,
 * "10" on insert and "20" on remove, and go with the site number of MallManager's top display
 * mall. performClick refuses taps when the posting id or type code is null or empty. The request
 * callbacks do not touch the button, so the count and selection already changed locally stay as
 * they are whatever the result.
 */
package com.minolio.feature.product.detail.presentation.common.review.cmm.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.product.detail.data.datastore.ReqReviewHelpful
import com.minolio.base.data.datastore.ApiRequest as BaseApiRequest
import unnamed.HelpfulActions
import unnamed.MallManager
import unnamed.PostingCountItem
import unnamed.RequestParams
import unnamed.BaseApiRequest as ViewParam

@StabilityInferred(parameters = 0)
class ReviewHelpfulButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): HelpfulButton(context, attrs, defStyleAttr) {

    init {
        // Set in init so the base class's select and deselect reach the request methods below;
        // assigning callback again from outside would replace them.
        callback = object : HelpfulActions {
            override fun insertHelpful() {
                sendInsertHelpful()
            }
            override fun removeHelpful() {
                sendRemoveHelpful()
            }
        }
    }

    /**
     * Null when data is missing or is not a PostingCountItem, and then both send methods return
     * without a request.
     */
    private val reviewHelpfulData: PostingCountItem?
        get() {
            return data as? PostingCountItem
        }

    /**
     * Replaces the base value in the reaction log, so review taps log their own value.
     */
    override val reactUnitTextValue: String = "리뷰_도움돼요"

    /**
     * 도움돼요 추가
     */
    fun sendInsertHelpful() {
        reviewHelpfulData ?: return
        val params = RequestParams.create().apply {
            put("postngId", reviewHelpfulData?.postngId)
            put("postngLibuTypeCd", reviewHelpfulData?.postngLibuTypeCd)
            // The insert path sends status code "10"; sendRemoveHelpful sends "20" with the other
            // parameters unchanged.
            put("postngLibuStatCd", "10")
        }
        ReqReviewHelpful().send(
            ViewParam.ViewSiteParam(
                MallManager.getTopDisplayMall().siteNo,
            ),
            params,
            false,
            InsertCallback(),
        )
    }

    override fun performClick(): Boolean {
        // The click listener runs only through super, so returning false here stops the toggle,
        // log and request when either id is null or empty.
        if (reviewHelpfulData?.postngId.isNullOrEmpty()) {
            return false
        }
        if (reviewHelpfulData?.postngLibuTypeCd.isNullOrEmpty()) {
            return false
        }
        return super.performClick()
    }

    /**
     * 도움돼요 삭제
     */
    fun sendRemoveHelpful() {
        reviewHelpfulData ?: return
        val params = RequestParams.create().apply {
            put("postngId", reviewHelpfulData?.postngId)
            put("postngLibuTypeCd", reviewHelpfulData?.postngLibuTypeCd)
            put("postngLibuStatCd", "20")
        }
        ReqReviewHelpful().send(
            ViewParam.ViewSiteParam(
                MallManager.getTopDisplayMall().siteNo,
            ),
            params,
            false,
            RemoveCallback(),
        )
    }

    /**
     * Neither callback refers to the button: errors return true and success does nothing.
     */
    class InsertCallback : BaseApiRequest.RequestCallback<ReqReviewHelpful, GetFrontCommonData<String>>() {
        override fun onResultError(
            request: ReqReviewHelpful?,
            data: GetFrontCommonData<String>?,
        ): Boolean {
            return true
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqReviewHelpful?,
            data: GetFrontCommonData<String>?,
        ) { }
    }
    class RemoveCallback : BaseApiRequest.RequestCallback<ReqReviewHelpful, GetFrontCommonData<String>>() {
        override fun onResultError(
            request: ReqReviewHelpful?,
            data: GetFrontCommonData<String>?,
        ): Boolean {
            return true
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqReviewHelpful?,
            data: GetFrontCommonData<String>?,
        ) { }
    }
}
