/*
 * Renders a recommended-keyword section inside a view holder using Compose. It shows a title, an
 * optional help icon, keyword tags limited to two rows, and a help message overlay that fades in
 * and out. The help icon and the overlay share one remembered flag, isShowingHelp. Every change to
 * that flag goes through data.toggleHelpMsg(), and its return value becomes the new state. Keyword
 * clicks are passed on by writing a SearchOrigin.LocationQuery into the unitAction of the holder's
 * customProperty.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType
import com.tool.compose.core.LocalUiItemProperty
import com.tool.compose.core.UiItem

/**
 * Binds KeyInRecomWordUiData through SetContent, which only delegates to KeyInRecomWord.
 */
class KeyInRecomWordHolder(parent: ViewGroup, property: ViewHolderProperty) :
    GlobalComposableViewHolder<KeyInRecomWordUiData>(parent, property) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun KeyInRecomWord(data: KeyInRecomWordUiData) {
        // Inside the ConstraintLayout and FlowRow lambdas, this refers to their receiver scopes,
        // so the holder is captured here for the click handler to reach its property.
        val viewHolder = this
        val isInEditMode = LocalInspectionMode.current
        // Keyed on data, so a new data instance resets the flag to data.isShowingHelpMsg, while
        // recompositions with the same instance keep the local value.
        var isShowingHelp by remember(data) { mutableStateOf(data.isShowingHelpMsg) }

        // Used as the corner radius of the help message box
        val titleHelpIconStartMargin = remember{
            // Has no key, so it is computed once while this composable stays in the composition.
            // In preview the resolver is skipped and the result is 0.dp. For example, NON_FOOD
            // gives square corners (0.dp) and any other unit set gives 8.dp.
            if(isInEditMode || UnitSetResolver.getUnitSet(property.bridgeCallback) == GlobalUnitSet.NON_FOOD){
                0.dp
            }else{
                8.dp
            }
        }

        // True for both null and an empty string. It gates three things: the chain, the help icon
        // and the overlay.
        val isEmptyHelpMsg = remember(data) { data.helpMsg.isNullOrEmpty() }
        val contentMessage = stringResource(id = R.string.accessibility_help_msg)
        val helpIconTintColor = colorResource(id = R.color.gray900).toArgb()

        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .padding(top = SpacerSize._20)
        ) {
            val (title, helpIcon, resultRecomWordTags, helpMsg) = createRefs()

            // The packed chain keeps the title and the icon side by side as one group, and the
            // title's horizontalBias of 0f places that group at the start.
            if(!isEmptyHelpMsg){
                createHorizontalChain(title, helpIcon, chainStyle = ChainStyle.Packed)
            }

            LocalText(
                text = data.title ?: "",
                modifier = Modifier
                    .padding(start = SpacerSize._16)
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(helpIcon.start)
                        top.linkTo(parent.top)
                        width = Dimension.wrapContent
                        horizontalBias = 0f
                    },
                color = colorResource(id = R.color.gray900),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if(!isEmptyHelpMsg){
                // This handler only opens the help. A click while the help is already showing does
                // nothing.
                val onHelpClick = {
                    if(!isShowingHelp){
                        // The state takes the value returned by toggleHelpMsg, so the data object
                        // and the UI flag change together.
                        isShowingHelp = data.toggleHelpMsg()
                    }
                }

                IconComponent(
                    config = {
                        contentDescription = contentMessage
                        iconType = IconType.XS
                        setImageResource(R.drawable.svg_circle_question)
                        setIconTintColor(helpIconTintColor)
                    },
                    modifier = Modifier
                        .padding(end = SpacerSize._16)
                        .onClick(onClick = onHelpClick)
                        .constrainAs(helpIcon) {
                            // Linking both top and bottom to the title centres the icon vertically
                            // on the title line.
                            start.linkTo(title.end)
                            end.linkTo(parent.end)
                            top.linkTo(title.top)
                            bottom.linkTo(title.bottom)
                        }
                )
            }

            // The tags sit directly under the title. With maxLines = 2, any tags that would need a
            // third row are not shown.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpacerSize._16)
                    .padding(top = SpacerSize._10, bottom = SpacerSize._4)
                    .constrainAs(resultRecomWordTags) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(title.bottom)
                    },
                maxLines = 2
            ) {
                for (index in 0 until data.recomWordList.size) {
                    val recomWord: UiItem<SearchKeywordEvent> = data.recomWordList[index]
                    val uiItemProperty = LocalUiItemProperty.current
                    val uiItemEvent = { event: SearchKeywordEvent ->
                        when (event) {
                            is SearchKeywordEvent.KeywordClicked -> {
                                // This is an unchecked cast, so a customProperty of any other type
                                // throws ClassCastException when a keyword is clicked.
                                val customProperty = viewHolder.property.customProperty as SearchKeyInModuleProperty
                                // Setting unitAction.value publishes the clicked query together
                                // with its fromLocation. All other SearchKeywordEvent types are
                                // ignored.
                                customProperty.unitAction.value = SearchOrigin.LocationQuery(
                                    event.fromLocation,
                                    event.query
                                )
                            }
                            else -> {}
                        }
                    }
                    recomWord.BuildItem(uiItemProperty, uiItemEvent)
                }
            }

            if(!isEmptyHelpMsg){
                // The mirror of onHelpClick: it only closes, and only when the help is showing, so
                // repeated clicks cannot flip the state back.
                val onClickHelpMsgClose = {
                    if(isShowingHelp){
                        isShowingHelp = data.toggleHelpMsg()
                    }
                }

                // The overlay is anchored to title.bottom, the same anchor as the tags. Because it
                // is declared after the FlowRow, it is drawn over the tag area instead of pushing
                // it down.
                AnimatedVisibility(
                    visible = isShowingHelp,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier
                        .onClick(onClick = onClickHelpMsgClose)
                        .constrainAs(helpMsg) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(title.bottom)
                        },
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SpacerSize._16)
                            .padding(top = SpacerSize._6)
                            .roundedCorner(titleHelpIconStartMargin)
                            .background(colorResource(id = R.color.black_alpha95)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The close icon sets no click handler of its own. Closing relies on the
                        // onClick modifier of the enclosing AnimatedVisibility, which covers the
                        // whole overlay.
                        val closeHelpMsgIconConfig: IconComponent.() -> Unit = {
                            iconType = IconType.SM
                            setImageResource(R.drawable.svg_close_small)
                            setIconTintColor(Color.White.toArgb())
                        }

                        IconComponent(
                            config = closeHelpMsgIconConfig,
                            modifier = Modifier
                                .padding(top = SpacerSize._8, end = SpacerSize._8)
                                .align(Alignment.End)
                        )

                        // A null helpMsg cannot reach this point, because the overlay is only
                        // composed when isEmptyHelpMsg is false. The elvis operator is there only
                        // to satisfy the nullable type.
                        LocalText(
                            text = data.helpMsg ?: "",
                            modifier = Modifier
                                .padding(SpacerSize._10)
                                .padding(bottom = SpacerSize._10),
                            color = colorResource(id = R.color.white),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the holder's entry point for rendering. A new data object passed here resets the
     * remembered help state, which is keyed on data.
     */
    @Composable
    override fun SetContent(data: KeyInRecomWordUiData) {
        KeyInRecomWord(data)
    }

}
