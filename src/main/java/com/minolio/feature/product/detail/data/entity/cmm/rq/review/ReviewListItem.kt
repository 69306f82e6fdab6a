package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class ReviewListItem(
    val postngId: String?, //포스트ID
    val mbrLoginId: String?, //회원로그인ID
    val strRegDts: String?, //시작등록일시
    val postngCntt: String?, //포스트내용, // 리뷰 내용
    val recomEvalAvg: String?, //추천평가평균
    val imgUrl1: String?,    //이미지1
    val imgUrl2: String?,    //이미지2
    val imgUrl3: String?,    //이미지3
    val vodThumbUrl: String?, //vodThumb URL
    val vodUrl: String?,    //VOD URL
    private val premYn: String?, //예) "N" 프리미엄 여부
    val itemNm: String?,  //상품명
    val uitemNmList: ArrayList<String>?, // 설치비 , ....
    val recomAttrGrpList: ArrayList<ReviewRecomAttrGrp>?,
    val postngClsCdNm: String?, //포스트구분코드명  //퀵리뷰 or 텍스트 ,...
    val postngClsCd: String?, // QUICK BASIC ...
    val arrImgUrl: ArrayList<String>?, //배열 이미지 URL
    val itemViewUrl: String?, //상품VIEW URL
    val reviewReportUrl: String?, //리뷰신고 URL
    val especAttrGrpList: ArrayList<SpecialAttrGrp>?,
    val salestrNm: String?, // 판매점명
    val selftipTitleNm: String?, // 셀프 팁 타이틀
    val nlpEntyList: ArrayList<NlpEntityItem>?,
    val custFitInfoList: CustomFitInfo?,
    val postngLibu: ArrayList<PostingDiData>?
) {
    /**
     * Only a "Y" flag, in either case, counts as premium; null, "N" or any other value gives
     * false. premYn is private, so callers read the flag only through this check.
     */
    fun isPremium(): Boolean {
        return "Y".equals(premYn, true)
    }
}
