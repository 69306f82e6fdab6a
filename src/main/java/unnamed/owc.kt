/*
 * Extends j33, returning oyb as containing declaration, plus jn6 and ifb getters.
 */
package unnamed

interface owc : j33 {
    override fun getContainingDeclaration(): oyb
    fun getFqName(): jn6
    fun getMemberScope(): ifb
}
