package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment

/**
 * Commands to the template screen's list. AddFragment opens a layer fragment above the list and
 * then scrolls to scrollPosition, which defaults to RecyclerView.NO_POSITION (no scroll).
 */
sealed class ScrollCommand {
    class AddFragment(val fragment: BaseFragment, val scrollPosition: Int = RecyclerView.NO_POSITION) : ScrollCommand()
    class AddScrollListener(val listener: RecyclerView.OnScrollListener) : ScrollCommand()
    class RemoveScrollListener(val listener: RecyclerView.OnScrollListener) : ScrollCommand()
}
