/*
 * Turns brand store data into header UI content. It builds the menu bar model and attaches log
 * data to the menu bar. It also attaches log data to the menu bar's selection unit when one
 * exists. It then pairs the result with the header item list from the item processor. A null input
 * returns null and does no work.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.getBrandStoreMenuBarUiData
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData

class BrandStoreHeaderProcessor3(
    private val logProvider: ReactingLogProvider,
    private val processItem: BrandStoreItemProcessor
) {
    fun procHeader(data: BrandStoreDiData?): Pair<MenuBarUiData, ArrayList<HolderInfo>>? {
        return data?.let {
            // 메뉴바 데이터
            val menuBarUiData = getBrandStoreMenuBarUiData(data)

            // 메뉴바 로그 정보 연결
            menuBarUiData.logData = logProvider.makeDefaultReactBuilder(
                tareaCd = "00042_000000090",
                dtlInfo = ReactingLogData.DtlInfo("text")
            )?.get()

            // 셀렉션 유닛 로그 정보 연결
            menuBarUiData.selectionUiData?.apply {
                // Runs only when the menu bar has selection data. A null builder leaves logData
                // null through the safe call.
                logData = logProvider.makeDefaultReactBuilder(
                    tareaCd = "00013_000000002",
                    dtlInfo = ReactingLogData.DtlInfo("text")
                )?.get()
            }
            // 헤더 아이템 데이터 셋팅
            val itemList = processItem.procHeaderItem(data)

            menuBarUiData to itemList
        }
    }
}
