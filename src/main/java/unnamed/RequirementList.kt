/*
 * Wraps a list of requirements. create returns the shared EMPTY instance when the table reports
 * zero requirements, and otherwise wraps the table's list.
 */
package unnamed

class RequirementList(val requirements: List<Requirement>) {
    companion object {
        val EMPTY = RequirementList(emptyList())
        fun create(table: RequirementTable): RequirementList {
            // The branch is chosen by requirementCount, not by the list itself, so a count of 0
            // gives EMPTY whatever the list holds.
            return when (table.requirementCount) {
                0 -> {
                    RequirementList.EMPTY
                }
                else -> {
                    RequirementList(table.requirementList)
                }
            }
        }
    }
}
