/*
 * Holds the state of a swipeable vote card: its colours, its titles, the vote items and an
 * optional more link with its button colours.
 */
package unnamed

data class TTalkVoteSwipeUiData(
    val useScoreFont: Boolean,
    val isCornerRound: Boolean,
    val bgImgUrl: String? = null,
    val bgColor: Int,
    val textColor: Int,
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle: String,
    val voteList: ArrayList<VoteItem>,
    val moreUrl: String? = null,
    val moreBtnColorSet: ButtonColorSet? = null,
)
