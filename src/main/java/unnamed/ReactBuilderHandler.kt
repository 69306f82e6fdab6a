package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * 부모 로그데이터에서 로그빌더를 생성을 도와주는 클래스.
 * */
class ReactBuilderHandler(
    bridgeCallback: ScreenContext,
    val tareaCd: String?,
    val parentLogData: ReactingLogData?
) : FragmentBoundBridge(bridgeCallback) {
    /**
     * 부모 로그데이터로 빌더를 생성하고, tareaCd가 있으면 부모 로그데이터의 tarea_cd로 지정한다.
     * 부모 로그데이터가 없으면 null.
     * */
    fun getReactBuilder(dtlInfo : ReactingLogData.DtlInfo): ReactingBuilders.ReactBuilder? = parentLogData?.let{ logData ->
        ReactingBuilders.createBuilder(logData, dtlInfo).also {
            // Runs after the builder is created and writes into the parent log data itself; a null
            // tareaCd keeps the existing tarea_cd.
            logData.tarea_cd = tareaCd ?: logData.tarea_cd
        }
    }
}
