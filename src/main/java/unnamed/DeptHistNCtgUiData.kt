package unnamed

/**
 * The history/category tab block of the department template, under the name its mapper and the
 * template view model use.
 */
typealias DeptHistNCtgUiData = TDeptHistNCtgBestUiData
