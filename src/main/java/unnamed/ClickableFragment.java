package unnamed;

/**
 * A screen that handles clicks reported by its child views: which view or action (viewId), the
 * item position (-1 when none), and the clicked data plus any extra object the view passes along.
 */
public interface ClickableFragment {
    void onClickView(int viewId, int position, Object data, Object extra);
}
