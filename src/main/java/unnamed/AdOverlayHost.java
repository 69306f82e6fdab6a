package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

public interface AdOverlayHost {
  /** 광고 ViewGroup을 반환(getters) */
  @Nullable
  ViewGroup getAdViewGroup();

  /** 광고 뷰 위에 겹쳐진 오버레이 뷰 정보 목록을 반환 */
  default List<FriendlyObstruction> getAdOverlayInfos() {
    return ImmutableListCompat.of();
  }
}
