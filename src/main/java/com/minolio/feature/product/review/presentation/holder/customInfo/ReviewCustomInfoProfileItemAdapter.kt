/*
 * Lists custom-info profiles as selectable labels. Each row's TextView carries its profile in its
 * tag. Tapping a row toggles that profile's isSelected and reports the profile, or null once it is
 * deselected, through dataHandle. setData replaces the list and redraws every row, while
 * updateSelectedData only adjusts flags.
 */
package com.minolio.feature.product.review.presentation.holder.customInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ReviewCustomInfoProfileUiData as CustomInfoProfile
import unnamed.CustomInfoUpdater
import unnamed.ReviewCustomInfoProfileItemBinding

class ReviewCustomInfoProfileItemAdapter : RecyclerView.Adapter<ReviewCustomInfoProfileItemAdapter.ProfileViewHolder>() {

    // datas
    private val dataList = ArrayList<CustomInfoProfile>()

    /**
     * Receives the profile chosen by a tap, and is skipped while null.
     */
    var dataHandle: CustomInfoUpdater? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Null or empty input leaves the adapter empty. Otherwise the elements are copied into the
     * adapter's own list, so later changes to the passed list do not change which rows are shown.
     */
    fun setData(data: ArrayList<CustomInfoProfile>?) {
        dataList.clear()
        if (data.isNullOrEmpty().not()) {
            dataList.addAll(data!!)
        }

        notifyDataSetChanged()
    }

    /**
     * An item ends up selected exactly when its profileId equals the argument. Nothing is redrawn
     * here, so the flags appear on the next bind.
     */
    fun updateSelectedData(profileId: String?) {
        dataList.forEach {
            // select 된 profile 을 업데이트함.
            it.isSelected = it.profileId == profileId
        }
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        // getOrNull leaves a holder untouched for a position outside the list.
        dataList.getOrNull(position)?.also {
            holder.setData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        return ProfileViewHolder(
            ReviewCustomInfoProfileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ProfileViewHolder(private val vBinding: ReviewCustomInfoProfileItemBinding) : RecyclerView.ViewHolder(vBinding.root) {
        init {
            // For example, tapping a selected profile sets isSelected to false and passes null,
            // while tapping an unselected one sets it to true and passes the profile. Other
            // profiles' flags are not touched here.
            vBinding.tvProfile.setOnClickListener { target ->
                (target.tag as? CustomInfoProfile)?.also { model ->
                    model.isSelected = !model.isSelected
                    dataHandle?.updateCustomInfoByProfile(
                        if (model.isSelected) model else null
                    )
                }
            }
        }

        fun setData(data: CustomInfoProfile) {
            vBinding.apply {
                tvProfile.tag = data
                tvProfile.text = data.profileName
                tvProfile.isSelected = data.isSelected
            }
        }
    }
}
