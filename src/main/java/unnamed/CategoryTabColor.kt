package unnamed

import androidx.core.content.ContextCompat
import com.environs.SsgApplication

/** Background of the category tab strips: the light gray of the mall main's tab bar. */
fun getCategoryTabBgColor(): Int = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray150)
