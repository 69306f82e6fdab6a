package unnamed

import java.io.Serializable

public class XorShiftRandom(
    private var state0: Int,
    private var state1: Int,
    private var state2: Int,
    private var state3: Int,
    private var state4: Int,
    private var addend: Int
) : RandomColors(), Serializable {

    /**
     * With state4 set to seed1.inv(), state0 and state4 are never both zero, so any seed pair
     * passes the check.
     */
    public constructor(seed1: Int, seed2: Int) :
            this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

    init {
        // An all-zero xorshift state only ever produces zeros. The addend is not checked because
        // it never feeds back into the state.
        require(state0 or state1 or state2 or state3 or state4 != 0) { "Initial state must have at least one non-zero element." }
        // Discard the first outputs so the seed bits are mixed into the whole state
        repeat(64) { nextInt() }
    }

    override fun nextBits(bitCount: Int): Int =
        takeUpperBits(nextInt(), bitCount)

    override fun nextInt(): Int {
        val t = state0
        val s = state4

        state0 = state1
        state1 = state2
        state2 = state3
        state3 = s

        val res1 = t xor (t ushr 2)
        state4 = s xor (s shl 4) xor (res1 xor (res1 shl 1))
        // The addend is advanced before it is added to the output
        addend += 362437
        // The Int sum wraps on overflow, so the output covers the whole Int range.
        val res2 = state4 + addend
        return res2
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
