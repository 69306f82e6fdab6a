package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.StringRes;

/**
 * Display-only contract: every method pushes state into the view, and none returns a value or
 * reports input back.
 */
public interface TimePickerView {
  /**
   * Sets the time of the view.
   *
   * @param second A value of at least 0.
   */
  void updateTime(int hour, int minute, @IntRange(from = 0) int second);

  /**
   * Sets the values to display on the clock face.
   *
   * @param values               Values to be displayed.
   * @param contentDescriptionId Resource id of the content description for these values.
   */
  void setValues(String[] values, @StringRes int contentDescriptionId);

  /**
   * Sets index of the selected value.
   */
  void setActiveSelection(int index);

  /**
   * Sets the rotation of the hand.
   */
  void setHandRotation(float rotation);
}
