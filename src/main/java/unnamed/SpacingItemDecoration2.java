/*
 * RecyclerView decoration that adds a gap between items, plus optional gaps before the first item
 * and after the last. Sizes are given in dp and stored as rounded pixels converted through the
 * application context. getItemOffsets rereads orientation and reverse order from a
 * LinearLayoutManager on every call and places each gap on the matching side.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;

import org.jetbrains.annotations.NotNull;

public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    public int startEdgeSpace;
    public int endEdgeSpace;
    public int dividerSpace;

    /**
     * Defaults to horizontal and keeps its last value when the layout manager is not a
     * LinearLayoutManager.
     */
    public int orientation = RecyclerView.HORIZONTAL;
    public boolean reverseLayout;


    public SpacingItemDecoration2(int dividerSpace) {
        this(0, dividerSpace);
    }

    public SpacingItemDecoration2(int edgeSpace, int dividerSpace) {
        this(edgeSpace, dividerSpace, edgeSpace);
    }

    public SpacingItemDecoration2(int startEdgeSpace, int dividerSpace, int endEdgeSpace) {
        super();
        this.startEdgeSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), startEdgeSpace));
        this.endEdgeSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), endEdgeSpace));
        this.dividerSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), dividerSpace));
    }

    public final void updateOrientation(RecyclerView recyclerViewV) {
        if (recyclerViewV.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layout = (LinearLayoutManager) recyclerViewV.getLayoutManager();
            orientation = layout.getOrientation();
            reverseLayout = layout.getReverseLayout();
        }
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {

        // When all three gaps are zero there is nothing to add, so the orientation lookup is
        // skipped too.
        if (startEdgeSpace == 0 && endEdgeSpace == 0 && dividerSpace == 0) return;

        updateOrientation(parent);

        if (orientation == -1) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        // maxCount is the last adapter index. A view with NO_POSITION, such as one being removed,
        // gets no offset.
        int maxCount = state.getItemCount() - 1;
        if (position == RecyclerView.NO_POSITION) return;

        // Example, vertical and not reversed, 3 items (maxCount 2): position 0 gets top=start and
        // bottom=divider, position 1 gets bottom=divider, and position 2 gets bottom=end when end
        // is above 0. With one item, position 0 is both first and last, so it gets start on top
        // and end on bottom but no divider.
        if (orientation == RecyclerView.VERTICAL) {
            if (position != maxCount) {
                if (reverseLayout) {
                    outRect.top = dividerSpace;
                } else {
                    outRect.bottom = dividerSpace;
                }
            }

            // A zero edge leaves that side as it was passed in. Reversing swaps top and bottom, so
            // the first item's gap sits on the side where the list visually starts.
            if (position == 0 && startEdgeSpace > 0) {
                if (reverseLayout) {
                    outRect.bottom = startEdgeSpace;
                } else {
                    outRect.top = startEdgeSpace;
                }
            }

            if (position == maxCount && endEdgeSpace > 0) {
                if (reverseLayout) {
                    outRect.top = endEdgeSpace;
                } else {
                    outRect.bottom = endEdgeSpace;
                }
            }

        } else {
            // Horizontal mirrors the vertical rules, using right and left in place of bottom and
            // top. Layout direction is not consulted.
            if (position != maxCount) {
                if (reverseLayout) {
                    outRect.left = dividerSpace;
                } else {
                    outRect.right = dividerSpace;
                }

            }

            if (position == 0 && startEdgeSpace > 0) {

                if (reverseLayout) {
                    outRect.right = startEdgeSpace;
                } else {
                    outRect.left = startEdgeSpace;
                }

            }

            if (position == maxCount && endEdgeSpace > 0) {
                if (reverseLayout) {
                    outRect.left = endEdgeSpace;
                } else {
                    outRect.right = endEdgeSpace;
                }
            }

        }
    }

    /**
     * The update methods convert dp the same way as the constructor. New values apply when
     * RecyclerView next asks for item offsets.
     */
    public void updateDividerSpace(int dividerSpace) {
        this.dividerSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), dividerSpace));
    }

    public void updateEdgeSpace(int edgeSpace) {
        updateEdgeSpace(edgeSpace, edgeSpace);
    }

    public void updateEdgeSpace(int startEdgeSpace, int endEdgeSpace) {
        this.startEdgeSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), startEdgeSpace));
        this.endEdgeSpace = Math.round(DensityUtils.dpToPxInFloat(SsgApplication.getContext(), endEdgeSpace));
    }
}
