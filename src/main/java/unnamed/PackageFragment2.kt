/*
 * Extends PackageFragmentBase and re-declares all of its declaration members abstractly, from
 * visitor acceptance and annotations to the fully qualified name, member scope and source.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface PackageFragment2 : PackageFragmentBase {
    override fun <R, D> accept(visitor: DeclarationVisitor<R, D>, data: D): R

    override fun getAnnotations(): AnnotationSet

    override fun getContainingDeclaration(): ModuleDescriptor

    override fun getFqName(): FqName

    override fun getMemberScope(): DeclarationScope

    override fun getName(): DeclarationName

    override fun getOriginal(): Declaration

    override fun getSource(): SourceInfo
}
