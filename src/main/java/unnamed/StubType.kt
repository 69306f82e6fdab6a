/*
 * A stub type whose member scope is the built-in Any type's. materialize rebuilds it with new
 * nullability, and toString appends "?" when the type is marked nullable.
 */
package unnamed

class StubType(originalTypeVariable: TypeConstructor, isMarkedNullable: Boolean, override val constructor: TypeConstructor2) :
    StubTypeBase(originalTypeVariable, isMarkedNullable), ViewItemMarker
{
    override val memberScope: MemberScope = originalTypeVariable.builtIns.anyType.memberScope
    
    override fun materialize(newNullability: Boolean): StubTypeBase =
        StubType(originalTypeVariable, newNullability, constructor)
    
    override fun toString() = "Stub (BI): $originalTypeVariable" + (if (isMarkedNullable) "?" else "")
}
