/*
 * An IllegalArgumentException whose message gives the index of an unpaired surrogate and the total
 * length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(new StringBuilder(45).append("Unpaired surrogate at index ").append(index).append(" of ").append(length).toString());
    }
}
