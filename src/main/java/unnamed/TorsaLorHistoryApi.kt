package unnamed

interface TorsaLorHistoryApi : TaskRemover {

    /** AI 플로팅 히스토리 조회 */
    suspend fun reqTorsaLorHistory()

    /**
     * Redeclared without a body, so every implementation must provide removeTask.
     */
    override fun removeTask()

}
