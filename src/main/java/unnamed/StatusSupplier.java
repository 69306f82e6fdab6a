/*
 * Adapts StatusSource.readStatus to the no-argument Producer shape, using the owner captured at
 * construction.
 */
package unnamed;

public class StatusSupplier implements Producer {
    public final StatusSource owner;

    public StatusSupplier(StatusSource owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return StatusSource.readStatus(this.owner);
    }
}
