/*
 * Enumerates the three outline shapes a checkbox component can take.
 */
package com.tool.component.constants

import androidx.annotation.Keep

@Keep
enum class CheckboxShape {
    ROUND, RECT, OVAL;
}
