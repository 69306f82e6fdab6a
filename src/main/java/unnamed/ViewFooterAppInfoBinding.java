/*
 * Holds typed references to an app information footer: a LinearLayout root with one banner image
 * and twenty-one text views, most of them named as buttons but typed as TextView. inflate builds
 * the tree from view_footer_app_info and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the twenty-two ids in a fixed order and stops at the first one
 * that is missing. So a binding either holds every reference or is never created, and it keeps no
 * state beyond these final references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.view_footer_app_info; bind returns one only if every child view below is found.
 */
public final class ViewFooterAppInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child not typed as TextView, and the first id bind looks up.
   */
  @NonNull
  public final SimpleDraweeView sdChannelBanner;

  @NonNull
  public final TextView tvNotice;

  /**
   * A TextView although named as a button; bind casts whatever view carries this id to TextView,
   * so the layout must use a TextView or a subclass here.
   */
  @NonNull
  public final TextView btnNoticeMore;

  @NonNull
  public final TextView tvMallInfo;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnCsTalk;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnAlarmSetting;

  @NonNull
  public final TextView btnPcVersion;

  @NonNull
  public final TextView tvBusinessNm;

  @NonNull
  public final TextView tvBusinessInfo;

  @NonNull
  public final TextView tvBankContractTitle;

  @NonNull
  public final TextView tvBankContractDesc;

  @NonNull
  public final TextView btnCompanyIntro;

  @NonNull
  public final TextView btnUseContract;

  @NonNull
  public final TextView btnFinancialContract;

  @NonNull
  public final TextView btnPersonalInfo;

  @NonNull
  public final TextView btnYouthProtection;

  @NonNull
  public final TextView btnConsumerDispute;

  @NonNull
  public final TextView btnMarketJoin;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private: bind calls it only once all twenty-two lookups have succeeded, passing the views in
   * field order.
   */
  private ViewFooterAppInfoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdChannelBanner, @NonNull TextView tvNotice, @NonNull TextView btnNoticeMore, @NonNull TextView tvMallInfo, @NonNull TextView btnCall, @NonNull TextView btnCsTalk, @NonNull TextView btnLogin, @NonNull TextView btnSignUp, @NonNull TextView btnAlarmSetting, @NonNull TextView btnPcVersion, @NonNull TextView tvBusinessNm, @NonNull TextView tvBusinessInfo, @NonNull TextView tvBankContractTitle, @NonNull TextView tvBankContractDesc, @NonNull TextView btnCompanyIntro, @NonNull TextView btnUseContract, @NonNull TextView btnFinancialContract, @NonNull TextView btnPersonalInfo, @NonNull TextView btnYouthProtection, @NonNull TextView btnConsumerDispute, @NonNull TextView btnMarketJoin, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.sdChannelBanner = sdChannelBanner;
    this.tvNotice = tvNotice;
    this.btnNoticeMore = btnNoticeMore;
    this.tvMallInfo = tvMallInfo;
    this.btnCall = btnCall;
    this.btnCsTalk = btnCsTalk;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.btnAlarmSetting = btnAlarmSetting;
    this.btnPcVersion = btnPcVersion;
    this.tvBusinessNm = tvBusinessNm;
    this.tvBusinessInfo = tvBusinessInfo;
    this.tvBankContractTitle = tvBankContractTitle;
    this.tvBankContractDesc = tvBankContractDesc;
    this.btnCompanyIntro = btnCompanyIntro;
    this.btnUseContract = btnUseContract;
    this.btnFinancialContract = btnFinancialContract;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnYouthProtection = btnYouthProtection;
    this.btnConsumerDispute = btnConsumerDispute;
    this.btnMarketJoin = btnMarketJoin;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the root captured at bind time, the same view that inflate added to parent when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view_footer_app_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ViewFooterAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdChannelBanner;
      // findChildViewById searches below rootView only and returns null when rootView is not a
      // ViewGroup. The assignment casts the result, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      SimpleDraweeView sdChannelBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdChannelBanner == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.btnNoticeMore;
      TextView btnNoticeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeMore == null) {
        break missingId;
      }

      id = R.id.tvMallInfo;
      TextView tvMallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMallInfo == null) {
        break missingId;
      }

      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCsTalk;
      TextView btnCsTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnCsTalk == null) {
        break missingId;
      }

      // This lookup runs only when the first six ids were found; for example, a layout lacking
      // btnLogin reports btnLogin and never checks btnSignUp or anything after it.
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnAlarmSetting;
      TextView btnAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmSetting == null) {
        break missingId;
      }

      id = R.id.btnPcVersion;
      TextView btnPcVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnPcVersion == null) {
        break missingId;
      }

      id = R.id.tvBusinessNm;
      TextView tvBusinessNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNm == null) {
        break missingId;
      }

      id = R.id.tvBusinessInfo;
      TextView tvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessInfo == null) {
        break missingId;
      }

      id = R.id.tvBankContractTitle;
      TextView tvBankContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankContractTitle == null) {
        break missingId;
      }

      id = R.id.tvBankContractDesc;
      TextView tvBankContractDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankContractDesc == null) {
        break missingId;
      }

      id = R.id.btnCompanyIntro;
      TextView btnCompanyIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyIntro == null) {
        break missingId;
      }

      id = R.id.btnUseContract;
      TextView btnUseContract = ViewBindings.findChildViewById(rootView, id);
      if (btnUseContract == null) {
        break missingId;
      }

      id = R.id.btnFinancialContract;
      TextView btnFinancialContract = ViewBindings.findChildViewById(rootView, id);
      if (btnFinancialContract == null) {
        break missingId;
      }

      id = R.id.btnPersonalInfo;
      TextView btnPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = R.id.btnYouthProtection;
      TextView btnYouthProtection = ViewBindings.findChildViewById(rootView, id);
      if (btnYouthProtection == null) {
        break missingId;
      }

      id = R.id.btnConsumerDispute;
      TextView btnConsumerDispute = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumerDispute == null) {
        break missingId;
      }

      id = R.id.btnMarketJoin;
      TextView btnMarketJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketJoin == null) {
        break missingId;
      }

      // The last of the twenty-two checks; control reaches the constructor below only when this
      // one passes too.
      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // every child has been found.
      return new ViewFooterAppInfoBinding((LinearLayout) rootView, sdChannelBanner, tvNotice, btnNoticeMore, tvMallInfo, btnCall, btnCsTalk, btnLogin, btnSignUp, btnAlarmSetting, btnPcVersion, tvBusinessNm, tvBusinessInfo, tvBankContractTitle, tvBankContractDesc, btnCompanyIntro, btnUseContract, btnFinancialContract, btnPersonalInfo, btnYouthProtection, btnConsumerDispute, btnMarketJoin, tvWarning);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName gives
    // its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is the type a caller must catch to recover from a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
