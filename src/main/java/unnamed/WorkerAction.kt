package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

/**
 * What an API worker tells its screen besides the data itself.
 */
sealed class WorkerAction {

    /** 화면 로그 데이터 갱신 */
    class Log(val data: ClientModuleReactDiData) : WorkerAction()

    /** 실시간 검색어: 선택된 순위 위치로 이동 */
    class Position(val position: Int) : WorkerAction()

    /** 실시간 검색어: 선택된 순위 (1부터) */
    class Rank(val rank: Int) : WorkerAction()
}
