package unnamed

import android.os.Bundle
import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import unnamed.AdminMenuPrefs as TogglePrefManager

const val KEY_TEST_CASE_DATA = "KEY_TEST_CASE_DATA"

/**
 * 테스트 빌드에서만 번들의 테스트 케이스 데이터를 꺼내며, 일회 사용 후 바로 삭제한다
 */
fun getTestCaseData(bundle: Bundle?): TestCaseUiData? {
    if (validBuildTypeForTest().not() || bundle == null) return null

    // A missing key returns null and leaves the bundle as it was.
    val data = bundle.get(KEY_TEST_CASE_DATA) ?: return null

    bundle.remove(KEY_TEST_CASE_DATA) // 일회용으로 데이터 전달을 위함 때문에 사용 후 후로는 삭제를 한다

    // A value of another type is still removed, and null is returned.
    return data as? TestCaseUiData
}

suspend fun replaceData(
    response: GetCommonData<*>,
    config: GetProdTestCaseConfig.ReplaceDataConfig,
    cdnDirPath: String = "",
    localDirPath: String = "",
    useLocalData: Boolean = false
) {
    // The toggle is true only while the inner replaceData runs.
    TogglePrefManager.saveToggleStateAndNotifyPrefChanged("ReplaceTestData", true)
    replaceData(
        response,
        cdnDirPath + config.path,
        localDirPath + config.path,
        useLocalData
    )
    TogglePrefManager.saveToggleStateAndNotifyPrefChanged("ReplaceTestData", false)
}
