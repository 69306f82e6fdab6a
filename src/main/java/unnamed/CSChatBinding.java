/*
 * Declares the typed view fields and the bindable vm of the chat screen's data binding, and leaves
 * setVm to CSChatBindingImpl. That subclass finds the views by binding tag and passes them to the
 * constructor in the declared order. Its setVm stores mVm before marking vm dirty and requesting a
 * rebind, so getVm returns the model last set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.csbot.vm.CSChatViewModel;
import com.minolio.base.presentation.csbot.widget.CSBottomBtn;
import com.minolio.base.presentation.csbot.widget.CSHeaderView;
import com.minolio.base.presentation.csbot.widget.CSInputView;
import com.minolio.base.presentation.csbot.widget.CSStatusInfoView;

/**
 * Data binding of the CS bot chat screen (the clRoot part of layout fragment_csbot); its vm
 * variable is the chat's view model.
 */
public abstract class CSChatBinding extends ViewDataBinding {
    @NonNull
    public final CSHeaderView vHeader;
    @NonNull
    public final CSStatusInfoView vStatusInfo;
    @NonNull
    public final FrameLayout flVasContainer;
    @NonNull
    public final CSInputView vInput;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final ProgressBar vTypingProgress;
    @NonNull
    public final CSBottomBtn btnBottom;
    @NonNull
    public final TextView vOfflineInfoView;

    @Bindable
    protected CSChatViewModel mVm;

    /**
     * _localFieldCount is how many observables the binding watches; CSChatBindingImpl passes 1,
     * the slot for vm.typingLiveData.
     */
    protected CSChatBinding(Object _bindingComponent, View _root, int _localFieldCount, CSHeaderView vHeader,
            CSStatusInfoView vStatusInfo, FrameLayout flVasContainer, CSInputView vInput, RecyclerView rvContent,
            ProgressBar vTypingProgress, CSBottomBtn btnBottom, TextView vOfflineInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vHeader = vHeader;
        this.vStatusInfo = vStatusInfo;
        this.flVasContainer = flVasContainer;
        this.vInput = vInput;
        this.rvContent = rvContent;
        this.vTypingProgress = vTypingProgress;
        this.btnBottom = btnBottom;
        this.vOfflineInfoView = vOfflineInfoView;
    }

    public abstract void setVm(@Nullable CSChatViewModel vm);

    /**
     * Null until setVm runs, and again after setVm(null).
     */
    @Nullable
    public CSChatViewModel getVm() {
        return mVm;
    }
}
