package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.csbot.vm.CSChatViewModel;
import com.minolio.base.presentation.csbot.widget.CSBottomBtn;
import com.minolio.base.presentation.csbot.widget.CSHeaderView;
import com.minolio.base.presentation.csbot.widget.CSInputView;
import com.minolio.base.presentation.csbot.widget.CSStatusInfoView;

/**
 * Data binding of layout fragment_csbot (the class DataBinderMapperImpl builds for its tag), the
 * concrete side of CSChatBinding. Its views are found by their binding tags (binding_1 to
 * binding_8). The layout binds vm to the status bar and shows the typing indicator while
 * vm.typingLiveData is true.
 */
public class CSChatBindingImpl extends CSChatBinding {

    /** Local field 0: vm.typingLiveData, observed with the binding's lifecycle owner. */
    private static final int FIELD_TYPING = 0;
    private static final long DIRTY_TYPING = 0x1L;
    private static final long DIRTY_VM = 0x2L;

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1L;

    public CSChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private CSChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CSHeaderView) bindings[1]
                , (CSStatusInfoView) bindings[2]
                , (FrameLayout) bindings[3]
                , (CSInputView) bindings[4]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[6]
                , (CSBottomBtn) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The tagged views keep no binding tag once found, so code may use their tags freely
        // (the chat list keeps its measured height there).
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = DIRTY_TYPING | DIRTY_VM;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((CSChatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CSChatViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= DIRTY_VM;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == FIELD_TYPING) {
            synchronized (this) {
                mDirtyFlags |= DIRTY_TYPING;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CSChatViewModel vm = mVm;
        LiveData<Boolean> typing = vm != null ? vm.getTypingLiveData() : null;
        updateLiveDataRegistration(FIELD_TYPING, typing);
        if ((dirtyFlags & DIRTY_VM) != 0) {
            vStatusInfo.setViewModel(vm);
        }
        Boolean isTyping = typing != null ? typing.getValue() : null;
        vTypingProgress.setVisibility(Boolean.TRUE.equals(isTyping) ? View.VISIBLE : View.GONE);
    }
}
