/*
 * Immutable pair of a field path and an operation that compares and hashes by both parts, so equal
 * pairs act as the same key in sets and maps.
 */
package unnamed;

public final class FieldOperation {
    public final x16 fieldPath;
    public final axj operation;

    public FieldOperation(x16 fieldPath, axj operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }

    public x16 getFieldPath() {
        return fieldPath;
    }

    public axj getOperation() {
        return operation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FieldOperation otherOperation = (FieldOperation) other;
        if (!this.fieldPath.equals(otherOperation.fieldPath)) {
            return false;
        }
        return this.operation.equals(otherOperation.operation);
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the path's hash plus the operation's hash. Both fields must be
        // non-null, since equals and hashCode call methods on them.
        int result = 31 * fieldPath.hashCode();
        return result + operation.hashCode();
    }
}
