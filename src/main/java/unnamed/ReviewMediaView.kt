/*
 * Describes the state and operations of a review form with star rating, media, attributes, custom
 * info and a premium option. Media sits in video and photo maps keyed by string, with insertion
 * order kept, plus a separate upload list. Several update methods report results through
 * ParamFunction callbacks, and createParameter turns the collected input into RequestParams.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewFreshItemClm
import com.minolio.feature.product.review.presentation.uidata.ReviewTextUiData

interface ReviewMediaView {

    val videoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>
    val photoItems: LinkedHashMap<String, ArrayList<BaseMediaItem>>

    val starPosition: Int
    val premiumMinLen: Int
    val isRegiOnlyStar: Boolean
    val regularExpMsg: String
    val requiredMissingMsg: String
    val postingType: String
    val myPostingType: String
    val mediaGuideImgUrl :String
    val isExistInputData: Boolean
    val isRecomExpsrYn: Boolean

    val mediaDatasToUpload : ArrayList<BaseMediaItem>
    val guideInfoItems: ArrayList<ListItemData>
    val frechhItemClm : ReviewFreshItemClm?
    val rewardData : RewardData?
    fun getItems(selectedStarPos:Int = -1): ArrayList<ListItemData>
    fun createParameter(): RequestParams
    /**
     * The Int type here is the same kind of value that checkMediaMaxSize takes, and the resulting
     * list items come back through mediaDataCallback.
     */
    fun addMedias(uploadList: ArrayList<MediaUriHolder>?, type : Int, mediaDataCallback : ParamFunction<ArrayList<ListItemData>, Unit>)
    fun checkMediaMaxSize(type : Int):Boolean
    fun removeMedia(data : BaseMediaItem, uiCallback: ParamFunction<Int,Unit>)
    fun updateStar(data: Int, freshCallback: ParamFunction<ReviewFreshItemClm,Unit>)

    fun updateAttr(recomAttrGrpCd : String, recomAttrGrpId: String? ,obj: Any?)
    fun updateCustomInfo(data: ReviewCustomInfoInputUiData)
    fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData)

    fun checkRealtimeTxt(data: ReviewTextUiData, popupCallback : ParamFunction<Pair<String,String>,Unit>)

    /**
     * Of the two overloads, this one takes a flag and may return null, while the other takes
     * premium data and answers a Boolean through its callback.
     */
    fun updatePremium(selected : Boolean) : ReviewPremiumUiData?
    fun updatePremium(data: ReviewPremiumUiData, callback: ParamFunction<Boolean, Unit>)

    fun passRequiredField(): Boolean
    fun passRequiredField(type: String): Boolean
    fun getCurStepPosition() : Int
}
