/*
 * Builds a carousel keyline layout from the container's main-axis size, the child's measured size
 * and margins, and the small-size limits from the base strategy. createLayout derives small,
 * medium and large item sizes and picks count options, then asks Keylines for a fit. When the
 * adapter holds fewer items than keylines, trimKeylines shrinks the end groups and the keylines
 * are rebuilt. The keyline count from the last layout is kept in lastItemCount for isItemHidden,
 * so createLayout must run before isItemHidden gives useful answers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 멀티 브라우즈 케로셀 전략.
 */
public final class CarouselMultiBrowseStrategy extends CarouselStrategy {

    /**
     * Default count options for the small and large groups; createLayout assigns these shared
     * arrays by reference rather than copying them.
     */
    public static final int[] startMask = new int[] {1};
    public static final int[] endMask = new int[] {1, 0};
    /**
     * Keyline count from the most recent createLayout, taken before trimming; stays 0 until the
     * first layout.
     */
    public int lastItemCount = 0;
    @NonNull
    @Override
    public com.google.android.material.carousel.b createLayout(
            @NonNull CarouselLayoutInfo layoutInfo, @NonNull View child) {

        float containerSize = layoutInfo.getContainerHeight();
        if (layoutInfo.isHorizontal()) {
            containerSize = layoutInfo.getContainerWidth();
        }

        // The cast assumes the child belongs to a RecyclerView; margins and measured size are then
        // read along the same axis as containerSize.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        float childMargins = lp.topMargin + lp.bottomMargin;
        float desiredChildSize = child.getMeasuredHeight();
        if (layoutInfo.isHorizontal()) {
            childMargins = lp.leftMargin + lp.rightMargin;
            desiredChildSize = child.getMeasuredWidth();
        }
        // Item sizes include the child's margins.
        float smallItemSizeMin = getSmallItemSizeMin() + childMargins;
        float smallItemSizeMax = Math.max(getSmallItemSizeMax() + childMargins, smallItemSizeMin);

        // Child size plus margins, capped at the container so a medium item never exceeds it.
        float mediumItemSize = Math.min(desiredChildSize + childMargins, containerSize);
        float largeItemSize = MathUtils.clamp(desiredChildSize / 3F + childMargins,
                smallItemSizeMin + childMargins, smallItemSizeMax + childMargins);
        // Mean of the medium and large sizes; for example, medium 300 and large 100 give 200.
        float largeItemFinalSize = (mediumItemSize + largeItemSize) / 2F;

        int[] smallCounts = startMask;
        // If two minimum-size small items would not fit, the small group is offered only a count
        // of 0.
        if (containerSize < 2 * smallItemSizeMin) {
            smallCounts = new int[]{0};
        }

        int[] largeCounts = endMask;

        // With alignment value 1, both count arrays pass through doubleValues before their counts
        // are taken.
        if (layoutInfo.getCarouselAlignment() == 1) {
            smallCounts = doubleValues(smallCounts);
            largeCounts = doubleValues(largeCounts);
        }

        int largeCount = com.google.android.material.carousel.a.i(largeCounts);
        int smallCount = com.google.android.material.carousel.a.i(smallCounts);

        // Calculate how many medium items can fit in the container.
        float availableSpace = containerSize - (largeCount * largeItemFinalSize) - (smallCount * smallItemSizeMax);
        // Floor of the leftover space over the medium size, held at 1 or more even when the space
        // is zero or negative; for example, 650 left with medium 300 gives 2.
        int mediumCount = (int) Math.max(1, Math.floor(availableSpace / mediumItemSize));

        // Calculate how many large items can fit in the container.
        int largeItemCount = (int) Math.ceil(containerSize / mediumItemSize);

        // Options run downward from largeItemCount to mediumCount; for example, container 1000 and
        // medium 300 give ceil(3.33) = 4, and with mediumCount 2 the array is {4, 3, 2}.
        int largePlaceholderCount = largeItemCount - mediumCount + 1;
        int[] mediumCounts = new int[largePlaceholderCount];
        for (int i = 0; i < mediumCounts.length; i++) {
            mediumCounts[i] = largeItemCount - i;
        }

        Keylines keylines =
                Keylines.create(
                        containerSize,
                        largeItemSize,
                        smallItemSizeMin,
                        smallItemSizeMax,
                        smallCounts,
                        largeItemFinalSize,
                        largeCounts,
                        mediumItemSize,
                        mediumCounts);

        // Read before trimKeylines changes startCount and endCount, so isItemHidden compares
        // against the untrimmed count.
        lastItemCount = keylines.count();

        //내부아이템이 더 적을경우 Keylines 재생성
        Keylines adjusted = trimKeylines(keylines, layoutInfo.getItemCount()) ? Keylines.create(
                containerSize,
                largeItemSize,
                smallItemSizeMin,
                smallItemSizeMax,
                new int[] {keylines.startCount},
                largeItemFinalSize,
                new int[] {keylines.endCount},
                mediumItemSize,
                new int[] {keylines.focalIndex}
        ) : keylines;

        return com.google.android.material.carousel.a.d(
                child.getContext(), childMargins, containerSize, adjusted, layoutInfo.getCarouselAlignment());
    }

    //내부 아이템 카운트가 변경 된 경우만 update
    @Override
    public boolean isItemHidden(CarouselLayoutInfo layoutInfo, int position){
        // With lastItemCount 5, an adapter of 7 items hides positions 0 to 4, while an adapter of
        // 3 items hides positions 5 and beyond.
        return  position < lastItemCount && layoutInfo.getItemCount() >= lastItemCount
            ||  position >= lastItemCount && layoutInfo.getItemCount() < lastItemCount;
    }

    //아이템 수보다 keyline이 많으면 시작/끝 항목 수를 줄이고, 줄일 수 있었는지 반환
    public boolean trimKeylines(Keylines keylines, int itemCount) {
        // Mutates the given keylines in place; a zero or negative difference leaves them unchanged
        // and returns false.
        int difference = keylines.count() - itemCount;
        boolean needSmallItemReduction = difference > 0 && (keylines.startCount > 0 || keylines.endCount > 1);
        // Start items are removed first, down to 0, then end items down to 1, and any excess is
        // ignored; for example, difference 2 with start 1 and end 2 ends at start 0 and end 1.
        for (; difference > 0; difference--) {
            if (keylines.startCount > 0) {
                keylines.startCount--;
            } else if (keylines.endCount > 1) {
                keylines.endCount--;
            }
        }
        return needSmallItemReduction;
    }
}
