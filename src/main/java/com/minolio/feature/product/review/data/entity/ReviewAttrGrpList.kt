package com.minolio.feature.product.review.data.entity

data class ReviewAttrGrpList (
    var recomAttrGrpId : String?=null,   //속성그룹아이디
    var recomAttrGrpNm : String?=null,  //속성그룹명
    var recomAttrList: ArrayList<ReviewRecomAttrList> = arrayListOf(), //추천속성목록
    var mndtyYn : String?=null,  //필수여부
    var maxChoiPsblCnt : String?=null,  //최대선택가능수
    var iptAttrYn : String?=null,  //입력 속성 여부
    var iptAttrUnitNm : String?=null,  //입력 속성 단위 명
    var iptAttrUnitMinVal : String?=null,  //입력 속성 단위 최소 값
    var iptAttrUnitMaxVal : String?=null  //입력 속성 단위 최대 값
){
    /**
     * A no-argument call resolves here rather than to the generated copy, so the attribute list is
     * copied into a new ArrayList instead of being shared with this object.
     */
    fun copy(): ReviewAttrGrpList {
        val copy = ReviewAttrGrpList()
        copy.recomAttrGrpId = this.recomAttrGrpId
        copy.recomAttrGrpNm = this.recomAttrGrpNm
        copy.iptAttrYn = this.iptAttrYn
        copy.mndtyYn = this.mndtyYn
        copy.maxChoiPsblCnt = this.maxChoiPsblCnt
        copy.iptAttrUnitNm = this.iptAttrUnitNm
        copy.iptAttrUnitMinVal = this.iptAttrUnitMinVal
        copy.iptAttrUnitMaxVal = this.iptAttrUnitMaxVal
        // New list, same elements: adding or removing on the copy leaves the original alone, but
        // both point to the same ReviewRecomAttrList objects.
        copy.recomAttrList = ArrayList(this.recomAttrList)
        return copy
    }
}
