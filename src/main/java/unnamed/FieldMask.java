/*
 * Wraps a set of field paths and answers whether a given path falls under any of them. Two masks
 * compare equal by their set contents.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class FieldMask {
    public static FieldMask EMPTY = fromSet(new HashSet<>());
    public final Set<FieldPath> mask;

    public FieldMask(Set<FieldPath> set) {
        // Keeps the caller's set itself rather than a copy, so later changes to that set alter
        // covers, equals and hashCode.
        this.mask = set;
    }

    public static FieldMask fromSet(Set<FieldPath> set) {
        return new FieldMask(set);
    }

    public boolean covers(FieldPath fieldPath) {
        for (FieldPath fieldPath2 : this.mask) {
            // Scans the set in order and stops at the first prefix match. An empty set, as in
            // EMPTY, covers nothing.
            if (fieldPath2.isPrefixOf(fieldPath)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FieldMask.class != obj.getClass()) {
            return false;
        }
        return this.mask.equals(((FieldMask) obj).mask);
    }

    public Set<FieldPath> getMask() {
        return this.mask;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.mask.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "FieldMask{mask=" + this.mask.toString() + "}";
    }
}
