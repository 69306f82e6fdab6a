/*
 * These are ratio checks for how much of a view is on screen, with optional VideoData thresholds.
 * Each function first requires the view to be attached and getLocalVisibleRect to report a visible
 * part, which also fills the caller's Rect. It then divides the visible height and width by the
 * view size plus the absolute translation. The "enough" check needs both ratios at or above the
 * high threshold. The "too low" checks return true if the view is detached, hidden, or any checked
 * ratio is at or below the low threshold.
 */
@file:JvmName("VisibilityUtils")

package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.math.abs

/**********************************************************************************************************************
 * Description : 뷰 가시성 검사 유틸 함수 모음.
 */
/**
 * View 가 기준 비율 이상 노출(높이와 너비 모두, 기본 55%)
 */
internal fun isVisibleEnough(
    view: View,
    videoData: VideoData?,
    visibleRect: Rect,
): Boolean {
    // Both thresholds fall back to 55% when no value is supplied. For example, a 400px-tall view
    // with 220px visible gives 0.55 and passes.
    val visibleHighPercentH = videoData?.visibleHighPercentH ?: 0.55f
    val visibleHighPercentW = videoData?.visibleHighPercentW ?: 0.55f

    // Translation enlarges the denominator. A 400px-tall view shifted 100px needs 275px visible
    // (275/500) to reach 0.55.
    return (ViewCompat.isAttachedToWindow(view) &&
            view.getLocalVisibleRect(visibleRect) &&
            (visibleRect.height().toFloat() / (view.height + abs(view.translationY))) >= visibleHighPercentH &&
            (visibleRect.width().toFloat() / (view.width + abs(view.translationX))) >= visibleHighPercentW)
}


/**
 * View 가 조금이라도 노출(높이와 너비 모두)
 */
internal fun isVisibleToUser(
    view: View,
    visibleRect: Rect,
) =
    (ViewCompat.isAttachedToWindow(view) &&
            view.getLocalVisibleRect(visibleRect) &&
            (visibleRect.height()
                .toFloat() / (view.height + abs(view.translationY))) > 0f &&
            (visibleRect.width()
                .toFloat() / (view.width + abs(view.translationX))) > 0f)


/**
 * View 가 기준 비율 이하(높이 또는 너비 기준, 기본 25%) 만 노출된 경우
 */
@Suppress("UnnecessaryVariable")
internal fun isVisibleTooLow(
    view: View,
    videoData: VideoData?,
    visibleRect: Rect,
): Boolean {
    val visibleLowPercentH = videoData?.visibleLowPercentH ?: 0.25f
    val visibleLowPercentW = videoData?.visibleLowPercentW ?: 0.25f

    // Because of short-circuiting, getLocalVisibleRect runs only for attached views. For a
    // 400px-wide view, 100px visible gives 0.25, which counts as too low because the comparison is
    // inclusive.
    val result = !ViewCompat.isAttachedToWindow(view) || !view.getLocalVisibleRect(visibleRect) || (visibleRect.height()
        .toFloat() / (view.height + abs(view.translationY))) <= visibleLowPercentH || (visibleRect.width()
        .toFloat() / (view.width + abs(view.translationX))) <= visibleLowPercentW

    return result
}


/**
 * View 가 너비 기준 비율 이하(기본 25%) 만 노출된 경우
 */
@Suppress("UnnecessaryVariable")
internal fun isVisibleTooLowHorizontal(
    view: View,
    videoData: VideoData?,
    visibleRect: Rect,
): Boolean {
    val visibleLowPercentW = videoData?.visibleLowPercentW ?: 0.25f
    // Only width is checked, so a view fully visible horizontally but cut off vertically returns
    // false.
    val result = !ViewCompat.isAttachedToWindow(view) || !view.getLocalVisibleRect(visibleRect) || (visibleRect.width()
        .toFloat() / (view.width + abs(view.translationX))) <= visibleLowPercentW

    return result
}


/**
 * View 가 높이 기준 비율 이하(기본 25%) 만 노출된 경우
 */
@Suppress("UnnecessaryVariable")
internal fun isVisibleTooLowVertical(
    view: View,
    videoData: VideoData?,
    visibleRect: Rect,
): Boolean {
    val visibleLowPercentH = videoData?.visibleLowPercentH ?: 0.25f
    // This is the height-only counterpart, using the same 25% default when no value is supplied.
    val result = !ViewCompat.isAttachedToWindow(view) || !view.getLocalVisibleRect(visibleRect) || (visibleRect.height()
        .toFloat() / (view.height + abs(view.translationY))) <= visibleLowPercentH

    return result
}
