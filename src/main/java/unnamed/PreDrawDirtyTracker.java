/*
 * Before each draw pass, rebuilds the set of hash codes of every dirty view under a root, walking
 * the tree depth-first from that root. The root is held weakly, so the listener does not keep it
 * alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Finds which views are dirty before a draw.
 *
 * @property viewRef The root view ref.
 * @property dirtyViewHashes Hash codes of the views found dirty.
 */
public final class PreDrawDirtyTracker implements ViewTreeObserver.OnPreDrawListener {

    public final WeakReference viewRef;

    public final LinkedHashSet dirtyViewHashes;

    public PreDrawDirtyTracker(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.viewRef = new WeakReference(rootView);
        this.dirtyViewHashes = new LinkedHashSet();
    }

    /**
     * Recursion collect dirty view
     */
    public final void collectDirtyViews(View view) {
        // A group is checked before its children, so a dirty parent and its dirty children are all
        // recorded.
        if (view.isDirty()) {
            this.dirtyViewHashes.add(view.hashCode());
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Iterator iterator = ViewGroupKt.getChildren(group).iterator();
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                this.collectDirtyViews(child);
            }

        }
    }

    @Override
    public final boolean onPreDraw() {
        // Cleared first so the set shows only this pass; once the root is collected, the set stays
        // empty.
        this.dirtyViewHashes.clear();
        View view = (View) this.viewRef.get();
        if (view != null) {
            this.collectDirtyViews(view);
        }

        // Returning true lets the draw go ahead.
        return true;
    }
}
