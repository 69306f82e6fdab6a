/*
 * Feeds a proto type table's local names, as a set, and its expanded records into
 * StringRecordTable.
 */
package unnamed

class ProtoStringTable(
    types: ProtoFile.TypeTable,
    strings: Array<String>,
) : StringRecordTable(
    strings,
    if (types.localNameList.isEmpty()) setOf() else types.localNameList.toSet(),
    types.recordList.toExpandedRecordsList(),
) {
    val typeTable: ProtoFile.TypeTable = types
}
