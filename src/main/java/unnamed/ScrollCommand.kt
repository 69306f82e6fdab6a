package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment

/**
 * Scroll actions for a list. ScrollToPosition defaults to RecyclerView.NO_POSITION when no
 * position is given.
 */
sealed class ScrollCommand {
    class ScrollToPosition(val fragment: BaseFragment, val scrollPosition: Int = RecyclerView.NO_POSITION) : ScrollCommand()
    class AddScrollListener(val listener: RecyclerView.OnScrollListener) : ScrollCommand()
    class RemoveScrollListener(val listener: RecyclerView.OnScrollListener) : ScrollCommand()
}
