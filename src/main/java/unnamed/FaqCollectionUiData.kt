package unnamed

// 화면 표시를 위해 사용하는 Data
data class FaqCollectionUiData(
    val title:String?,
    val viewAllUrl:String?,
    val faqList:ArrayList<FaqCollectionItemUiData>
)
