/*
 * Turns image-association items into a map of MapperDataWrapper keyed by dataSeq, so items that
 * share a dataSeq land in one wrapper's mapperData list. Each item goes through toUiData, and
 * items that yield null or throw are dropped. The first wrapper made for a key takes the logData
 * with its comm_type and comm_id.
 */
package unnamed

import android.graphics.Color
import androidx.collection.ArrayMap
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgAssoItem
import unnamed.BannerGravityMapper as AlignGravity

class ImgAssoMapper {
    companion object {
        @JvmStatic
        fun getMapperUiDataMap(
            itemId: String?,
            logData: ReactingLogData?,
            mapperData: List<CmmImgAssoItem>?
        ): ArrayMap<String, MapperDataWrapper>? {

            // A null list gives null, while an empty list gives an empty map.
            val map = mapperData ?: return null
            val mapper = ArrayMap<String, MapperDataWrapper>()
            for (m in map) {
                // An exception here drops only the current item, and the loop goes on with the
                // rest.
                try {
                    val mapperUiData = toUiData(m)
                    if (mapperUiData != null) {
                        // Items without a dataSeq are all grouped under the empty-string key.
                        val dataSeq = m.dataSeq.orEmpty()
                        var dataWrapper =
                            if (mapper.containsKey(dataSeq)) {
                                mapper[dataSeq]
                            } else {
                                null
                            }
                        // Only the first item of a dataSeq builds a wrapper, and later items with
                        // that key add to the existing one.
                        if (dataWrapper == null) {
                            dataWrapper = MapperDataWrapper().setLogData(
                                logData,
                                logData?.comm_type,
                                logData?.comm_id
                            )
                        }

                        dataWrapper?.let {
                            it.mapperData.add(mapperUiData)
                        }
                        mapper.put(dataSeq, dataWrapper)
                    }
                } catch (e: Exception) {
                }
            }
            return mapper
        }

        private fun toUiData(
            data: CmmImgAssoItem?
        ): MapperUiData? {
            data ?: return null
            // An item without itemNm is skipped, so the orEmpty below only guards the type.
            data.itemNm ?: return null
            return try {
                // For example, "15" becomes "15%", while "0" or an invalid value gives an empty
                // label.
                val dcRate = if (StringUtils.isValid(data.dcRate) && data.dcRate != "0")
                    "${data.dcRate}%"
                else
                    ""

                MapperUiData(
                    data.itemNm.orEmpty(),
                    data.xcorVal?.toFloatOrNull() ?: 0f,
                    data.ycorVal?.toFloatOrNull() ?: 0f,
                    AlignGravity.getGravity(data.spbuTagDireNm),
                    getMediumString(dcRate),
                    getMediumString(StringUtils.toCommaFormat(data.bestAmt)),
                    data.url,
                    data.itemId,
                    Color.parseColor("#ff5b59")
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
