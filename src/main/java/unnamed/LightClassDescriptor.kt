/*
 * Describes one class as a read-only model: its name, visibility and modifiers, kind flags,
 * constructors, methods, fields, record components, supertypes, permitted types, annotations, type
 * parameters and nesting. It merges the type-parameter, declaration and annotated views it
 * extends.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface LightClassDescriptor : TypeParametersHolder, DeclarationDescriptor, AnnotatedDescriptor {
    /** The fully qualified name of this class, or null if it has none. */
    val fqName: FqName?
    val constructors: Collection<ConstructorDescriptor>
    val methods: Collection<JavaMethod>
    val fields: Collection<JavaField>
    val recordComponents: Collection<FunctionDescriptor>
    val permittedTypes: ItemIterable<ClassifierType>
    override val name: Name
    override val visibility: Visibility3
    override val isAbstract: Boolean
    override val isStatic: Boolean
    override val isFinal: Boolean
    override val isDeprecatedInJavaDoc: Boolean
    /**
     * Interface, annotation type, enum, record and sealed are separate flags, and nothing here
     * ties them together.
     */
    val isInterface: Boolean
    val isAnnotationType: Boolean
    val isEnum: Boolean
    val isRecord: Boolean
    val isSealed: Boolean
    val supertypes: Collection<ClassifierType>
    /**
     * Only names are given for inner classes, while outerClass gives a full descriptor.
     */
    val innerClassNames: Collection<Name>
    fun hasDefaultConstructor(): Boolean
    override val annotations: Collection<AnnotationInfo>
    /**
     * Returns null when no annotation with the given name is present.
     */
    override fun findAnnotation(fqName: FqName): AnnotationInfo?
    val outerClass: LightClassDescriptor?
    override val typeParameters: List<JavaTypeParameter>
    val lightClassOriginKind: LightClassOriginKind?
}
