package unnamed

import unnamed.InputChipColorSet as ChipColorSet

/**
 * selected 속성에 따른 color set 그룹
 */
data class ChipColorSetGroup(
    var normalSet: ChipColorSet = ChipColorSet(),
    var selectedSet: ChipColorSet = ChipColorSet(),
    var disabledSet: ChipColorSet = ChipColorSet(),
)
