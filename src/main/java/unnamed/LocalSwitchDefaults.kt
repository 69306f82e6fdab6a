package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object LocalSwitchDefaults {
    private var cachedColors: SwitchColors? = null

    /**
     *
     * @param checkedThumbColor 'On' 상태에서 스위치 버튼의 색상
     * @param checkedTrackColor 'On' 상태에서 트랙의 색상
     * @param disabledCheckedThumbColor 비활성화 & 'On' 상태에서 스위치 버튼의 색상
     * @param disabledCheckedTrackColor 비활성화 & 'On' 상태에서 트랙의 색상
     * @param uncheckedThumbColor 'Off' 상태에서 스위치 버튼의 색상
     * @param uncheckedTrackColor 'Off' 상태에서 트랙의 색상
     * @param disabledUncheckedThumbColor 비활성화 & 'Off' 상태에서 스위치 버튼의 색상
     * @param disabledUncheckedTrackColor 비활성화 & 'Off' 상태에서 트랙의 색상
     * @return 로컬 스위치의 [SwitchColors]
     */
    val colors: SwitchColors
        /**
         * Composable because colorResource reads resources from the current composition.
         */
        @Composable
        get() {
            // Every call resolves the resources and stores the result, so colors resolved under a
            // later configuration are picked up.
            return SwitchColors(
                checkedThumbColor = Color.White,
                checkedTrackColor = colorResource(R.color.primary),
                disabledCheckedThumbColor = Color.White,
                disabledCheckedTrackColor = colorResource(R.color.gray350),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.primary),
                disabledUncheckedThumbColor = Color.White,
                disabledUncheckedTrackColor = colorResource(R.color.gray350)
            ).also {
                cachedColors = it
            }
        }
}
