/*
 * Declares a lookup interface that answers, for a class descriptor, its supertypes, constructors,
 * functions under a given name and the names of its functions. It also supplies a stateless
 * singleton that returns an empty list for every query.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/** Accessor interface to the class descriptor. */
interface ClassDescriptorProvider {
  fun getSupertypes(classDescriptor: ClassDescriptor): Collection<AbstractSimpleType>

  fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor>

  fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

  fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name>

  /** Empty class descriptor provider with no information about functions, constructors and supertypes */
  object EmptyClassDescriptorProvider : ClassDescriptorProvider {
    // Every method here ignores its arguments, so callers get an empty collection rather than null
    // when nothing is known.
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> =
      listOf()

    override fun getFunctions(
      name: Name,
      classDescriptor: ClassDescriptor
    ): Collection<FunctionDescriptor> = listOf()

    override fun getFunctionsNames(classDescriptor: ClassDescriptor): Collection<Name> = listOf()

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<AbstractSimpleType> = listOf()
  }
}
