package unnamed;

import java.util.LinkedHashMap;

/**
 * One box of the chain of option select boxes in the product option header. Each box reads the
 * boxes before it through these members: the name picked in a box, its picked index (-1 while
 * nothing is picked), and a rebuild from the option map of its level.
 */
public interface OptionView extends SelectBoxCallback {

    String getOptionTxt();

    int getSelectedIdx();

    void initData(LinkedHashMap<String, ProdOptionInfo> optionMap, int selectedIdx);
}
