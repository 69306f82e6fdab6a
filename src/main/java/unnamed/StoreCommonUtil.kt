/*
 * Stateless helpers in a companion object for a store screen. They mark section body items as
 * changed, find items by index or by reference, round view corners, scroll lists, clean strings
 * and URLs, work out aspect ratios, parse HTML and pad lists into chunks. The section helpers work
 * in layers: updateFindFirstSectionBodyList flags the item that findFirstSectionBodyList finds,
 * and both rangeChangedSectionBodyList forms call markSectionChanged for each section at or after
 * a target key. The isChanged flags are set in place on the body items the caller holds, so
 * whoever reads them later sees the change. findFirstDataIndexFlow runs findFirstDataIndex on
 * Dispatchers.Default.
 */
package unnamed

import android.graphics.Outline
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.api.like.data.LikeInfo
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import com.minolio.feature.product.unit.view.like.LikeButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.math.roundToInt
import unnamed.HolderInfo as SectionBodyItem

class StoreCommonUtil {
    companion object {

        /**
         * 공통 유틸리티
         */
        inline fun <reified T> multiLet(vararg elements: T?, closure: (List<T>) -> Unit) {
            // The closure runs only when every element is non-null, so multiLet("a", null) does
            // nothing. With no elements at all, all() is true and the closure gets an empty list.
            if (elements.all { it != null }) {
                closure(elements.filterNotNull())
            }
        }

        /**
         * Sets the flag on each body item in place; the section and its list stay the same
         * objects.
         */
        fun markSectionChanged(sectionInfo: SectionData) {
            sectionInfo.bodyList.forEach {
                it.isChanged = true
            }
        }

        /**
         * Returns the same item it found after flagging it. If no item has that itemIndex, it
         * returns null and flags nothing.
         */
        fun updateFindFirstSectionBodyList(sectionInfo: SectionData, targetIndexInfo: SectionBodyItem.IndexInfo): SectionBodyItem? =
            findFirstSectionBodyList(sectionInfo, targetIndexInfo)?.let { it.apply { isChanged = true } }

        /**
         * Compares itemIndex only; when two items share an index, the first one in bodyList wins.
         */
        fun findFirstSectionBodyList(sectionInfo: SectionData, targetIndexInfo: SectionBodyItem.IndexInfo): SectionBodyItem? =
            sectionInfo.bodyList.find { it.indexInfo.itemIndex == targetIndexInfo.itemIndex }

        /**
         * Matches by reference identity (===), so an equal but separate data object is not found.
         */
        fun findFirstSectionBodyList(sectionInfo: SectionData, data: Any): SectionBodyItem? =
            sectionInfo.bodyList.find { it.data === data }


        /**
         * A linear scan of currentList by reference identity that returns the first matching
         * position, or -1 when there is none.
         */
        fun findFirstDataIndex(adapter: FooterListAdapter, targetData: Any): Int {
            adapter.currentList.forEachIndexed { index, item ->
                if (item.data === targetData) {
                    return index
                }
            }

            return -1
        }

        /**
         * A collector gets one index, which may be -1, or no value at all if the scan throws.
         */
        fun findFirstDataIndexFlow(adapter: FooterListAdapter, targetData: Any): Flow<Int> = flow {
            emit(findFirstDataIndex(adapter, targetData))
        }
            .flowOn(Dispatchers.Default)
            .catch {
                // errors are swallowed and the flow ends without a value
            }

        /**
         * Tests the ordinal of each enum key, so declaration order sets the range. With ordinals 0
         * to 3 and a target of 2, sections 2 and 3 are marked. Keys whose lookup returns null are
         * skipped.
         */
        inline fun <T : Enum<*>> rangeChangedSectionBodyList(
            sectionKeys: Array<T>,
            targetSectionKey: Int,
            findSection: (sectionKey: Int) -> SectionData?
        ) {
            sectionKeys.forEach {
                if (it.ordinal >= targetSectionKey) {
                    val findSection = findSection(it.ordinal)
                    findSection?.let { markSectionChanged(it) }
                }
            }
        }

        /**
         * Each key is tested on its own, so the list does not need to be sorted. For example, keys
         * [5, 1, 3] with a target of 3 mark sections 5 and 3.
         */
        fun rangeChangedSectionBodyList(
            sectionKeys: List<Int>,
            targetSectionKey: Int,
            findSectionKey: (sectionKey: Int) -> SectionData?
        ) {
            sectionKeys.forEach {
                if (it >= targetSectionKey) {
                    findSectionKey(it)?.let { markSectionChanged(it) }
                }
            }
        }


        /**
         * The outline reaches cornerRadius pixels below the view, so the bottom corners fall
         * outside the view and only the top corners show as rounded. A 100x40 view with radius 8
         * gets the rect (0, 0, 100, 48).
         */
        fun View?.setTopRoundCorners(@Px cornerRadius: Float) {
            this?.let {
                it.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        // With no view, the outline is left unset.
                        view ?: return
                        outline?.setRoundRect(0, 0, view.width, view.height + cornerRadius.roundToInt(), cornerRadius)
                    }
                }

                // Without clipToOutline the outline would only shape the shadow, not the drawn
                // content.
                it.clipToOutline = true
            }
        }

        /**
         * The mirror of setTopRoundCorners: the rect starts cornerRadius above the top, so a
         * 100x40 view with radius 8 gets (0, -8, 100, 40).
         */
        fun View?.setBottomRoundCorners(@Px cornerRadius: Float) {
            this?.let {
                it.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        view ?: return
                        outline?.setRoundRect(0, 0 - cornerRadius.roundToInt(), view.width, view.height, cornerRadius)
                    }
                }

                it.clipToOutline = true
            }
        }

        /**
         * GridLayoutManager extends LinearLayoutManager, so it takes the first branch. Any other
         * layout manager, or none, means no scroll happens.
         */
        fun scrollToPosition(recyclerView: RecyclerView, index: Int, offset: Int) {
            when (recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset)
                }
                is StaggeredGridLayoutManager -> {
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(
                        index,
                        offset
                    )
                }
            }
        }

        fun String?.removeLineBreak(): String {
            // Removes both the two-character text backslash-n and real newline characters; a null
            // receiver gives an empty string.
            return this?.replace("\\n", "")?.replace("\n", "").orEmpty()
        }

        /**
         * @param url 변경할 URL
         * @param checkUrl 변경 여부를 결정할 문자열, 해당 문자열이 변경할 URL에 속해있을 해당 파라미터를 삭제합니다
         * @param removeToParam 삭제할 파라미터
         *
         * @return removeToParam로 쿼리 파라미터가 삭제된 url
         * */
        fun removeParameter(url: String, checkUrl: String, removeToParam: String): String {
            var edited = url
            if (edited.contains(checkUrl)) {
                // The lookbehind keeps the ? or & in front of the match and removes name=value
                // plus one following &. "a?x=1&y=2" with x becomes "a?y=2". The name is put into
                // the pattern as is, without escaping.
                edited = edited.replace(regex = "(?<=[?&])$removeToParam=[^&]*(&|$)".toRegex(), replacement = "")
                // Cleans up a trailing separator left after removing the last parameter:
                // "a?y=2&x=1" becomes "a?y=2&" and then "a?y=2", and "a?x=1" becomes "a".
                if (edited.last() == '?') {
                    edited = edited.removeSuffix("?")
                } else if (edited.last() == '&') {
                    edited = edited.removeSuffix("&")
                }
            }
            return edited
        }

        /**
         * Joins the non-blank dispTxt values with single spaces. A null or empty list gives "".
         */
        fun ArrayList<ShppcstInfo>?.buildBenefitString(): String {
            val benefitBuilder = StringBuilder()
            this?.forEachIndexed { _, shppcstInfo ->
                if (!shppcstInfo.dispTxt.isNullOrBlank()) {
                    // The space goes in only once the builder already holds text, so the result
                    // never starts with a space.
                    if (benefitBuilder.isNotBlank()) {
                        benefitBuilder.append(" ")
                    }
                    benefitBuilder.append(shppcstInfo.dispTxt)
                }
            }

            return benefitBuilder.toString()
        }

        /**
         * 공용 유틸
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> ArrayList<*>.checkType(): ArrayList<T>? =
            if (this.isNullOrEmpty() || this.all { it is T }) this as ArrayList<T> else null

        fun setClipInfo(btnLike: LikeButton, clipInfo: LikeInfo?) {
            // A null clipInfo also counts as blank, so the button is hidden in that case too.
            if (clipInfo?.likeId.isNullOrBlank()) {
                btnLike.visibility = View.GONE
            } else {
                btnLike.visibility = View.VISIBLE
                // The like state is updated only while the button is visible.
                LikeHelper.updateLikeStatus(clipInfo, btnLike)
            }
        }

        fun ProdUnitBottomBenefitView.setHeightTag(componentSize: LabelSize2) {
            // Stores the size as a view tag under the ViewIds.t_item_height key, where code that
            // knows that key can read it back.
            setTag(ViewIds.t_item_height, componentSize)
        }

        inline fun <T : Any?> DisplayMall.invokeMethod(
            ifEmartMall: () -> T,
            noinline ifGroceryMall: (() -> T)? = null,
            ifOtherMall: () -> T
        ): T {
            // The order of checks matters: isEmartMall wins before siteNo is looked at. siteNo
            // "7025" runs ifGroceryMall, or falls back to ifEmartMall when no grocery lambda is
            // given.
            return when {
                isEmartMall() -> ifEmartMall()
                siteNo == "7025" -> ifGroceryMall?.let { it() } ?: ifEmartMall()
                else -> ifOtherMall()
            }
        }

        /**
         * Same choice as the extension form, for callers that pass the mall as the first argument.
         */
        @JvmStatic
        @JvmName("invokeMethodFor")
        fun <T : Any?> invokeMethod(
            displayMall: DisplayMall,
            ifEmartMall: () -> T,
            ifGroceryMall: (() -> T)? = null,
            ifOtherMall: () -> T
        ): T = displayMall.invokeMethod(ifEmartMall, ifGroceryMall, ifOtherMall)

        /**
         * Returns height divided by width: "200" and "100" give 0.5. Null, non-numeric, zero or
         * negative inputs give defaultRatio.
         */
        fun getAspectRatioByHeight(width: String?, height: String?, defaultRatio: Float = 0f): Float {
            return width?.toFloatOrNull()?.let { w ->
                height?.toFloatOrNull()?.let { h ->
                    if (w > 0 && h > 0) {
                        h / w
                    } else {
                        defaultRatio
                    }
                } ?: defaultRatio
            } ?: defaultRatio
        }

        /**
         * 이미지의 가로 세로 비율을 반환합니다
         *
         * 기본값 : 1.0f 비율 (width : height)
         */
        fun getAspectRatioByWidth(width: String?, height: String?, defaultRatio: Float = 1.0f): Float {
            // Returns width divided by height: "200" and "100" give 2.0. Null, non-numeric, zero
            // or negative inputs give defaultRatio.
            return width?.toFloatOrNull()?.let { w ->
                height?.toFloatOrNull()?.let { h ->
                    if (w > 0 && h > 0) {
                        w / h
                    } else {
                        defaultRatio
                    }
                } ?: defaultRatio
            } ?: defaultRatio
        }

        /**
         * Parses integers only, so "1.5" falls back to defaultRatio. A zero on either side gives
         * 0f instead of the default. Negatives pass, so "-2" and "4" give -0.5.
         */
        fun getAspectRatioByWidthAllowingZero(width: String?, height: String?, defaultRatio: Float = 1.0f): Float {
            return width?.toIntOrNull()?.let { w ->
                height?.toIntOrNull()?.let { h ->
                    if (w != 0 && h != 0) {
                        w.toFloat() / h
                    } else {
                        0f
                    }
                } ?: defaultRatio
            } ?: defaultRatio
        }

        fun fromHtml(source: String?): Spanned? {
            return try {
                var ret = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

                // When parsing leaves no text, the raw source is shown as plain text instead.
                if (ret == null || TextUtils.isEmpty(ret.toString())) {
                    ret = SpannedString(source)
                }

                ret
            } catch (e: Exception) {
                // Any exception while parsing or falling back gives null.
                null
            }
        }

        /**
         * Pads the collection with filling() up to a multiple of splitSize, then chunks it. Five
         * items with size 3 get one filler: [[a,b,c],[d,e,F]]. filling is called once per missing
         * slot.
         */
        fun <T> Collection<T>.chunkedWithFilling(splitSize: Int, filling: () -> T) : List<List<T>> {
            // An empty collection or a splitSize below 1 gives an empty list.
            if (isEmpty() || splitSize < 1) {
                return listOf()
            }

            val requireSize = this.size % splitSize
            var equalizetList: Collection<T> = this
            if (requireSize != 0) {
                val newList = ArrayList<T>()
                newList.addAll(this)
                (0 until (splitSize - requireSize)).forEach { _ ->
                    newList.add(filling())
                }
                equalizetList = newList
            }

            return equalizetList.chunked(splitSize)
        }

        /**
         * Returns true for an empty list or when every element is a T. Unlike the checkType
         * extension, it gives a Boolean instead of the cast list.
         */
        inline fun <reified T> checkType(list: ArrayList<*>): Boolean =
            list.isNullOrEmpty() || list.all { it is T }
    }
}
