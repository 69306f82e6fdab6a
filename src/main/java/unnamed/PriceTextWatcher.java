package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field in thousands-separated form while the user types: "12000" shows as
 * "12,000". Anything but digits is dropped, and the cursor is kept at the end.
 */
public class PriceTextWatcher implements TextWatcher {

	private final EditText editText;

	public PriceTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		String digits = text.replaceAll("[^0-9]", "");
		String formatted = digits.isEmpty() ? "" : StringUtils.convertCommaString(digits);
		if (formatted.equals(text)) {
			return;
		}
		// The listener is taken off while the text is replaced, so the change does not come back
		// here.
		editText.removeTextChangedListener(this);
		editText.setText(formatted);
		editText.setSelection(formatted.length());
		editText.addTextChangedListener(this);
	}
}
