/*
 * Holds a count and an optional NameSet of unchanged names. The one-argument constructor leaves
 * unchangedNames null, and because that field is public and non-final it can still be assigned
 * after construction.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ExistenceFilter {
    public final int count;
    public NameSet unchangedNames;

    public ExistenceFilter(int count) {
        this.count = count;
    }

    public ExistenceFilter(int count, @Nullable NameSet unchangedNames) {
        this.count = count;
        this.unchangedNames = unchangedNames;
    }

    @Nullable
    public NameSet getUnchangedNames() {
        return unchangedNames;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ExistenceFilter{"
                + "count="
                + count
                + ", unchangedNames="
                + unchangedNames
                + '}';
    }
}
