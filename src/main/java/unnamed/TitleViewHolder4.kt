/*
 * A list row that inflates its title layout into the parent and shows each bound string as the
 * title text.
 */
package unnamed

import android.view.ViewGroup
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class TitleViewHolder4( parent: ViewGroup, property: ViewHolderConfig.ViewHolderProperty )
    : BindingViewHolder2<TitleBinding2, String>(
        TitleBinding2.inflate(parent.getInflater(), parent, false ) , property )
{

    override fun onDataChanged(data: String, position: Int)
    {
        binding.tvTitle.text = data
    }
}
