package unnamed;

import com.google.gson.JsonArray;

/**
 * What the card push settings screen asks of its presenter.
 */
public interface SettingContract {

    /** Adds the card codes to the card push settings. */
    void addData(JsonArray cardCdList);

    /** Loads the card push settings. */
    void loadData();
}
