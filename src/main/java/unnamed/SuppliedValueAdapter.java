package unnamed;

/**
 * Zero-argument function that returns ValueHolderService.supplyValue for the captured service, on
 * each call.
 */
public class SuppliedValueAdapter implements Function0 {
    public final ValueHolderService owner;

    public SuppliedValueAdapter(ValueHolderService valueHolderService) {
        this.owner = valueHolderService;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return ValueHolderService.supplyValue(this.owner);
    }
}
