/*
 * Lists test-case groups by date. Tapping a group's header row expands or collapses its nested
 * list of tests. setData copies the list and redraws every row. Each holder owns its own
 * TestCaseAdapter and expanded flag, and the row at position 0 is expanded whenever it is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig

class TestCaseListAdapter : RecyclerView.Adapter<TestCaseListAdapter.TestCaseGroupHolder>() {

    inner class TestCaseGroupHolder(val binding: TestCaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val testAdapter = TestCaseAdapter()
        /**
         * Belongs to the holder, not to the item; it starts false and only collapse and expand
         * change it.
         */
        private var expanded = false

        init {
            binding.rvTestList.adapter = testAdapter
            itemView.setOnClickListener { onHeaderClick(it) }
        }

        private fun onHeaderClick(view: View) {
            if (expanded) {
                collapse()
            } else {
                expand()
            }
        }

        fun collapse() {
            expanded = false
            // The arrow turns to 90 degrees when collapsed and 270 when expanded. GONE also
            // removes the nested list's space from the layout.
            binding.ivArrow.rotation = 90f
            binding.rvTestList.visibility = View.GONE
        }

        fun expand() {
            expanded = true
            binding.ivArrow.rotation = 270f
            binding.rvTestList.visibility = View.VISIBLE
        }

        fun setData(data: GetProdTestCaseConfig.ProdTestCaseConfig, position: Int) {
            binding.tvDate.text = data.date
            // A null or empty testList leaves the nested adapter with whatever it held before.
            data.testList?.takeIf { it.size > 0 }?.let {
                testAdapter.setData(it)
            }

            if (position == 0) {
                expand()
            }
        }
    }

    private val testCaseList = ArrayList<GetProdTestCaseConfig.ProdTestCaseConfig>()

    fun setData(dataList: ArrayList<GetProdTestCaseConfig.ProdTestCaseConfig>) {
        testCaseList.clear()
        testCaseList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return testCaseList.size
    }

    override fun onBindViewHolder(holder: TestCaseGroupHolder, position: Int) {
        // Within range because getItemCount reports testCaseList.size.
        holder.setData(testCaseList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestCaseGroupHolder {
        val binding = TestCaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TestCaseGroupHolder(binding)
    }
}
