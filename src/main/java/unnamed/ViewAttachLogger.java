/*
 * Builds, on each invoke, a message naming a view and whether it is VISIBLE; INVISIBLE and GONE
 * both print false.
 */
package unnamed;

import android.view.View;

public final class ViewAttachLogger extends RenderableLambda implements Producer {
    public final View view;

    public ViewAttachLogger(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return "[attachToView] view="+view+". Visible: "+(view.getVisibility() == View.VISIBLE);
    }
}
