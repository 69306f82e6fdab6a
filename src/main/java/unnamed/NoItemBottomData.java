package unnamed;

import android.view.View;

/**
 * Bottom block (view type 46) of a search result without products: two title lines, the action
 * of its "more" button, and whether a line is drawn under it.
 */
public class NoItemBottomData {

    private CharSequence title1;

    private CharSequence title2;

    private View.OnClickListener onClickListener;

    private boolean hasBottomLine;

    public CharSequence getTitle1() {
        return title1;
    }

    public void setTitle1(CharSequence title1) {
        this.title1 = title1;
    }

    public CharSequence getTitle2() {
        return title2;
    }

    public void setTitle2(CharSequence title2) {
        this.title2 = title2;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean hasBottomLine() {
        return hasBottomLine;
    }

    public void setHasBottomLine(boolean hasBottomLine) {
        this.hasBottomLine = hasBottomLine;
    }
}
