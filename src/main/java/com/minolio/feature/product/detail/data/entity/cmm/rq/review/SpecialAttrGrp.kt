/*
 * Groups a product attribute's name and written text with its evaluation images, its videos and
 * its NLP entity list.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review

/**
 * Every field defaults to null, so an absent list is null and distinct from an empty one.
 */
data class SpecialAttrGrp (
    val especAttrNm         :String? = null                //상품속성명
          ,val especWrtCntt         :String? = null                //상품내용작성
          ,val especAttrEvalImgList :ArrayList<SpecialPostingStepImgItem>? = null  //상품속성평가이미지리스트
          ,val especAttrVodList     :ArrayList<SpecialPostingStepVodItem>? = null  //상품속성동영상리스트
          ,val nlpEntyList          :ArrayList<NlpEntityItem>? = null
)
