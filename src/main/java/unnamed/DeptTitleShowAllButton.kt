/*
 * Renders a trailing "show all" text button under a header, but only when the header's lnkdUrl
 * passes isValid(); a tap goes through a double-click guard and then opens that URL with
 * UrlOpener. When the link is not valid, the composable emits nothing, so neither the spacer nor
 * the row takes space.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tool.component.constants.button.TextButtonType

@Composable
fun ShowAllButton(data: HeaderTextUiData){
    if(data.lnkdUrl.isValid()) {
        // The 14 dp gap is emitted inside the validity check, so it only appears together with the
        // button.
        Spacer(modifier = Modifier.size(14.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LocalSpacer(token = SpaceToken._20)
            ButtonComponent(
                factory = {
                    it.buttonType = TextButtonType.XS
                    it.normalSetRes = R.style.btn_text_gray_01
                    it.setText(StringResourceIds.all_show)
                    it.setCompoundDrawables(0, R.drawable.svg_chevron_right_medium)
                },
                onClick = { openLinkUrl(data) }, modifier = Modifier.wrapContentWidth()
            )
        }
    }
}

private fun openLinkUrl(data: HeaderTextUiData){
    // Repeated taps are dropped here, and the link is checked again before it is opened.
    if(ClickGuard.checkDoubleClick()) return
    if(data.lnkdUrl.isValid()){
        UrlOpener.openUrl(data.lnkdUrl)
    }
}
