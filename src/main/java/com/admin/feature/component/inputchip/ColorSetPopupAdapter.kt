/*
 * Lists color set names as plain text rows for the color set popup, using the platform's simple
 * list item layout and reporting stable ids.
 */
package com.admin.feature.component.inputchip

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListAdapter

class ColorSetPopupAdapter(colorSetNames: ArrayList<String>, context: Context) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_list_item_1,
    android.R.id.text1,
    colorSetNames
), ListAdapter {
    override fun hasStableIds(): Boolean {
        return true
    }
}
