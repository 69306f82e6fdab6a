/*
 * View holder that inflates a profile info row and fills its login id and two count labels from
 * the bound data.
 */
package unnamed

import android.view.ViewGroup

class UserProfileViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : CustomBindingViewHolder<ProfileInfoBinding, ProfileInfoUiData>(
    ProfileInfoBinding.inflate(getInflater(parent), parent, false),
    property
) {

    override fun onDataChanged(data: ProfileInfoUiData, position: Int) {
        binding.apply {
            // The login id is shown with a fixed suffix appended.
            tvLoginId.text = String.format("%s님", data.loginId)
            tvTalkCount.text = data.myTalkCount
            tvHelpfulCount.text = data.myHelpfulCount
        }
    }
}
