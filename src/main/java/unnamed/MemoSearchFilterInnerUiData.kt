package unnamed

/**
 * 메모 검색 내부 사용 Filter 데이터
 */
data class MemoSearchFilterInnerUiData(
    /** Filter Key */
    val key: String?,
    /** display Name */
    val name: String?,
    val value: String?,
    /** 이미지 - on  */
    val onImgFileImgUrl: String?,
    /** 이미지 - off  */
    val offImgFileImgUrl: String?,
    /** ON일때 이미지높이값 */
    val onImgHeight: String?,
    /** ON일때 이미지넓이값 */
    val onImgWidth: String?,
    /** off일때 이미지높이값 */
    val offImgHeight: String?,
    /** off일때 이미지넓이값 */
    val offImgWidth: String?,
    /** 선택 여부 on/off */
    var isOn: Boolean,
    override val prefetchImageUrls: Array<String?> = arrayOf(onImgFileImgUrl, offImgFileImgUrl)
) : PrefetchImageSource
