/*
 * Shows a min/max price entry panel above a two-column list of filter items, and reports a
 * validated range to a registered listener. initView inflates the layout, connects the apply
 * button to onClick, and gives both EditText fields touch, editor-action, text-watcher and focus
 * handling. On apply, whitespace is stripped, both fields must be non-empty and the parsed minimum
 * must be below the maximum; otherwise a toast is shown instead. A single focus listener shared by
 * both fields tracks which one has focus, so the keyboard is hidden only when neither does.
 */
package com.minolio.feature.legacy.presentation.filter.screen.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.tool.layoutmanager.fv.FlexLayoutManager;

import unnamed.DisplayUtils;
import unnamed.FilterItemAdapter;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.PriceTextWatcher;
import unnamed.PriceUtils;
import kr.co.minolio.R;
import unnamed.StringUtils;
import unnamed.ToastManager;
import unnamed.ViewIds;

public class PriceFilterFlowLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Called for an accepted range with the whitespace-stripped texts as typed, not the parsed
     * numbers.
     */
    public interface PriceAppliedListener{
        void onPriceApplied(String min, String max);
    }

    public ViewGroup rootView;
    public View mApply;
    public EditText mEditMinPrice;
    public EditText mEditMaxPrice;
    public RecyclerView mCenterFlowLayout;
    /**
     * May be null; an accepted range then still clears both fields but is reported to no one.
     */
    public PriceAppliedListener onSearchPriceFilterListener;

    public PriceFilterFlowLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Reacts only to the apply button; clicks from any other view fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.btn_apply) {
            // All whitespace is removed, so a field holding only spaces counts as empty and leads
            // to the prompt toast in the else branch.
            String minPrice = mEditMinPrice.getEditableText().toString().replaceAll("\\s","");
            String maxPrice = mEditMaxPrice.getEditableText().toString().replaceAll("\\s","");
            if (!minPrice.isEmpty() && !maxPrice.isEmpty()) {
                double minPriceNumber = PriceUtils.getDoubleFromPrice(minPrice);
                double maxPriceNumber = PriceUtils.getDoubleFromPrice(maxPrice);
                // Equal values are rejected as well: min 1000 and max 1000 show the toast, and
                // only min < max is accepted.
                if (minPriceNumber >= maxPriceNumber) {
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getResources().getString(R.string.min_must_lower_than_max), 3000l);
                } else {
                    // The fields are cleared before the listener runs; the listener still gets the
                    // texts already captured in minPrice and maxPrice.
                    mEditMinPrice.setText("");
                    mEditMaxPrice.setText("");
                    if (onSearchPriceFilterListener != null) {
                        onSearchPriceFilterListener.onPriceApplied(minPrice, maxPrice);
                    }
                    // The keyboard is hidden 300 ms later on a Handler bound to the Looper of the
                    // thread handling the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.hide(SsgApplication.sActivityContext);
                        }
                    }, 300);
                }
            } else {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getResources().getString(R.string.input_min_max), 3000l);
            }
        }
    }

    public PriceFilterFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceFilterFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.layout_search_result_lnb_price_filter, this);
        mCenterFlowLayout = rootView.findViewById(ViewIds.centerFlow_layout);
        mEditMinPrice = rootView.findViewById(ViewIds.edit_price_start);
        mEditMaxPrice = rootView.findViewById(ViewIds.edit_price_end);
        mApply = rootView.findViewById(ViewIds.btn_apply);
        mApply.setOnClickListener(this);

        FilterItemAdapter categoryFilterAdapter = new FilterItemAdapter(context, 200, 3);

        FlexLayoutManager flexLayoutManager = new FlexLayoutManager();
        flexLayoutManager.setColumnCount(2);
        // This gap is converted with the stored activity context, not the context passed to
        // initView as the DeptFilterFlowLayout equivalent does.
        flexLayoutManager.setVerticalGap(DisplayUtils.dpToPx(SsgApplication.sActivityContext, 15));
        mCenterFlowLayout.setLayoutManager(flexLayoutManager);
        mCenterFlowLayout.setAdapter(categoryFilterAdapter);

        mEditMinPrice = (EditText) rootView.findViewById(ViewIds.edit_price_start);
        // On touch-down the keyboard is shown for this field 300 ms later; returning false leaves
        // the touch to the EditText's own handling, so it still gains focus.
        mEditMinPrice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.show(SsgApplication.sActivityContext,  mEditMinPrice);
                        }
                    }, 300);
                }
                return false;
            }
        });
        mEditMinPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done in the minimum field moves focus on to the maximum field and hides the
                // keyboard; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mEditMaxPrice.requestFocus();
                    KeyboardUtils.hide(SsgApplication.sActivityContext);
                    return true;
                }
                return false;
            }
        });
        // Each field gets its own PriceTextWatcher instance bound to that field.
        mEditMinPrice.addTextChangedListener(new PriceTextWatcher(mEditMinPrice));

        mEditMaxPrice = (EditText) rootView.findViewById(ViewIds.edit_price_end);
        mEditMaxPrice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.show(SsgApplication.sActivityContext, mEditMaxPrice);
                        }
                    }, 300);
                }

                return false;
            }
        });
        mEditMaxPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done in the maximum field only hides the keyboard; the range is still applied
                // only through the apply button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hide(SsgApplication.sActivityContext);
                    return true;
                }
                return false;
            }
        });
        mEditMaxPrice.addTextChangedListener(new PriceTextWatcher(mEditMaxPrice));

        mEditMinPrice.setOnFocusChangeListener(focusChangeListener);
        mEditMaxPrice.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Focus flags for the two fields, both false until focusChangeListener updates them.
     */
    public boolean minPriceFocused;
    public boolean maxPriceFocused;
    /**
     * Being a field initializer, this runs before the constructor body calls initView, so both
     * setOnFocusChangeListener calls there receive a non-null listener. Trace: min gains focus
     * gives minPriceFocused true, so no hide; min then loses focus while max is not focused, both
     * flags are false and the keyboard is hidden.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(v.getId() == ViewIds.edit_price_start) minPriceFocused = hasFocus;
            if(v.getId() == ViewIds.edit_price_end) maxPriceFocused = hasFocus;
            if(!minPriceFocused && !maxPriceFocused) {
                KeyboardUtils.hide(SsgApplication.sActivityContext);
            }
        }
    };

    /**
     * Only the hints change, each passed through StringUtils.convertCommaString; text already
     * typed stays as it is.
     */
    public void setHintPrice(String minPrice, String maxPrice) {
        mEditMinPrice.setHint(StringUtils.convertCommaString(minPrice));
        mEditMaxPrice.setHint(StringUtils.convertCommaString(maxPrice));
    }

    /**
     * Replaces any earlier listener; passing null stops range reports.
     */
    public void setOnSearchPriceFilterListener(PriceAppliedListener searchPriceFilterListener) {
        this.onSearchPriceFilterListener = searchPriceFilterListener;
    }
}
