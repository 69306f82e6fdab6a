/*
 * Applies partial updates to an object graph by reflection. Each map key is a dot path of field
 * names walked from the root object, and its value is converted through Gson into the last field's
 * generic type and written in place.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Field

/**
 * 데이터 변경 요청시 해당 데이터의 값을 변경합니다.
 * ex ) key : target value : 변경값
 *      data.binList.binOptItemoptList.bestChtgNm : new name
 */
fun replaceData(originalParentObj: Any?, replaceObj: Any?) {
    if (originalParentObj == null) return
    if (replaceObj !is LinkedTreeMap<*, *>) return
    try {
        // A non-String key returns from replaceData itself, so later entries are skipped. A
        // missing field or failed conversion jumps to the catch, and entries already applied stay
        // applied.
        replaceObj.entries.forEach { e ->
            val lstObjName = e.key as? String ?: return
            val propertiesList = lstObjName.split(".")
            var originalCls: Class<*>? = originalParentObj.javaClass
            var originalChildObj: Any? = originalParentObj
            var chlFiled: Field? = null

            // Segments named data are dropped, so data.binList.bestChtgNm walks into binList and
            // then sets bestChtgNm on that value.
            val propertyNames = propertiesList.filter { it != "data" }
            propertyNames.forEachIndexed { index, s ->
                chlFiled = originalCls?.getDeclaredField(s)
                chlFiled?.isAccessible = true

                if (index != propertyNames.size - 1) {
                    originalCls = chlFiled?.type
                    originalChildObj = chlFiled?.get(originalChildObj)
                }
            }

            chlFiled?.apply {
                set(
                    originalChildObj,
                    Gson().fromJson(
                        Gson().toJson(e.value),
                        genericType
                    )
                )
            }
        }
    } catch (e: Exception) {
        LogUtil.errorDefault("replace error: ${e.message}")
    }
}
