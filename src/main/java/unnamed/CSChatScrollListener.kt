package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.csbot.vm.CSChatViewModel

/**
 * Loads the older page of the CS bot chat (load type 0) when the list is scrolled up to its top;
 * the view model clears isPrevLoading once that page is shown, so one page loads at a time.
 */
class CSChatScrollListener(private val viewModel: CSChatViewModel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1) && !viewModel.isPrevLoading) {
            viewModel.isPrevLoading = true
            viewModel.load(0)
        }
    }
}
