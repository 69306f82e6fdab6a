/*
 * Lets an element report the source file it came from; NO_SOURCE is one shared instance for
 * elements with none, returning SourceFile.NO_SOURCE_FILE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import org.jetbrains.annotations.NotNull;

public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {
        @NotNull
        @Override
        public SourceFile getContainingFile() {
            return SourceFile.NO_SOURCE_FILE;
        }
    
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    @NotNull
    public SourceFile getContainingFile();
}
