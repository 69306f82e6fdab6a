package unnamed

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * JSON 에디터의 검색 기능(키워드 하이라이트, 이전/다음 결과 이동)을 담당하는 helper 성격의 클래스.
 */
internal class JsonEditorSearchHelper(private var viewBinding: JsonEditorBinding?) : CoroutineScope {

    // onDestroyView 에서 진행 중인 검색 작업을 취소할 수 있도록 하는 Job
    private val job = SupervisorJob()

    /**
     * Main is the default; span work runs there too. All coroutines share job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Throws once onDestroyView has set viewBinding to null, including inside runnables posted
     * earlier.
     */
    private val binding: JsonEditorBinding
        get() = viewBinding!!

    /**
     * 편집 검색 중 하이라이트 적용 등의 처리를 수행할 중 나타나는 로딩 뷰.
     */
    private val loadingOverlay = FrameLayout(binding.root.context)
    private var matchingCount = 0
    /**
     * Compared with the next keyword to choose between a fresh search and moving to the next
     * result.
     */
    private var searchKeyword = ""
    /**
     * 0-based line indices with a match, ascending and without duplicates; scrollToMatch relies on
     * this order.
     */
    private val matchingPositions = ArrayList<Int>()
    /**
     * Every highlight span set on the text, kept so the next search or reset can remove exactly
     * these.
     */
    private val highlightSpans = ArrayList<BackgroundColorSpan>()

    /**
     * `isProcessing` 상태 변화를 감시하여 로딩 View 를 화면에 나타나게 하거나 숨기는 observable 프로퍼티
     */
    private var isProcessing: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue)
            loadingOverlay.visibility = View.VISIBLE
        else // 처리가 완료된 경우
            loadingOverlay.visibility = View.GONE
    }

    /**
     * Runs after the property initializers above, so loadingOverlay already exists here.
     */
    init {
        initLoadingViewAndSearch()

    }

    private fun initLoadingViewAndSearch(){
        val circularSpin = ProgressBar(binding.root.context)
        circularSpin.isIndeterminate = true
        val layoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        loadingOverlay.addView(circularSpin, layoutParams)
        loadingOverlay.isClickable = true // Block user interaction while processing
        // Appended after the existing children so it is drawn over them and covers the whole root.
        binding.root.addView(loadingOverlay, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        loadingOverlay.visibility = View.GONE
        binding.flSearchBox.visibility = View.GONE
        binding.bvPrevNext.visibility = View.GONE
        binding.bvPrevNext.setOnPrevClickListener { scrollToMatch(isDirectingDown = false) }
        binding.bvPrevNext.setOnNextClickListener { scrollToMatch() }
    }

    /**
     * 검색 키워드 기준으로 결과를 업데이트하는 메소드.
     *
     * 키워드가 비어있지 않으면 일치하는 부분에 노란 하이라이트를 적용한다.
     * 키워드가 이전과 같으면 다음 검색 결과로 이동한다.
     */
    fun updateSearchKeyword(keyword: String) {
        // Any changed keyword, including the empty string, starts a new search; an empty one only
        // clears highlights.
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            isProcessing = true
            launch {

                val spannable = binding.vJson.text as SpannableStringBuilder
                // ClearUp matching positions and previous spans
                matchingPositions.clear()
                highlightSpans.forEach {
                    spannable.removeSpan(it)
                }
                highlightSpans.clear()

                // Highlighting span if the keyword is not empty
                if (keyword.isNotEmpty()) {
                    // 줄 단위로 키워드를 찾아 하이라이트 적용
                    var globalPos = 0
                    binding.vJson.text.toString()
                            .lines()
                            .forEachIndexed {index, s ->

                                // 줄 끝에 추가되는 새줄 개행 문자를 해당 내용에 long position 포함하여 보정
                                if (index > 0)
                                    // lines() drops the separators, so each earlier line adds one
                                    // character. Lines "ab" and "cd": "cd" starts at offset 3.
                                    globalPos += 1

                                if (s.contains(keyword)) {
                                    // Only the first occurrence in a line gets a span.
                                    var searchPos = s.indexOf(keyword)
                                    if (searchPos > -1) {
                                        if (!matchingPositions.contains(index))
                                            // Positions are per line, so the shown count is
                                            // matching lines, not occurrences.
                                            matchingPositions.add(index)

                                        val span = BackgroundColorSpan(Color.YELLOW)
                                        // A hit at 4 in a line starting at offset 10 spans 14 to
                                        // 14 + keyword length.
                                        spannable.setSpan(
                                                span,
                                                searchPos + globalPos,
                                                searchPos + globalPos + keyword.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        highlightSpans.add(span)
                                    }

                                }
                                // 현재 line 의 길이만큼 위치 보정
                                globalPos += s.length
                            }

                }
                // UI 갱신은 메인 스레드에서 수행
                withContext(Dispatchers.Main) {
                    // UI thread write bufffer toward binding
                    binding.vJson.setText(spannable)
                    // An empty keyword also lands here, since no positions were collected.
                    if (matchingPositions.isEmpty()){
                        Toast.makeText(binding.root.context, "일치하는 결과가 없습니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        // has matching, so it should rearrange current position
                        binding.vJson.post {
                            // Posted so it runs after the new text has been set; jumps to the
                            // first matching line.
                            scrollToMatch(matchingPositions[0])
                        }
                    }

                    isProcessing = false
                    // Runs before the posted scroll, so matchingCount is current when "position /
                    // total" is shown.
                    updateMatchCount(matchingPositions.size)
                }

            }
        } else {
            // 동일한 키워드이면 다음 검색 결과로 이동
            binding.vJson.post {
                // Same keyword: the next match below the current scroll.
                scrollToMatch()
            }
        }
    }

    /**
     * @param designatedPosition : 바로 이동할 줄번호. 기본값 -1 : 현재 스크롤 위치 기준으로 다음/이전 검색 결과를 찾음
     * @param isDirectingDown : designatedPosition 이 -1 일 때 아래 방향으로 찾을지 여부
     */
    private fun scrollToMatch(designatedPosition: Int = -1, isDirectingDown: Boolean = true ){
        // 줄 높이와 현재 스크롤 위치
        val lineHeight = binding.vJson.lineHeight
        // Each line's top is estimated as its index × lineHeight.
        val currentScroll = binding.vJson.scrollView.scrollY

        val line = if (designatedPosition == -1){
            if (isDirectingDown){
                matchingPositions.find { it * lineHeight > currentScroll } ?: -1
            } else {
                // Strictly above the current scroll, searching from the end.
                matchingPositions.findLast { it * lineHeight < currentScroll } ?: -1
            }
        } else {
            // 지정된 줄번호를 그대로 사용
            designatedPosition
        }

        // -1 means no further match in that direction; nothing scrolls.
        if (line == -1)
            Toast.makeText(binding.root.context, "마지막 검색결과 입니다.", Toast.LENGTH_SHORT).show()
        else {
            // 첫 번째 결과는 절대 위치로, 그 외에는 현재 스크롤 기준 상대 위치로 이동
            val position = matchingPositions.indexOf(line)
            if (position == 0){
                binding.vJson.smoothScrollTo(line * lineHeight)
            } else {
                binding.vJson.smoothScrollBy(line * lineHeight - currentScroll)
            }
            // text 는 0beased 이므로 1 씩 더해줘야 함
            updateMatchPosition(position + 1)
        }
    }

    /**
     * 현재 검색 결과 위치를 "위치 / 전체 개수" 형태로 검색창 helper text 에 표시한다.
     */
    private fun updateMatchPosition(position: Int){
        binding.flSearchBox.setHelperText("$position / $matchingCount")
    }


    /**
     * Hides the search box, schedules the given action and hides the previous/next controls.
     *
     * This method first makes the search box invisible and then posts [endAction]
     * to run on the next animation frame.
     * It also hides the previous/next navigation controls to maintain a clean UI state.
     *
     * @param endAction a [Runnable] to be executed after the search box has been hidden.
     */
    fun hideSearchBox(endAction: Runnable) {
        binding.flSearchBox.visibility = View.GONE
        binding.flSearchBox.postOnAnimation(endAction)
        hidePrevNext()
    }

    /**
     * Shows the search box, requests focus, and schedules the given action.
     *
     * This method first disables the helper text of the search box,
     * sets it to visible and then requests focus.
     * [endAction] is posted to run on the next animation frame.
     *
     * @param endAction a [Runnable] to be executed after the search box has been shown.
     */
    fun showSearchBox(endAction: Runnable) {
        binding.flSearchBox
                .setHelperTextEnabled(false)
        binding.flSearchBox.visibility = View.VISIBLE
        binding.flSearchBox.requestFocus()
        binding.flSearchBox.postOnAnimation(endAction)
    }

    private fun showPrevNext() {
        binding.bvPrevNext.visibility = View.VISIBLE
    }


    private fun hidePrevNext() {
        binding.bvPrevNext.visibility = View.GONE
    }

    /**
     * Updates the count of matched search results.
     *
     * This method disables the helper text, updates the `matchingCount` property
     * and modifies the visibility of the `bvPrevNext` view (likely a
     * "previous/next" navigation component) based on whether there are any
     * matching results. If there are matches, `bvPrevNext` becomes visible,
     * otherwise, it is hidden.
     *
     * @param matchingCnt The total number of search results found.
     *
     * @see matchingCount
     * @see showPrevNext
     * @see hidePrevNext
     */
    fun updateMatchCount(matchingCnt: Int) {
        binding.flSearchBox.setHelperTextEnabled(false)
        matchingCount = matchingCnt
        val hasMatching = matchingCnt > 0
        // Left to right: (visible == VISIBLE) == hasMatching, so it returns when visibility
        // already fits.
        if (binding.bvPrevNext.visibility == View.VISIBLE == hasMatching){
            // 현재 각 버튼을 나타냈던 상태 정보를 이용한 compare
            return
        }
        if (hasMatching) showPrevNext() else hidePrevNext()
    }

    /**
     * Releases the view binding and cancels the coroutines of this helper.
     *
     * This method should be called when the view that uses this helper
     * is being destroyed.
     */
    fun onDestroyView() {
        viewBinding = null
        // job is not recreated, so coroutines launched on this instance afterwards never run.
        coroutineContext.cancel()
    }


    /**
     * Clears the search keyword and removes the highlight spans from the editor text.
     */
    fun reset() {
        // Clearing the keyword makes the same keyword run a full search next time.
        searchKeyword = ""
        (binding.vJson.text as? SpannableStringBuilder)?.let { spannable ->
            highlightSpans.forEach { spanToRemove ->
                spannable.removeSpan(spanToRemove)
            }
            // Sets the text again so the removed highlights disappear from the editor.
            binding.vJson.setText(spannable)
        }
        highlightSpans.clear()
        matchingPositions.clear()
        updateMatchCount(0)
    }


    companion object {
        /**
         * The delegated properties of this helper, in declaration order.
         */
        val processingDelegates: Array<KProperty<*>> = arrayOf(JsonEditorSearchHelper::isProcessing)
    }
}
