/*
 * Exposes the format's _schemaCache through a public read-only schemaCache property.
 */
package unnamed

val JsonFormat.schemaCache: DescriptorCache
    get() = this._schemaCache
