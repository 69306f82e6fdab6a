/*
 * Bundles a class proto with its string table, metadata version and source element.
 */
package unnamed

internal data class ClassData(
    val nameResolver: StringTable,
    val classProto: ClassProto,
    val metadataVersion: MetadataVersion,
    val sourceElement: SourceElement
)
