/*
 * Item listener whose state is a ProductFilterState, plus a full-case-test flag.
 */
package unnamed

interface FullCaseTestState : ItemListener{
    override val state: ProductFilterState
    val isFullCaseTest: Boolean
}
