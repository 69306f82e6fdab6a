package unnamed;

import com.minolio.base.data.entity.style.StyleLabel;

import java.util.ArrayList;

/**
 * The old style search screen as its text (OCR) layer and its detail label screen reach it: going
 * back, searching a recognised word, switching the text mode, and applying the labels picked in
 * the detail screen.
 */
public interface OcrHost {

    void onOcrGoBack();

    void onOcrLabelSelect(int position, String label);

    void onTextModeChanged(boolean enable);

    void executeFilterDetailSearch(ArrayList<StyleLabel> selectedList);
}
