package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Instant를 직렬화하기 위한 클래스.
 *
 * (Serialization Proxy Pattern 참조)
 *
 * @property epochSeconds           1970년 1월 1일 이후로 경과된 초를 나타냄 (양수면 이후, 음수면 이전)
 * @property nanosecondsOfSecond    나노초 단위의 시간을 나타냄 (0 ~ 999,999,999)
 */
class SerializedInstant(var epochSeconds: Long, var nanosecondsOfSecond: Int) : Externalizable {

    /**
     * Externalizable needs a public no-arg constructor; readExternal fills in the real values
     * afterwards.
     */
    constructor() : this(0L, 0)

    /**
     * Java serialization calls this after readExternal and hands back the Instant instead of this
     * proxy.
     */
    @OptIn(ExperimentalTime::class)
    private fun readResolve(): Any {
        return Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Must read in the same order writeExternal writes: the Long, then the Int.
        this.epochSeconds = input.readLong()
        this.nanosecondsOfSecond = input.readInt()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(this.epochSeconds)
        output.writeInt(this.nanosecondsOfSecond)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
