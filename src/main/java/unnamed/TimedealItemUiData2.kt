/*
 * Wraps a list of timedeal item UI data. Equality and hash depend only on the list contents, so
 * wrappers with equal element lists compare equal. The string form is labelled
 * TPMTimedealItemUiData.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

/**
 * TPM 타임딜 상품 리스트 UI Data
 */
@StabilityInferred(parameters = 0)
data class TimedealItemUiData2(val uiDataList: ArrayList<TimedealItemUiData>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedealItemUiData2) return false

        if (uiDataList != other.uiDataList) return false

        return true
    }

    override fun hashCode(): Int {
        return uiDataList.hashCode()
    }

    override fun toString(): String {
        return "TPMTimedealItemUiData(uiDataList=$uiDataList)"
    }
}
