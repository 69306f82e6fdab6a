/*
 * Describes a package as a reflection descriptor: a package named by fqName inside module, with a
 * member scope, the fragments that make it up, and the standard DeclarationDescriptor members
 * (annotations, original, container, name, visitor entry). isEmpty reports whether the package has
 * any content.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public interface PackageView : DeclarationDescriptor {
  public val module: ModuleDescriptor

  public val memberScope: MappingInput

  public val fqName: FqName

  public val fragments: List<ClassDescriptorView>

  public override val annotations: Annotations

  public override val original: DeclarationDescriptor

  public override val containingDeclaration: DeclarationDescriptor?

  public override val name: Name

  public fun isEmpty(): kotlin.Boolean

  public override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D?>, `data`: D?): R
}
