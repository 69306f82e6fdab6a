/*
 * Declares a position-indexed item store whose changes can report back through callbacks, with
 * lookups by position or by view type. Single-item changes pass an Int to their callback, while
 * whole-list changes use a Producer instead.
 */
package unnamed

interface ItemSource2<DATA> {
    fun setData(items: ArrayList<DATA>, notifyCallbck: Producer<Unit>? = null)
    fun insertItem(position: Int, item: DATA, notifyCallbck: ParamFunction<Int, Unit>?)
    fun removeItem(position: Int, notifyCallbck: ParamFunction<Int, Unit>?)
    /**
     * The removal range and the insertion point are given in one call, and unlike setData this
     * callback cannot be null.
     */
    fun removeAndInsertItem(
        removeStartPosition: Int,
        removeEndPosition: Int,
        insertPosition: Int,
        items: ArrayList<DATA>,
        notifyCallbck: Producer<Unit>
    )

    fun updateData(viewType: Int, itemOfItem: Any?, notifyCallbck: ParamFunction<Int, Unit>)

    fun getItem(position: Int): DATA?

    fun getItemCount(): Int
    fun getItemViewType(position: Int): Int
    fun getItemSpanCount(position: Int): Int

    fun getItemOfViewType(viewType: Int): DATA?

    /**
     * single 데이터에 대한 검색
     */
    fun getPosition(viewType: Int): Int

    /**
     * 같은 종류의 데이터(viewType 동일한 flag) 를 여러개 가지고 있을 경우 복수 데이터 검색에 사용
     */
    fun getPositions(viewType: Int): ArrayList<Int>
}
