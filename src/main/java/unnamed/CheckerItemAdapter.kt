/*
 * Renders a list of MenuItem2 entries in four row layouts (toggle, input, detail, checker) and
 * reports user actions back through the four callbacks passed to the constructor. Each item's
 * viewType ordinal serves as the RecyclerView view type, and onCreateViewHolder turns it back into
 * a ViewType2 to inflate the matching binding and holder. Holders are recycled, so every bind
 * resets listeners and view state from the new item. ListAdapter with MenuItemDiffCallback decides
 * which rows are rebound when a new list is submitted.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tool.component.ButtonComponent

class CheckerItemAdapter(
    private val onToggleChanged: (MenuItem2, Boolean) -> Unit,      // 스위치 값 변경 이벤트 리스너
    private val onDetailClicked: (MenuItem2) -> Unit,                // 항목 클릭 이벤트 리스너
    private val onUrlSubmitted: (MenuItem2, String) -> Unit,        // URL 입력 완료 리스너
    private val onCheckerButtonClicked: (MenuItem2, ButtonComponent) -> Unit
) : ListAdapter<MenuItem2, CheckerItemAdapter.ItemViewHolder>(MenuItemDiffCallback()) {

    // ViewType을 반환
    override fun getItemViewType(position: Int): Int {
        // Returning the ordinal lets onCreateViewHolder index ViewType2.entries with it; both
        // sides read the same enum, so reordering it stays consistent.
        return getItem(position).viewType.ordinal
    }

    // ViewHolder에 데이터 바인딩
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // ViewType에 따라 적절한 ViewHolder 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // ViewType에 맞는 레이아웃을 inflate
        val inflater = LayoutInflater.from(parent.context)
        // viewType은 ViewType2의 순서(ordinal)와 일치해야함
        return when(ViewType2.entries[viewType]) {
            ViewType2.VIEW_TYPE_TOGGLE -> {
                val binding = ToggleItemBinding.inflate(inflater, parent, false)
                ItemViewHolder.ToggleViewHolder(binding, onToggleChanged)
            }
            ViewType2.VIEW_TYPE_INPUT -> {
                val binding = InputItemBinding.inflate(inflater, parent, false)
                ItemViewHolder.InputViewHolder(binding, onUrlSubmitted)
            }
            ViewType2.VIEW_TYPE_DETAIL -> {
                val binding = DetailItemBinding.inflate(inflater, parent, false)
                ItemViewHolder.DetailViewHolder(binding, onDetailClicked)
            }
            ViewType2.VIEW_TYPE_CHECKER -> {
                val binding = CheckerItemBinding.inflate(inflater, parent, false)
                // The checker holder receives onCheckerButtonClicked, which it calls with the item
                // and the clicked button view.
                ItemViewHolder.CheckerViewHolder(binding, onToggleChanged, onCheckerButtonClicked)
            }
        }
    }

    // ViewHolder 기본 클래스
    sealed class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on each bind of a recycled holder, so implementations must overwrite every listener
         * and view value they set.
         */
        abstract fun bind(item: MenuItem2)

        // 체커 항목 ViewHolder
        class CheckerViewHolder(
            private val binding: CheckerItemBinding,
            private val onToggleChanged: (MenuItem2, Boolean) -> Unit,
            private val onDetailClicked: (MenuItem2, ButtonComponent) -> Unit
        ) : ItemViewHolder(binding.root) {

            override fun bind(item: MenuItem2) {

                binding.run {
                    tvTitle.text = item.uiData.title    // 항목 제목 설정
                    btnDetail.text = item.uiData.buttonName

                    btnDetail.setOnClickListener {
                        // Passes the button view along so the callback can act on the pressed
                        // button itself.
                        onDetailClicked.invoke(item, binding.btnDetail)
                    }

                    // 이전 리스너를 제거하여 재사용 시 중복 호출 방지
                    swToggle.setOnCheckedChangeListener(null)
                    // Setting isChecked while a listener is still attached would fire the previous
                    // item's callback, so the listener is cleared first and reattached afterwards.
                    swToggle.isChecked = item.stateData?.isEnabled ?: false   // 토글 상태 설정
                    swToggle.setOnCheckedChangeListener { _, isChecked -> // 토글 상태 변경 리스너 설정
                        onToggleChanged(item, isChecked)    // 외부 리스너 호출
                    }
                }
            }
        }

        // 상세 항목 ViewHolder
        class DetailViewHolder(
            private val binding: DetailItemBinding,
            private val onDetailClicked: (MenuItem2) -> Unit
        ) : ItemViewHolder(binding.root) {

            override fun bind(item: MenuItem2) {

                binding.run {
                    tvTitle.text = item.uiData.title    // 항목 제목 설정

                    // Exactly one button is visible for each type: BTN_DETAIL shows btnDetail,
                    // BTN_TEXT shows btnText, and both icon types share btnIcon with different
                    // drawables.
                    btnDetail.isVisible = item.uiData.buttonType == ButtonIcon.BTN_DETAIL
                    btnIcon.isVisible = item.uiData.buttonType == ButtonIcon.BTN_ICON_REFRESH || item.uiData.buttonType == ButtonIcon.BTN_ICON_COPY
                    btnText.isVisible = item.uiData.buttonType == ButtonIcon.BTN_TEXT

                    when (item.uiData.buttonType) {
                        ButtonIcon.BTN_DETAIL -> { }
                        ButtonIcon.BTN_TEXT -> btnText.text = item.uiData.buttonName
                        ButtonIcon.BTN_ICON_REFRESH -> btnIcon.setCompoundDrawables(ContextCompat.getDrawable(itemView.context, R.drawable.svg_refresh), null)
                        ButtonIcon.BTN_ICON_COPY -> btnIcon.setCompoundDrawables(ContextCompat.getDrawable(itemView.context, R.drawable.svg_view_pop), null)
                    }

                    // 항목 클릭 이벤트
                    itemView.setOnClickListener {
                        // The whole row is clickable, not just the visible button.
                        onDetailClicked.invoke(item)
                    }
                }
            }
        }

        // URL 입력 항목 ViewHolder
        class InputViewHolder(
            private val binding: InputItemBinding,
            private val onUrlSubmitted: (MenuItem2, String) -> Unit
        ) : ItemViewHolder(binding.root) {

            override fun bind(item: MenuItem2) {

                binding.run {
                    btnAction.text = item.uiData.buttonName // 버튼 텍스트 설정

                    // 버튼 클릭 시 입력값 전달
                    btnAction.setOnClickListener {
                        // Reads the field at click time, so the callback gets what the user typed
                        // rather than the bound editText.
                        onUrlSubmitted(item, etInput.text.toString())
                    }

                    // The previous watcher is kept in the view's tag. Removing it before adding a
                    // new one keeps one watcher per field; otherwise each rebind would add another
                    // watcher that still refers to an old item.
                    val oldWatcher = etInput.tag as? TextWatcher
                    etInput.removeTextChangedListener(oldWatcher)

                    val newWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // When the item has a condition, the button label is recomputed from
                            // the typed text, and a null result sets the label to null.
                            item.stateData?.let {
                                it.condition?.let { cond ->
                                    s?.toString()?.let { text ->
                                        btnAction.text = cond(text)?.toString()
                                    }
                                }
                            }

                            // The clear button is shown only while the field has text.
                            s?.toString()?.let { text ->
                                btnQueryRemove.isVisible = text.length > 0
                            }
                        }
                    }

                    // The watcher is attached before setText below, so binding the item's editText
                    // runs it once and sets the button label and clear-button visibility for that
                    // text.
                    etInput.addTextChangedListener(newWatcher)
                    etInput.tag = newWatcher

                    btnQueryRemove.setOnClickListener {
                        // Clearing the field triggers the watcher, which then hides this clear
                        // button.
                        etInput.setText("")
                    }

                    etInput.setHint(item.uiData.editTextHint)

                    // 텍스트 내용 설정
                    etInput.setText(item.uiData.editText)
                    // Puts the cursor at the end of the bound text, or at 0 when the text is null.
                    etInput.setSelection(etInput.text?.length ?: 0)
                }
            }
        }

        // 토글 항목 ViewHolder
        class ToggleViewHolder(
            private val binding: ToggleItemBinding,
            private val onToggleChanged: (MenuItem2, Boolean) -> Unit
        ) : ItemViewHolder(binding.root) {

            override fun bind(item: MenuItem2) {

                binding.run {
                    tvTitle.text = item.uiData.title    // 항목 제목 설정

                    // 이전 리스너를 제거하여 재사용 시 중복 호출 방지
                    swToggle.setOnCheckedChangeListener(null)
                    // Same ordering as in CheckerViewHolder: the state is set while no listener is
                    // attached, so binding alone never reports a toggle.
                    swToggle.isChecked = item.stateData?.isEnabled ?: false   // 토글 상태 설정
                    swToggle.setOnCheckedChangeListener { _, isChecked -> // 토글 상태 변경 리스너 설정
                        onToggleChanged(item, isChecked)    // 외부 리스너 호출
                    }
                }
            }
        }
    }
}
