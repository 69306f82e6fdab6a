/*
 * Renders a right-aligned text action for a recent-keyword list item. Tapping it sends a reacting
 * log event and asks the view model in the holder's custom property to clear queries for the
 * item's key. SetContent is the entry point and draws only this single column.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ReactingHolder

class RecentKeywordClearHolder(parent: ViewGroup, property: ReactingHolder.ViewHolderProperty)
    : GlobalComposableViewHolder<CacheKey>(parent, property) {


    @Composable
    fun RecentKeywordClear(data: CacheKey) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LocalText(
                text = stringResource(StringResourceIds.remove_recent_keyword),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.End)
                    .padding(SpaceToken._20)
                    .padding(vertical = 5.5.dp)
                    .onClick {
                        // The log is sent first and goes out even when customProperty is not a
                        // ProductUnitActionState or iVM is null; in that case the clear call is
                        // skipped without error.
                        sendReacting("t00060", *arrayOf(UnitTextInfo("tarea_addt_val", "전체삭제")))
                        (property.customProperty as? ProductUnitActionState)?.iVM?.onClearQueries(data.key)
                    },
                color = colorResource(R.color.gray500),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    override fun SetContent(data: CacheKey) {
        RecentKeywordClear(data)
    }
}
