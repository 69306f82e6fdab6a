/*
 * Maps a type parameter to a resolved descriptor; the nested empty resolver always answers null.
 */
package unnamed

interface JavaTypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: TypeParameterDescriptor): TypeParameterDescriptor2?

    object EmptyJavaTypeParameterResolver : JavaTypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: TypeParameterDescriptor): TypeParameterDescriptor2? = null
    }
}
