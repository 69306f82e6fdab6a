/*
 * Declares callbacks that push review custom-info changes: two typed overloads, two generic
 * updates keyed by a type string, and a profile update that accepts null.
 */
package unnamed

interface CustomInfoUpdater {
    fun updateCustomInfo(data: ReviewCustomInfoInputUiData)
    fun updateCustomInfo(data: ReviewCustomInfoDetailInputUiData)
    fun update(type: String, recomAttrGrpCd: String, recomAttrGrpId: String?, obj: Any?)
    fun update(type: String, data: Any)
    fun updateCustomInfoByProfile(profile: ReviewCustomInfoProfileUiData?)
}
