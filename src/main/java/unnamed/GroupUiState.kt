/*
 * Mutable pair of a group's ColorState and its expanded flag.
 */
package unnamed

data class GroupUiState(var state: ColorState, var expand: Boolean)
