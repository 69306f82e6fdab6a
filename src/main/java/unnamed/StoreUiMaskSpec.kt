package unnamed

import android.util.SparseIntArray
import androidx.annotation.IdRes
import com.environs.SsgApplication

data class StoreUiMaskSpec(@IdRes val ids: List<Int>) {
    var mask: Int = 0
    /**
     * Maps each ID to its list position. If an ID is listed twice, the later position wins, so the
     * earlier slot is never seen.
     */
    private val indexMap = SparseIntArray(ids.size).apply { ids.forEachIndexed { i, id -> put(id, i) } }

    /**
     * Builds a bitmask from the [SlotBinder] states and merges it into [mask].
     */
    fun updateMask(block: SlotBinder.() -> Unit) {
        // Merging only ORs bits in, so a slot that was once set stays set.
        mergeMask(buildMask(block))
    }

    /**
     * Builds a bitmask by mapping [SlotBinder] states.
     * Returns the packed flags if every slot was bound; otherwise falls back to a mask with all slots set.
     *
     * @return The final compiled bitmask Int.
     */
    fun buildMask(block: SlotBinder.() -> Unit): Int {
        val flags = BooleanArray(ids.size)
        // Any slot left unbound, or bound twice, makes the result the full mask.
        val seen = BooleanArray(ids.size).also { SlotBinder(indexMap, flags, it).block() }
        val count = seen.count { !it }
        return guardIf(seen.all { it }, "[StoreUiMaskSpec] missing slots: $count requires ${ids.size} slots",
            { flags.packFlags() }, { fullMask() })
    }

    /**
     * Appends the given bitmask to the internal state.
     */
    fun mergeMask(newMask: Int): Unit { mask = mask or newMask }

    /**
     * Parsed as ((mask shr i) and 1) == 1.
     */
    fun isBitSet(i: Int): Boolean = mask shr i and 1 == 1

    /**
     * Iterates through the structural indices of this spec, executing [block] ONLY for valid (set) slots.
     * Action: Bypasses unused/false slots and passes their confirmed [Int] (ID) to the block.
     */
    fun runValidIndices(block: (id: Int) -> Unit) {
        val indexMap = this.indexMap
        // SparseIntArray iterates in ascending ID order, not list order.
        for (i in 0 until indexMap.size()) {
            val id = indexMap.keyAt(i)
            if (isBitSet(indexMap.valueAt(i))) block(id)
        }
    }

    // The message is not used; only the branch matching the condition runs.
    private fun <T> guardIf(condition: Boolean, message: String, onSuccess: () -> T, onRelease: () -> T): T =
        if (condition) onSuccess() else onRelease()

    private fun BooleanArray.packFlags(): Int {
        var result = 0
        forEachIndexed { i, value ->
            if (value) {
                // Slot i maps to bit i, so [true, false, true] gives 5. Only 32 slots fit, because
                // shl uses the low five bits of i.
                result = result or (1 shl i)
            }
        }
        return result
    }

    /**
     * All low ids.size bits are set, e.g. 3 ids give 7.
     */
    private fun fullMask(): Int = BooleanArray(ids.size).apply { fill(true) }.packFlags()

    private fun resourceName(@IdRes id: Int): String {
        return try {
            SsgApplication.sActivityContext.resources.getResourceEntryName(id)
        } catch (e: Exception) {
            "0x${id.toString(16)}"
        }
    }

    companion object {}

    inner class SlotBinder(val indices: SparseIntArray, val flags: BooleanArray, val seen: BooleanArray) {
        fun slot(@IdRes id: Int, valid: Boolean) {
            val index = indices.get(id, -1)
            // The message is built on every call, so a resource lookup runs even on success.
            guardIf(index >= 0, "[StoreUiMaskSpec] undefined ID: ${resourceName(id)}", { flags[index] = valid }, { })
            // An unknown ID must stop here, because -1 would be an invalid index into seen.
            if (index < 0) return
            guardIf(!seen[index], "[StoreUiMaskSpec] redundant ID: ${resourceName(id)}", { seen[index] = true }, { seen[index] = false })
        }
    }
}
