package unnamed

/**
 * The department "together" banner with its product row, under the name its holder and mapper use.
 */
typealias DeptTogetherItemUiData = TDeptTogetherItemUiData
