/*
 * Implementers expose a w23 classDescriptor and override type as t3a.
 */
package unnamed

interface ClassDescriptorProvider2: xwe {
    val classDescriptor: w23
    override val type: t3a
}
