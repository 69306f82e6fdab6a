package unnamed;

import java.util.ArrayList;

/**
 * What the screen of TVSaladMPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TVSaladMContract extends ListPresenter<TVSaladMView> {

    void addRelatedData(ArrayList<ListItem> related, int pos);

    void foldRelatedData(int pos);

    void loadRelatedData(String dpvdId, int pos);
}
