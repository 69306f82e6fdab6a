/*
 * Wraps creation of an Android Typeface.Builder that reads its font from a given file descriptor.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class FontBuilderFactory {
    public static Typeface.Builder newBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
