package unnamed

/**
 * 선물포장 이미지 UI데이터
 * */
data class GiftImageUiData(
    val imageUrl: String
){
  /**
   * Declared outside the constructor, so it is mutable and left out of equals, hashCode and copy.
   */
  var replaceText: String = "선물포장이미지"
}
