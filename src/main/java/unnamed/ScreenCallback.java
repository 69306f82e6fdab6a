package unnamed;

/**
 * A screen that is told when the data it shows was updated successfully.
 */
public interface ScreenCallback {

    void updateSuccess();
}
