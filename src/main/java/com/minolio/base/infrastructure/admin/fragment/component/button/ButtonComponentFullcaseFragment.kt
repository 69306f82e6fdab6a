/*
 * Builds a scrollable showcase of button variants: one title row per button size, followed by one
 * row for each corner style configured from a supplied dao. newInstance fills the shared items
 * list through buildItems before any view exists, and onCreateView then hands that same list to
 * ItemAdapter inside a RecyclerView. The adapter tells rows apart by element type, with dao
 * entries shown as three buttons and everything else shown as text.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.component.ButtonComponent
import kotlin.math.roundToInt
import unnamed.ButtonComponentDao
import unnamed.ButtonCorner
import unnamed.ButtonSize
import unnamed.LayoutIds
import unnamed.SimpleViewHolder
import unnamed.SpacingItemDecoration
import unnamed.ViewIds

class ButtonComponentFullcaseFragment : BaseFragment() {

    /**
     * Mixed list of String titles and ButtonComponentDao rows in display order; ItemAdapter reads
     * this same list, so it must be filled before onCreateView.
     */
    val items:ArrayList<Any> = arrayListOf<Any>()

    companion object {
        fun newInstance(dao: ButtonComponentDao): ButtonComponentFullcaseFragment {
            val args = Bundle()
            val fragment = ButtonComponentFullcaseFragment()
            fragment.arguments = args

            // Runs before the fragment is attached, so the adapter created in onCreateView finds
            // the rows already present.
            fragment.buildItems(dao)

            return fragment
        }
    }

    /**
     * Relies on Class.classes, which returns the public member classes of the given class.
     */
    fun collectNestedClasses(clazz: Class<*>): List<Class<*>> {
        val classes = ArrayList<Class<*>>()
        clazz.classes.forEach {
            try {
                classes.add(it)
            } catch (e: Exception) {
            }
        }
        return classes
    }

    // One title row per size, followed by a case row for each corner style.
    fun buildItems(xc: ButtonComponentDao) {

        // Clearing first keeps repeated calls from appending duplicate rows.
        items.clear()

        val sizes = collectNestedClasses(ButtonSize::class.java )
        val corners = collectNestedClasses(ButtonCorner::class.java)

        for (sizeClass in sizes) {
            // Maps each nested class to its matching object, and any class not listed here falls
            // back to ButtonSize.Default. With 5 size classes and 3 corner classes, the list ends
            // up with 5 × (1 + 3) = 20 rows.
            val contentSize = when (sizeClass) {
                ButtonSize.Small::class.java -> ButtonSize.Small
                ButtonSize.Medium::class.java -> ButtonSize.Medium
                ButtonSize.Large::class.java -> ButtonSize.Large
                ButtonSize.XLarge::class.java -> ButtonSize.XLarge
                else -> ButtonSize.Default
            }

            // The title row is the nested class's simple name, for example "Small".
            items.add( sizeClass.simpleName  )

            for (cornerClass in corners) {
                val cornerType = when (cornerClass) {
                    ButtonCorner.Rounded::class.java -> ButtonCorner.Rounded
                    ButtonCorner.Square::class.java -> ButtonCorner.Square
                    else -> ButtonCorner.Default
                }

                // setSize and setCorner are applied to the result of xc.clone() rather than to xc
                // itself, one per size and corner pair.
                items.add(xc.clone().apply {
                    setSize(contentSize)
                    setCorner(cornerType)
                })
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return RecyclerView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // Converts 15dp to pixels, so a density of 2.0 gives 30 px. This is applied to the
            // left and right edges only.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                resources.displayMetrics
            ).roundToInt()
            setPadding(padding, 0, padding, 0)
            addItemDecoration(SpacingItemDecoration(15,15))

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = ItemAdapter(items)
            setAdapter(adapter)
        }
    }

    class ItemAdapter(val dataList:ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Returns 0 for dao rows and 1 for all others. onBindViewHolder casts every non-dao
            // element to String, so items may hold only these two types.
            return if ( dataList[position] is ButtonComponentDao) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup , viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> ButtonCaseViewHolder(parent)
                else -> SimpleViewHolder(TextView(parent.context))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = dataList[position]

            when (holder) {
                is ButtonCaseViewHolder -> {
                    holder.setData(type as ButtonComponentDao)
                }

                is SimpleViewHolder -> {
                    (holder.itemView as TextView).text = type as String
                }
            }
        }

        class ButtonCaseViewHolder(parent: ViewGroup ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.admin_test_button_component_fullcase,
                parent,
                false
            )
        ) {
            val case01Button: ButtonComponent = itemView.findViewById(ViewIds.bcCase01)
            val case02Button: ButtonComponent = itemView.findViewById(ViewIds.bcCase02)
            val case03Button: ButtonComponent = itemView.findViewById(ViewIds.bcCase03)

            /**
             * Applies the same dao to all three buttons.
             */
            fun setData(data:ButtonComponentDao){
                data.setData(case01Button)
                data.setData(case02Button)
                data.setData(case03Button)

                // Comes after setData so it overrides the text the dao set, leaving the third case
                // without a label.
                case03Button.text = ""
            }
        }
    }

}
