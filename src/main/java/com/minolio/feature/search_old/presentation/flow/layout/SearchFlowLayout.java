/*
 * Arranges child views left to right in rows, wrapping to a new row when the next child would pass
 * the available width. onMeasure measures each visible child, counts wraps, sets full once the row
 * count passes maxLineCount, and stores the tallest child-plus-vertical-spacing in lineHeight.
 * onLayout reads lineHeight as the step between rows, so a measure pass must come before layout.
 * After each row is placed, one of three helpers moves that row's children when alignment asks for
 * centering. Per-child spacing comes from FlowLayoutParams, and addChildWithMeasure reports
 * straight away whether the rows are full.
 */
package com.minolio.feature.search_old.presentation.flow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.environs.SsgApplication;

import unnamed.DisplayUtils;
import unnamed.Logger;

public class SearchFlowLayout extends ViewGroup {

    /**
     * Alignment codes stored in alignment; any other value, like NONE, leaves children where the
     * main layout loop put them.
     */
    public static final int NONE = 1000;
    public static final int CENTER_HORIZONTAL = 1001;
    public static final int CENTER_VERTICAL = 1002;
    public static final int CENTER = 1003;
    /**
     * Initial maxLineCount; with it, full is only set when a wrap starts row 100.
     */
    public static final int DEFAULT_LINE_COUNT = 99;
    /**
     * Holds one of NONE, CENTER_HORIZONTAL, CENTER_VERTICAL or CENTER.
     */
    public int alignment = NONE;
    /**
     * Gap after the first child of each row in onLayout, and after a wrapped child in onMeasure;
     * other children are followed by their own horizontal_spacing.
     */
    public int itemSpacing;
    /**
     * paddingHorizontal and paddingVertical are not view padding; both are only subtracted from
     * the display width that addChildWithMeasure passes to measure.
     */
    public int paddingHorizontal;
    public int paddingVertical;
    /**
     * Written at the end of onMeasure and read by onLayout as the vertical step between rows. It
     * is the tallest child plus its vertical_spacing over all rows, not per row.
     */
    public int lineHeight;
    /**
     * generateDefaultLayoutParams passes these two values to FlowLayoutParams as horizontal and
     * vertical spacing, not as a size.
     */
    public int defaultItemWidth;
    public int defaultItemHeight;
    /**
     * onMeasure sets full once a wrap pushes the row count above this; a value of 1 also makes
     * onLayout stop at the first child that would wrap.
     */
    public int maxLineCount = DEFAULT_LINE_COUNT;
    /**
     * Set by onMeasure to the number of wraps so far, so a single row leaves it at 0 and three
     * rows leave it at 2.
     */
    public int currentLineCount;
    /**
     * Running right edge, left padding and spacing included, after the last child that fitted
     * without wrapping; wrapped children do not update it.
     */
    public int widthLineSum;
    /**
     * Cleared at the start of each onMeasure and whenever views are removed; true once the rows
     * exceed maxLineCount.
     */
    public boolean full = false;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Centres one finished row both ways. Children from focusedChildIndex up to, but not
     * including, childCount are laid out again, starting at half the leftover width; maxWidth is
     * the row's right edge from onLayout. Example: a measured width of 400 and a row end of 260
     * give a start of 70, and a 30-pixel child in a 40-pixel row moves down by 5. GONE children
     * are skipped.
     */
    public final void layoutCentered(int childCount, int currentLineHeight, int maxWidth, int currentSetupTop, int focusedChildIndex) {
        int currentSetupLeft = (getMeasuredWidth() - maxWidth) / 2;
        for (int j = focusedChildIndex; j < childCount; j++) {
            View childAt = getChildAt(j);
            if (childAt.getVisibility() == GONE) continue;
            FlowLayoutParams layoutParams = (FlowLayoutParams) childAt.getLayoutParams();
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            int verticalOffset = currentLineHeight > measuredHeight ? (currentLineHeight - measuredHeight) / 2 : 0;
            childAt.layout(currentSetupLeft, currentSetupTop + verticalOffset, currentSetupLeft + measuredWidth, currentSetupTop + measuredHeight + verticalOffset);
            // The row's first child advances by its horizontal_spacing plus itemSpacing; the
            // others advance by horizontal_spacing alone.
            if (j == focusedChildIndex) {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing + this.itemSpacing;
            } else {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing;
            }
        }
    }

    public void addChild(View view) {
        addView(view);
    }

    /**
     * Adds the child and measures at once, so full reflects the new child before it is returned.
     * The display sizes are passed as plain pixel values whose MeasureSpec mode bits are zero, so
     * onMeasure reads both as UNSPECIFIED and the height becomes the full content height.
     */
    public boolean addChildWithMeasure(View view, ViewGroup.LayoutParams layoutParams) {
        addView(view, layoutParams);//onMeasure(), onLayout()
        this.measure(DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - this.paddingHorizontal - this.paddingVertical, DisplayUtils.getDisplayHeight(SsgApplication.getContext()));
        return this.full;
    }

    /**
     * Same as the overload above, except that a child without params gets them from
     * generateDefaultLayoutParams.
     */
    public boolean addChildWithMeasure(View view) {
        addView(view);
        this.measure(DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - this.paddingHorizontal - this.paddingVertical, DisplayUtils.getDisplayHeight(SsgApplication.getContext()));
        return this.full;
    }

    /**
     * Centres a finished row horizontally only. Children keep the row's top edge and are shifted
     * so the row starts at half the leftover width, using the same spacing rule as layoutCentered.
     */
    public final void layoutHorizontallyCentered(int childCount, int maxWidth, int currentSetupTop, int focusedChildIndex) {
        int currentSetupLeft = (getMeasuredWidth() - maxWidth) / 2;
        for (int index = focusedChildIndex; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() == GONE) continue;
            FlowLayoutParams layoutParams = (FlowLayoutParams) childAt.getLayoutParams();
            int measuredWidth = childAt.getMeasuredWidth();
            childAt.layout(currentSetupLeft, currentSetupTop, currentSetupLeft + measuredWidth, currentSetupTop + childAt.getMeasuredHeight());
            if (index == focusedChildIndex) {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing + this.itemSpacing;
            } else {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing;
            }
        }
    }

    /**
     * Centres a finished row vertically only. x positions restart from the left padding, and each
     * child shorter than currentLineHeight moves down by half the difference. Example: a row
     * height of 48 and a child height of 36 give an offset of 6.
     */
    public final void layoutVerticallyCentered(int childCount, int currentLineHeight, int maxWidth, int currentSetupTop, int focusedChildIndex) {
        int currentSetupLeft = getPaddingLeft();
        for (int j = focusedChildIndex; j < childCount; j++) {
            View childAt = getChildAt(j);
            if (childAt.getVisibility() == GONE) continue;
            FlowLayoutParams layoutParams = (FlowLayoutParams) childAt.getLayoutParams();
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            int verticalOffset = currentLineHeight > measuredHeight ? (currentLineHeight - measuredHeight) / 2 : 0;
            childAt.layout(currentSetupLeft, currentSetupTop + verticalOffset, currentSetupLeft + measuredWidth, currentSetupTop + measuredHeight + verticalOffset);
            if (j == focusedChildIndex) {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing + this.itemSpacing;
            } else {
                currentSetupLeft += measuredWidth + layoutParams.horizontal_spacing;
            }
        }
    }

    /**
     * measure and layout cast every child's params to FlowLayoutParams, so only that type is
     * accepted.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof FlowLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // With no default width set, both spacings fall back to 1 pixel.
        if (this.defaultItemWidth != 0) {
            return new FlowLayoutParams(this.defaultItemWidth, this.defaultItemHeight);
        }
        return new FlowLayoutParams(1, 1);
    }

    public int getCurrentLineCount() {
        return currentLineCount;
    }

    public int getMaxLineCount() {
        return maxLineCount;
    }

    public int getWidthLineSum() {
        return widthLineSum;
    }

    public boolean isFull() {
        return this.full;
    }

    /**
     * Places children row by row using sizes from the latest measure pass. focusedChildIndex marks
     * the first child of the current row, paddingLeft the next x position and paddingTop the
     * current row's top. When a child does not fit, the finished row goes to the alignment helper
     * with its right edge, and the next row starts lineHeight lower at the left padding. Here
     * currentLineHeight uses measured heights without vertical_spacing.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount(); //부모 뷰의 자식 수
        // Content width inside the padding, compared below with an x position that starts at the
        // left padding.
        int measuredWidth = (r - l) - getPaddingLeft() - getPaddingRight();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int focusedChildIndex = 0;
        int currentLineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != GONE) {
                int childWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // Debug logging of an image child's measured size; it does not affect placement.
                if (childAt instanceof AppCompatImageView) {
                    Logger.d("searchkth","========== onLayout AppCompatImageView =========");
                    Logger.d("searchkth","childw : " + childWidth);
                    Logger.d("searchkth","childh : " + measuredHeight);
                    Logger.d("searchkth","========== onLayout AppCompatImageView =========");
                }
                FlowLayoutParams layoutParams = (FlowLayoutParams) childAt.getLayoutParams();
                if (paddingLeft + childWidth > measuredWidth) { // 현재까지 길이 + 추가하려는 컴포넌트 길이가 사용 가능한 width보다 길다면
                    // With a one-row limit the remaining children are not laid out, and the final
                    // alignment call below covers only children before i.
                    if (maxLineCount == 1) {
                        childCount = i;
                        break;
                    }
                    if (alignment == CENTER) {
                        layoutCentered(i, currentLineHeight, paddingLeft, paddingTop, focusedChildIndex);
                    } else if (alignment == CENTER_HORIZONTAL) {
                        layoutHorizontallyCentered(i, paddingLeft, paddingTop, focusedChildIndex);
                    } else if (alignment == CENTER_VERTICAL) {
                        layoutVerticallyCentered(i, currentLineHeight, paddingLeft, paddingTop, focusedChildIndex);
                    }
                    focusedChildIndex = i;
                    // Rows are stepped by lineHeight from onMeasure, the tallest height overall,
                    // so every row gets the same step.
                    paddingTop += lineHeight;
                    paddingLeft = getPaddingLeft();
                    currentLineHeight = 0;
                }
                // The child is first placed at the plain left-aligned position; a centering helper
                // may move it again once its row is complete.
                childAt.layout(paddingLeft, paddingTop, paddingLeft + childWidth, measuredHeight + paddingTop);
                // Example: with itemSpacing 8, spacings of 12, and widths 100 and 80 from a left
                // padding of 0, the children land at 0 and 108, and the next child starts at 200.
                if (i == focusedChildIndex) {
                    paddingLeft = paddingLeft + childWidth + this.itemSpacing;
                } else {
                    paddingLeft = paddingLeft + childWidth + layoutParams.horizontal_spacing;
                }
                if (currentLineHeight < measuredHeight) {
                    currentLineHeight = measuredHeight;
                }
            }
        }

        // The last row never triggers a wrap, so it is aligned here after the loop.
        if (this.alignment == CENTER) {
            layoutCentered(childCount, currentLineHeight, paddingLeft, paddingTop, focusedChildIndex);
        } else if (this.alignment == CENTER_HORIZONTAL) {
            layoutHorizontallyCentered(childCount, paddingLeft, paddingTop, focusedChildIndex);
        } else if (this.alignment == CENTER_VERTICAL) {
            layoutVerticallyCentered(childCount, currentLineHeight, paddingLeft, paddingTop, focusedChildIndex);
        }
    }

    /**
     * Simulates the row packing to count rows, set full and size the view. Each visible child is
     * measured with at most the content width, and wraps use the same kind of fit test as
     * onLayout.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height available inside the padding.
        int widthContent = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightContent = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount(); //부모 뷰의 자식 수
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An EXACTLY parent, like an UNSPECIFIED one, lets children take any height; only AT_MOST
        // caps them at the content height.
        int heightMeasureSpec2 = heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(heightContent, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        //MeasureSpec.AT_MOST 최대 사이즈를 얻을 수 있음, MeasureSpec.EXACTLY 특정 사이즈가 고정 되어있을 때, MeasureSpec.UNSPECIFIED 상관 없음
        int currentLineHeight = 0;
        this.currentLineCount = 0;
        this.full = false;
        int currentLine = 1;
        for (int i = 0; i < childCount; i++) { //자식 뷰 개수만큼 loop
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != GONE) {
                FlowLayoutParams layoutParams = (FlowLayoutParams) childAt.getLayoutParams();//커스텀한 레이아웃 파라미터
                childAt.measure(MeasureSpec.makeMeasureSpec(widthContent, MeasureSpec.AT_MOST), heightMeasureSpec2);//현재의 width와 고정되어있는 height로 measure
                int measureWithMargin = childAt.getMeasuredWidth();//자식뷰의 측정된 너비
                // currentLineHeight is never reset on a wrap and is raised before the fit test, so
                // it is the tallest child-plus-spacing seen so far. Example: a row of 30-pixel
                // chips followed by a 50-pixel chip that wraps advances paddingTop by 50.
                currentLineHeight = Math.max(currentLineHeight, childAt.getMeasuredHeight() + layoutParams.vertical_spacing);//현재 라인의 높이와 자식 뷰 높이 비교해서 MAX값 채워넣기
                if (paddingLeft + measureWithMargin > widthContent) { //현재 줄 너비 + 자식 너비가 부모 width보다 큰지 비교
                    // Records the row count from before the wrap, so after k wraps it equals k.
                    currentLineCount = currentLine;
                    currentLine++;
                    // Example: with maxLineCount 2, the second wrap makes currentLine 3 and sets
                    // full.
                    if (currentLine > this.maxLineCount) {
                        full = true;
                    }
                    paddingTop += currentLineHeight;
                    // After a wrap the wrapped child already occupies the new line, so the new start
                    // is the left padding plus its width and itemSpacing, as in onLayout.
                    paddingLeft = getPaddingLeft() + measureWithMargin + this.itemSpacing;//다음 줄은 현재 자식 너비부터 시작
                } else {
                    paddingLeft += measureWithMargin + layoutParams.horizontal_spacing;//오른쪽으로 한칸씩
                    widthLineSum = paddingLeft;
                }
            }
        }
        // Handed to onLayout as the row step.
        this.lineHeight = currentLineHeight;
        // UNSPECIFIED: the height is the content height. AT_MOST: the content height, capped at
        // the available height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Top of the last row plus one more line height, measured from the top padding.
            // Example: two wraps at height 40 give 80 + 40 = 120.
            heightContent = paddingTop + currentLineHeight - getPaddingTop();
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int totalHeight = paddingTop + currentLineHeight - getPaddingTop();
            if (totalHeight < heightContent) {
                heightContent = totalHeight;
            }
        }
        // EXACTLY keeps the given height; the width is always the full spec size, however much of
        // it the rows use.
        setMeasuredDimension(widthContent + getPaddingLeft() + getPaddingRight(), heightContent + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // full is cleared at once; the next measure pass sets it again if the rows still overflow.
        this.full = false;
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // As in onViewRemoved, full stays cleared until the next measure.
        this.full = false;
    }

    /**
     * Takes one of the four alignment codes; the value is not checked.
     */
    public void setAline(int alignment) {
        this.alignment = alignment;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setMaxLine(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }

    /**
     * Only stores the two fields used by addChildWithMeasure; it does not change the view padding
     * read through getPaddingLeft() and the like.
     */
    public void setPadding(int paddingHorizontal, int paddingVertical) {
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
    }

    /**
     * Also overwrites paddingHorizontal. The two defaults apply only to children added without
     * params.
     */
    public void setSpace(int itemSpacing, int paddingHorizontal, int defaultItemWidth, int defaultItemHeight) {
        this.itemSpacing = itemSpacing;
        this.paddingHorizontal = paddingHorizontal;
        this.defaultItemWidth = defaultItemWidth;
        this.defaultItemHeight = defaultItemHeight;
    }

    public void addChild(View view, ViewGroup.LayoutParams layoutParams) {
        addView(view, layoutParams);
    }

    /**
     * Per-child spacing: horizontal_spacing follows the child in its row, and vertical_spacing is
     * added to its height when onMeasure computes lineHeight.
     */
    public static class FlowLayoutParams extends ViewGroup.LayoutParams {
        public int horizontal_spacing;
        public int vertical_spacing;

        public FlowLayoutParams(int horizontal_spacing, int vertical_spacing) {
            // The base width and height are 0; this layout measures children from its own specs
            // and never reads them.
            super(0, 0);
            this.horizontal_spacing = horizontal_spacing;
            this.vertical_spacing = vertical_spacing;
        }
    }

}
