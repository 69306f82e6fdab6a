/*
 * Describes a class member through its visibility, static, final and abstract flags, annotations,
 * name, owning class and Javadoc deprecation, with lookup of a single annotation by fully
 * qualified name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public interface MemberDescriptor : AnnotatedDescriptor2, DeclarationDescriptor, NamedItem {
   public override val visibility: Visibility3

   public override val isStatic: Boolean

   public override val isFinal: Boolean

   public override val isAbstract: Boolean

   public override val annotations: Collection<AnnotationDescriptor>

   public override val name: Name

   /**
    * This is the only property declared here instead of overriding a supertype member.
    */
   public val containingClass: ClassInternalDescriptor

   public override val isDeprecatedInJavaDoc: Boolean

   public override fun findAnnotation(fqName: FqName): AnnotationInfo?
}
