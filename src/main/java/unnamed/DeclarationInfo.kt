/*
 * Narrows ClassDescriptorView to a declaration contained in a ModuleDescriptor with a MappingInput
 * member scope; the listed members are re-declared without bodies, so implementers must supply
 * each one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface DeclarationInfo : ClassDescriptorView {

    override val fqName: FqName
    override val original: ClassDescriptor
    override val name: Name
    override val source: SourceElement
    override val annotations: Annotations
    override val containingDeclaration: ModuleDescriptor
    override val memberScope: MappingInput
    override fun accept(
        visitor: DeclarationDescriptorVisitor<kotlin.Any?, kotlin.Any?>?,
        data: kotlin.Any?
    ): kotlin.Any?
}
