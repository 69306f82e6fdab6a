/*
 * A Compose-based list holder that shows a centered image above a centered gray message for an
 * empty recent-keyword list. It ignores its bound data and always draws the same content.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/********************************************************************************************************************
 * 검색판 / 최근 검색어 없음 기본문구노출.
 */
class RecentKeywordEmptyHolder (
    parent: ViewGroup,
    property: ViewHolderProperty
) : GlobalComposableViewHolder<Any?>(
    parent,
    property
) {


    /**
     * 최근 검색어 없음 컨텐츠.
     */
    @Composable
    fun RecentKeywordEmpty() {

        // The Column aligns children to the start. The image overrides this with its own
        // horizontal centering, while the text fills the width and centers itself through
        // TextAlign.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 36.dp, bottom = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The image is decorative, so contentDescription is null and accessibility services
            // skip it. Its bottom padding spaces it from the text below.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 14.dp),
                painter = painterResource(id = R.drawable.search_empty_keyword),
                contentDescription = null
            )

            LocalText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.no_recent_keyword),
                color = colorResource(id = R.color.gray500),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )

        }
    }

    /**
     * The data argument is never read, so any value, including null, produces identical output.
     */
    @Composable
    override fun SetContent(data: Any?) {

        // 최근 검색어 없음 컨텐츠.
        RecentKeywordEmpty()
    }
}
