/*
 * Converts a custom-setting entity into UI data. It returns null unless the nested data exists and
 * both the title and the link URL are non-empty.
 */
package unnamed

import com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting.CustomSettingDiData

fun getCustomSettingUiData(
    customSettingDiData: CustomSettingDiData?
): CustomSettingUiData? {
    var result: CustomSettingUiData? = null
    customSettingDiData?.run {
        data?.run {
            if (!title.isNullOrEmpty() && !linkUrl.isNullOrEmpty()) {
                result = CustomSettingUiData(
                    title,
                    linkUrl,
                )
            }
        }
    }
    return result
}
