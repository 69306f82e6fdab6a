package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * 서술자의 요소들 중 이미 처리된 요소를 마킹하고, 마킹되지 않은 다음 요소의 인덱스를 찾는다.
 * 처음 64개 요소는 bits에, 나머지 요소는 bitArray에 마킹한다.
 */
internal class ElementMarker(
    descriptor: SerialDescriptor,
    private val readIfAbsent: BinaryFunction<SerialDescriptor, Int, Boolean>,
) {
    private val descriptor: SerialDescriptor = descriptor
    private var bits: Long
    private val bitArray: LongArray

    init {
        val count = descriptor.elementsCount
        bits = if (count > 64) {
            bitArray = createBitArray(count)
            0L
        } else {
            bitArray = EMPTY_ARRAY
            // Bits at and above count start marked, so they are never returned. For example, count
            // 3 gives ...11111000. With count 64, -1L shl 64 would shift by 0 and mark everything,
            // so 0L is used.
            if (count == 64) 0L else -1L shl count
        }
    }

    /**
     * 해당 인덱스의 비트를 마킹한다.
     */
    fun mark(index: Int) {
        if (index < 64) bits = bits or (1L shl index)
        else markInArray(index)
    }

    /**
     * 마킹되지 않은 다음 비트의 인덱스를 반환한다.
     */
    fun nextUnmarkedIndex(): Int {
        val bits = this.bits
        val elementsCount = descriptor.elementsCount
        var next = bits.inv().countTrailingZeroBits() // 마킹되지 않은 첫번째 인덱스

        // When all 64 bits are set, inv() is 0 and countTrailingZeroBits() returns 64, which ends
        // the loop.
        while (next != 64) {
            // The bit is marked before readIfAbsent runs, so a skipped index is never offered
            // again.
            this.bits = this.bits or (1L shl next) // next 비트 마킹

            val value = readIfAbsent(descriptor, next)
            if (value) return next // 읽어야 하는 next 비트

            next = this.bits.inv().countTrailingZeroBits()
        }

        return if (elementsCount <= 64) -1 else nextUnmarkedIndexInArray()
    }

    /**
     * 비트 배열의 마커 해당 위치에 마킹한다.
     */
    private fun markInArray(index: Int) {
        // Indices 0..63 live in bits, so slot 0 starts at 64. For example, index 70 is slot 0, bit
        // 6.
        bitArray[(index ushr 6) - 1] = bitArray[(index ushr 6) - 1] or (1L shl (index and 63)) // 해당 인덱스의 비트 마킹
    }

    /**
     * 비트 배열의 마커 다음 마킹해야 할 위치를 반환한다.
     */
    private fun nextUnmarkedIndexInArray(): Int {
        for (slot in bitArray.indices) {
            // 처음 64개 요소는 bits가 담당하므로 배열의 첫 칸은 64번째 요소부터 시작
            val base = (slot + 1) * Long.SIZE_BITS
            var bs = bitArray[slot]

            while (bs != -1L) {
                val next = (bs.inv().countTrailingZeroBits())
                bs = bs or (1L shl next)

                if (readIfAbsent(descriptor, base + next)) { // 읽어야 하는 위치인 경우
                    bitArray[slot] = bs // 필드가 마킹되었을 수 있으므로 마지막에 해당 위치값 변경
                    return base + next
                }
            }

            // Skipped positions stay marked even when no index in this slot is returned.
            bitArray[slot] = bs // 필드가 마킹되었을 수 있으므로 마지막에 해당 위치값 변경
        }

        return -1
    }

    /**
     * 서술자의 매개변수 개수에 따른 Long형 비트 배열 크기를 할당한다.
     * @param elementsCount 매개변수 개수
     * @return 비트 배열
     */
    private fun createBitArray(elementsCount: Int): LongArray {
        // For example, 65 and 128 elements need 1 slot, and 129 need 2.
        val bitArr = LongArray((elementsCount - 1) ushr 6)

        if (elementsCount and 63 != 0) {
            // The shift uses count mod 64. For example, 70 marks bit 6 and up, which is index 70
            // onward.
            bitArr[bitArr.lastIndex] = (-1L shl elementsCount) // 64의 배수가 아닐 경우 남은 비트 채우기
        }

        return bitArr
    }

    companion object {
        val EMPTY_ARRAY: LongArray = LongArray(0)
    }
}
