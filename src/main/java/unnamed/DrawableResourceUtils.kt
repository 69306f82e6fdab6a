/*
 * Uses reflection over DrawableRes2's public fields to pair each field name containing the keyword
 * with the drawable id looked up by that name in this package.
 */
package unnamed

import android.content.Context

/**
 * R.drawable 리소스 중 keyword(문자열 포함조건)이 포함된 변수명과 리소스ID를 가져오는 함수
 */
fun Context.getDrawablesContaining(keyword: String): ArrayList<Pair2<String, Int>> {

    val drawables = ArrayList<Pair2<String, Int>>()

    for (field in DrawableRes2::class.java.fields) {
        try {
            if (field.name.contains(keyword)) {
                drawables.add(Pair2(field.name, resources.getIdentifier(field.name, "drawable", packageName)))
            }
        } catch (e: Exception) {
        }
    }

    return drawables
}
