/*
 * Asks whether enum entries can be synthesized; the fallback object answers null.
 */
package unnamed

interface EnumEntriesSupport {
    fun canSynthesizeEnumEntries(): Boolean?

    object NoEnumEntriesSupport : EnumEntriesSupport {
        override fun canSynthesizeEnumEntries(): Boolean? = null
    }
}
