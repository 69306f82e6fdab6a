package com.minolio.feature.product.review.data.entity

/**
 * One recommended attribute of a review attribute group (ReviewAttrGrpList.recomAttrList). On
 * modify the server also returns what was written for it: text, photos and video.
 */
data class ReviewRecomAttrList(
    var recomAttrId: String? = null,  //추천속성아이디
    var recomAttrNm: String? = null,  //추천속성명
    var recomAttrDesc: String? = null,  //추천속성설명
    var banrImgUrl: String? = null,  //배너이미지URL
    var selftipUseYn: String? = null,  //셀프팁사용여부
    var placeholderList: ArrayList<String>? = null,  //Placeholder
    var postngCnttAlertList: ArrayList<PostngCnttAlertInfo>? = null,  //작성유도 문구 리스트
    var especRecomWrtCntt: String? = null,  //특별평가 작성내용
    var recomAttrEvalImgList: ArrayList<PostingStepImgItem>? = null,  //특별평가 이미지 목록
    var recomAttrEvalVod: PostingvodItem? = null,  //특별평가 동영상
    var isSelected: Boolean = false  //선택여부 (수정 시 작성했던 속성)
)
