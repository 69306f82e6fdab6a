package unnamed

/**
 * Implementers must handle changes; the default for a repeat is a no-op.
 */
interface DataListener<DATA> {
    /**
     * 데이터가 바뀌어서 새롭게 표현될 때
     */
    fun onDataChanged(data: DATA, position: Int)

    /**
     * 데이터가 바뀌지 않은 상황에서 다시 표현될 때
     */
    fun onDataDuplicated(data: DATA, position: Int) {}
}
