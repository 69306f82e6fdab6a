/*
 * Shows test entries in a RecyclerView, each row with a title and a nested list of item ids.
 * setData replaces the adapter's own list and redraws every row. Each view holder creates one
 * nested ProdTestCaseAdapter and reuses it across binds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig

@StabilityInferred(parameters = 0)
class TestCaseAdapter : RecyclerView.Adapter<TestCaseAdapter.TestCaseViewHolder>() {

    private val testLists = arrayListOf<GetProdTestCaseConfig.TestList>()

    override fun getItemCount(): Int {
        return testLists.size
    }

    fun setData(dataList: ArrayList<GetProdTestCaseConfig.TestList>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it.
        testLists.clear()
        testLists.addAll(dataList)
        // Every row is rebound, with no per-item change animation.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TestCaseViewHolder, position: Int) {
        val data = testLists[position]
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestCaseViewHolder {
        val binding = ProdTestListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestCaseViewHolder(binding)
    }

    inner class TestCaseViewHolder(val binding: ProdTestListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once in init, so rebinding only swaps the nested adapter's data.
         */
        private val itemIdAdapter: ProdTestCaseAdapter = ProdTestCaseAdapter()
        init {
            binding.rvItemId.adapter = itemIdAdapter
        }

        fun setData(data: GetProdTestCaseConfig.TestList) {
            binding.tvTitle.text = data.title
            // For a null or empty itemIdList the nested adapter keeps whatever data its previous
            // bind gave it.
            data.itemIdList?.takeIf { list ->
                list.size > 0
            }?.let {
                itemIdAdapter.setData(it)
            }
        }
    }
}
