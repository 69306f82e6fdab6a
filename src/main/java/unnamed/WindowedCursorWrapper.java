/*
 * Wraps a cursor so that its window operations reach the innermost AbstractWindowedCursor. All
 * other Cursor calls go through CursorWrapper to the cursor that was passed in. The constructor
 * finds and stores the windowed cursor once, and every override forwards to it.
 */
package unnamed;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * {@link CrossProcessCursor} that unwraps the given {@link Cursor} down to its underlying
 * {@link AbstractWindowedCursor} and delegates the window operations to it.
 */
public class WindowedCursorWrapper
        extends CursorWrapper
        implements CrossProcessCursor {

    /**
     * The constructor sets this to a non-null value, because construction throws otherwise.
     */
    public AbstractWindowedCursor windowedCursor;

    public WindowedCursorWrapper(@NonNull Cursor cursor) {
        super(cursor);

        // max of 10 levels of wrapped cursors.
        for (int level = 0; level < 10 && cursor instanceof CursorWrapper; level++) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
        }
        // If all ten layers are still wrappers, the loop ends on a CursorWrapper, which fails this
        // check and throws with that wrapper's class name.
        if (cursor instanceof AbstractWindowedCursor) {
            windowedCursor = (AbstractWindowedCursor) cursor;
        } else {
            throw new IllegalArgumentException("Unknown type: " + cursor.getClass().getName());
        }
    }

    @Override
    @ResultIgnorabilityUnspecified
    public final boolean onMove(int oldPosition, int newPosition) {
        return windowedCursor.onMove(oldPosition, newPosition);
    }

    @Override
    @ResultIgnorabilityUnspecified
    @Nullable
    public CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    @Override
    public void fillWindow(int position, @NonNull CursorWindow window) {
        windowedCursor.fillWindow(position, window);
    }

    public void setWindow(@Nullable CursorWindow window) {
        windowedCursor.setWindow(window);
    }

    @NonNull
    @Override
    public final Cursor getWrappedCursor() {
        // Returns the innermost windowed cursor, not the cursor given to the constructor, so code
        // that unwraps this one skips any intermediate wrappers.
        return windowedCursor;
    }
}
