/*
 * Holds the settings for a title bar: title, logo by URL or resource id, alignment, colours, link
 * and right-side buttons keyed by name, plus whether the left button shows as a back button.
 * Builder setters return the builder so calls chain, and build() passes tintColor into the
 * textColor slot. Both right-button setters rewrite isBackBtn, so the one called last decides it.
 */
package unnamed

data class GlobalTitleBarUiData(
    val rightBtnMap : LinkedHashMap<String, RightBtnUiData?>,
    var title : String?,
    val logoImgUrl : String?,
    val logoImgResId : Int?,
    var align : String?,
    var bgColor : Int?,
    var textColor : Int?,
    var linkUrl : String?,
    var isBackBtn: Boolean
) {
    class Builder() {
        private var rightBtnMap          : LinkedHashMap<String, RightBtnUiData?> = linkedMapOf()
        private var title                : String? = null
        private var logoImgUrl           : String? = null
        private var logoImgResId         : Int? = null
        /**
         * Starts as center, and setAlign can only replace it with center or left.
         */
        private var align                : String = "center"
        private var bgColor              : Int? = null
        private var tintColor            : Int? = null
        private var linkUrl              : String? = null
        private var isBackBtn            : Boolean = true

        fun build() = GlobalTitleBarUiData(rightBtnMap, title, logoImgUrl, logoImgResId, align, bgColor, tintColor, linkUrl, isBackBtn)
        fun setAlign(align: String) = apply {
            // Any other value, including a different letter case, is ignored and the previous
            // alignment is kept.
            if(align == "center" || align == "left") {
                this.align = align
            }
        }
        fun setBgColor(bgColor: Int) = apply { this.bgColor = bgColor }
        fun setLinkUrl(linkUrl: String?) = apply { this.linkUrl = linkUrl }
        fun setLogoImgResId(logoImgResId: Int?) = apply { this.logoImgResId = logoImgResId }
        fun setLogoImgUrl(logoImgUrl: String?) = apply { this.logoImgUrl = logoImgUrl }
        fun setRightBtnList(rightBtnList: ArrayList<String>?, screenNm: String?, vararg datas: Any?) = apply {
            // isBackBtn takes the helper's return value, and entries go into the builder's
            // existing map, not a fresh one.
            isBackBtn = RightBtnMapHelper.setRightBtnListToMap(rightBtnMap, rightBtnList?.filterNotNull() as java.util.ArrayList<String>?, screenNm, *datas)
            RightBtnMapHelper.sortRightBtnMap(rightBtnMap)
        }
        fun setRightBtnMap(rightBtnMap: Map<String, RightBtnUiData?>) = apply {
            // Copying keeps later changes to the caller's map out of the builder.
            this.rightBtnMap = LinkedHashMap(rightBtnMap)
            RightBtnMapHelper.sortRightBtnMap(this.rightBtnMap)

            // RightBtnMap에 BACK이 들어오면 백버튼으로 표시, RightBtnMap에서는 BACK 삭제 처리
            if(this.rightBtnMap.containsKey("BACK")) {

                this.rightBtnMap.remove("BACK") // RightBtnMap에서 BACK 삭제

                this.isBackBtn = true // X버튼이 아닌 백버튼 아이콘으로 대체함.
            } else {
                // For example, keys SEARCH and X give false, while SEARCH alone gives true.
                this.isBackBtn = !rightBtnMap.containsKey("X")
            }
        }
        fun setTintColor(tintColor: Int?) = apply { this.tintColor = tintColor }
        fun setTitle(title: String?) = apply { this.title = title }
    }

    data class RightBtnUiData (
        var data: Any?,
        var screenNm: String?
    )
}
