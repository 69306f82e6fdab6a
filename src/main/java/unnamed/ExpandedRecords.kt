/*
 * Expands a compact type-record list so each record appears range times. For example, a record
 * with range 3 gives three copies.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

fun List<ProtoBuf.TypeTable.TypeRecord>.toExpandedRecordsList(): List<ProtoBuf.TypeTable.TypeRecord> {
    val result = ArrayList<ProtoBuf.TypeTable.TypeRecord>()
    result.ensureCapacity(size)
    for (record in this) {
        repeat(record.range) { result.add(record) }
    }
    result.trimToSize()
    return result
}
