/*
 * Binds a RecyclerView to a video listener: it forwards scroll-state changes and scroll events,
 * then gives the view a horizontal, non-reversed linear layout.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VideoScrollBinder(
    val videoView: RecyclerView,
    private val videoListener: VideoEventListener,
) {

    init{
        videoView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                videoListener.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dx and dy are dropped; the listener learns only that a scroll happened.
                videoListener.onScrolled()
            }
        })
        videoView.layoutManager = LinearLayoutManager(videoView.context,LinearLayoutManager.HORIZONTAL,false)
    }

}
