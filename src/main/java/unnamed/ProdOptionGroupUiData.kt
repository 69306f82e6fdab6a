/*
 * Immutable value holder for an option group's groupName, choiceType and expsrType strings.
 */
package unnamed

data class ProdOptionGroupUiData(
        val groupName: String,
        val choiceType: String,
        val expsrType: String
)
