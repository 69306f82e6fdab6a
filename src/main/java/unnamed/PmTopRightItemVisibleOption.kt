/*
 * Carries two mutable, nullable flags for top-right item visibility options.
 */
package unnamed

data class PmTopRightItemVisibleOption(
    var rankingVisibleOnly: Boolean?,

    var adIconVisibleOnly: Boolean?
)
