package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Data-binding base for layout_dialog_quavifen, the wait-time overlay shown while the queue
 * (Quavifen) holds the user back: its close button, the animated progress image, the remaining
 * count and the wait-time text. WaitTimeOverlayBinding is the concrete class built for the layout.
 */
public abstract class BaseWaitTimeOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SimpleDraweeView sdProgress;

  @NonNull
  public final TextView tvCountTxt;

  @NonNull
  public final TextView tvWaitTimeTxt;

  public BaseWaitTimeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, SimpleDraweeView sdProgress, TextView tvCountTxt,
      TextView tvWaitTimeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sdProgress = sdProgress;
    this.tvCountTxt = tvCountTxt;
    this.tvWaitTimeTxt = tvWaitTimeTxt;
  }
}
