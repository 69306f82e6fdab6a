/*
 * Maps the result of the forbidden-word check to either a go-ahead callback or a user-facing error
 * string read from resources.
 */
package unnamed

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ResourceUtil.getString

internal class KeywordCheckCollector(
    private val scope: CoroutineScope,
    private val onError: (String) -> Unit,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<CommentRmKeywordDiData>> {

    override suspend fun emit(value: Resource<CommentRmKeywordDiData>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // Null data under SUCCESS yields the generic error message, as ERROR status does.
                // LOADING emits nothing, so onSuccess fires only when data is present and has no
                // forbidden words.
                value.data?.let { rmKeywordData ->

                    //에러 제한어
                    if (!rmKeywordData.forbidWords.isNullOrEmpty()) {
                        // At most the first five forbidden words are listed, joined by commas: for
                        // a b c d e f the message gets a,b,c,d,e.
                        onError.invoke(getString(R.string.talk_detail_comment_register_error, rmKeywordData.forbidWords.orEmpty().take(5).joinToString(",")))

                    //제한어 없음
                    } else {
                        onSuccess.invoke()
                    }
                } ?: run {
                    onError.invoke(getString(R.string.talk_detail_comment_error_message))
                }
            }
            ResourceStatus.ERROR -> {
                onError.invoke(getString(R.string.talk_detail_comment_error_message))
            }
            ResourceStatus.LOADING -> {}
        }
    }
}
