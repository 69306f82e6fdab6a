package unnamed;

/**
 * The frequent-buy screen's listener for its category edit layers, which also hears when the
 * edited order was uploaded.
 */
public interface EditListener extends CtgListListener {

    void onCtgListEditUploadSuccess();
}
