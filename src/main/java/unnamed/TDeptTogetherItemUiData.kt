/*
 * Groups an image, inner items and the banner fields TogetherItemInfo requires.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TDeptTogetherItemUiData(
  val imgData: ImageUiData,
  val itemList: ArrayList<TogetherItemInnerUiData>,
  override val isAdvert: Boolean,
  override val banrItemLnkdUrl: String,
  override val banrItemMainTitleNm1: String,
  override val banrItemMainTitleNm2: String,
  override val banrItemSubTitleNm1: String,
  override val banrItemSubTitleNm2: String,
  override val textColrCdVal: Int,
  override val banrRplcTextNm: String
) : TogetherItemInfo {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it; set it after
   * creation.
   */
  var logData: ReactingLogData? = null
}
