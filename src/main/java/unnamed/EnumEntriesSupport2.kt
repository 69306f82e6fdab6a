/*
 * Singleton EnumEntriesSupport that always reports enum entries as synthesizable.
 */
package unnamed

object EnumEntriesSupport2 : EnumEntriesSupport {

    override fun canSynthesizeEnumEntries(): Boolean = true
}
