/*
 * Wraps a receiver so it can be passed where a suspend (sections, hasMore) callback, such as a
 * continuation's onResult, is expected, forwarding each call to suspendConversion4.
 */
package unnamed

internal class SuspendConversionRef(
    private val receiver: Any?
) : suspend (ArrayList<SectionInfo>, Boolean) -> Unit {
    override suspend operator fun invoke(
        sectionList: ArrayList<SectionInfo>,
        hasMore: Boolean
    ) {
        TemplateApiWorker.suspendConversion4(
            receiver as (ArrayList<SectionInfo>, Boolean) -> Unit,
            sectionList,
            hasMore
        )
    }
}
