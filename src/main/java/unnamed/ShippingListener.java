package unnamed;

/**
 * Events of the shipping time popup (ShippingTimeBarMoreFragment) for the bar that opened it.
 */
public interface ShippingListener {

    /** The popup was closed without a choice. */
    void onClose();

    /** The entry at position of the popup's shipping list was chosen. */
    void onShippingSelected(int position);
}
