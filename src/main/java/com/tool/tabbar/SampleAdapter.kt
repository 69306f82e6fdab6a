/*
 * Supplies two fixed tabs for previewing a TabBar: each gets a fresh SampleViewHolder, and binding
 * passes the position so the holder can label itself.
 */
package com.tool.tabbar

import android.view.ViewGroup

class SampleAdapter : TabBar.Adapter<SampleViewHolder>() {
    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup): SampleViewHolder {
        val context = parent.context
        return SampleViewHolder(context)
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        holder.setData(position)
    }

}
