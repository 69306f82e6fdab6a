/*
 * Declares an internal abstract base type that implements TypeParameterOwner and adds no members
 * of its own.
 */
package unnamed

internal abstract class AbstractDataSource : TypeParameterOwner
