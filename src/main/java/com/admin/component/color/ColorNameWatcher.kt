/*
 * Looks up typed text as a resource name in the app's own package, both as a color and as a
 * drawable. Each lookup that finds a resource shows the name and the resource in its own preview
 * pair on the fragment.
 */
package com.admin.component.color

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

class ColorNameWatcher(
    private val binding: AppCompatEditText, private val fragment: ColorTokenTestFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        try {
            // getIdentifier returns 0 when nothing matches, so a partial or misspelled name leaves
            // the last preview in place. Any exception is printed and the text change is otherwise
            // ignored.
            val resId = binding.resources.getIdentifier(
                s.toString(), "color", binding.context.packageName
            )

            if (resId != 0) {
                fragment.binding.tvColor.text = s
                fragment.binding.ivColor.setImageResource(resId)
            }

            val drawableResId = binding.resources.getIdentifier(
                s.toString(), "drawable", binding.context.packageName
            )

            if (drawableResId != 0) {
                fragment.binding.tvGradientColor.text = s
                fragment.binding.ivGradientColor.setImageResource(drawableResId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
