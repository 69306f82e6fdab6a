package unnamed;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.setting.PushCardInfo;

/**
 * The card push settings as their presenter sees them.
 */
public interface SettingView {

    /** The card push settings as the server has them. */
    void setLoadedData(GetCommonData<PushCardInfo> resultData);

    /** The answer to adding card codes to the card push settings. */
    void setAdditionSuccess(GetCommonData<PushCardInfo> resultData);
}
