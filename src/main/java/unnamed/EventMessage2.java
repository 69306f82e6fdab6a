/*
 * Value holder for a scheme URI with an optional value and id, compared field by field with
 * ByteUtil.areEqual and hashed with the usual 31-multiplier combination.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class EventMessage2 {
    public final String schemeIdUri;
    @Nullable
    public final String value;
    @Nullable
    public final String id;

    public EventMessage2(String schemeIdUri, @Nullable String value,
                         @Nullable String id) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null || EventMessage2.class != other.getClass()) {
            return false;
        }
        EventMessage2 that = (EventMessage2) other;
        return ByteUtil.areEqual(this.schemeIdUri, that.schemeIdUri)
                && ByteUtil.areEqual(this.value, that.value)
                && ByteUtil.areEqual(this.id, that.id);
    }

    @Override
    public int hashCode() {
        int result = schemeIdUri.hashCode();
        // A null value or id contributes 0, so equal objects with null fields still hash alike.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

}
