/*
 * Chains types backward; the first node has a null previous.
 */
package unnamed

class TypeNode(val type: AbstractSimpleType, val previous: TypeNode?)
