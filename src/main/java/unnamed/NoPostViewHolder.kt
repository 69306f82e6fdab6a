/*
 * List row that sets the same no-post string resource in init and on every bind, ignoring the
 * bound string.
 */
package unnamed

import android.view.ViewGroup

class NoPostViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder<NoPostBinding, String, WebPageHost, ItemListener>(NoPostBinding.inflate(parent.inflater, parent, false), property) {

    init {
        binding.tvTxt.setText(R.string.pd_qna_no_post)
    }

    override fun onDataChanged(data: String, position: Int) {
        binding.tvTxt.setText(R.string.pd_qna_no_post)
    }
}
