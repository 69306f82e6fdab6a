/*
 * Binds the views of a footer layout to typed, final fields so callers can reach each one without
 * repeated id lookups. inflate adds the layout to a parent and then calls bind on that parent,
 * while bind can also be used on a view that already holds the layout. bind looks up 28 child ids
 * in a fixed order, casts each to its expected type, and stops at the first one it cannot find.
 * When all are present it builds the binding; when any is absent it throws a NullPointerException
 * naming that resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tool.component.IconComponent;

public final class FooterAppInfoBinding implements ViewBinding {
  /**
   * For a binding made through inflate this is the parent container passed in, not a newly created
   * child, because the layout is attached to that parent and bind is then called on it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnAlarmSetting;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TextView btnCompanyIntro;

  @NonNull
  public final TextView btnConsumerDispute;

  @NonNull
  public final Button btnCsTalk;

  @NonNull
  public final TextView btnFinancialContract;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnMarketJoin;

  @NonNull
  public final ImageButton btnNoticeMore;

  @NonNull
  public final Button btnPcVersion;

  @NonNull
  public final TextView btnPersonalInfo;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final TextView btnUseContract;

  @NonNull
  public final TextView btnYouthProtection;

  @NonNull
  public final FlexboxLayout flMandatoryInfos;

  @NonNull
  public final FlexboxLayout flQuickMenu;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final IconComponent icIcon;

  @NonNull
  public final Space sLine;

  @NonNull
  public final AppCompatTextView tvBankContractDesc;

  @NonNull
  public final AppCompatTextView tvBankContractTitle;

  @NonNull
  public final AppCompatTextView tvBusinessInfo;

  @NonNull
  public final AppCompatTextView tvBusinessNm;

  @NonNull
  public final AppCompatTextView tvMallInfo;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final View vBankContractDivider;

  public FooterAppInfoBinding(@NonNull View rootView, @NonNull Button btnAlarmSetting,
      @NonNull Button btnCall, @NonNull TextView btnCompanyIntro,
      @NonNull TextView btnConsumerDispute, @NonNull Button btnCsTalk,
      @NonNull TextView btnFinancialContract, @NonNull Button btnLogin,
      @NonNull TextView btnMarketJoin, @NonNull ImageButton btnNoticeMore,
      @NonNull Button btnPcVersion, @NonNull TextView btnPersonalInfo, @NonNull Button btnSignUp,
      @NonNull TextView btnUseContract, @NonNull TextView btnYouthProtection,
      @NonNull FlexboxLayout flMandatoryInfos, @NonNull FlexboxLayout flQuickMenu,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull IconComponent icIcon,
      @NonNull Space sLine, @NonNull AppCompatTextView tvBankContractDesc,
      @NonNull AppCompatTextView tvBankContractTitle, @NonNull AppCompatTextView tvBusinessInfo,
      @NonNull AppCompatTextView tvBusinessNm, @NonNull AppCompatTextView tvMallInfo,
      @NonNull AppCompatTextView tvNotice, @NonNull AppCompatTextView tvWarning,
      @NonNull View vBankContractDivider) {
    this.rootView = rootView;
    this.btnAlarmSetting = btnAlarmSetting;
    this.btnCall = btnCall;
    this.btnCompanyIntro = btnCompanyIntro;
    this.btnConsumerDispute = btnConsumerDispute;
    this.btnCsTalk = btnCsTalk;
    this.btnFinancialContract = btnFinancialContract;
    this.btnLogin = btnLogin;
    this.btnMarketJoin = btnMarketJoin;
    this.btnNoticeMore = btnNoticeMore;
    this.btnPcVersion = btnPcVersion;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnSignUp = btnSignUp;
    this.btnUseContract = btnUseContract;
    this.btnYouthProtection = btnYouthProtection;
    this.flMandatoryInfos = flMandatoryInfos;
    this.flQuickMenu = flQuickMenu;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.icIcon = icIcon;
    this.sLine = sLine;
    this.tvBankContractDesc = tvBankContractDesc;
    this.tvBankContractTitle = tvBankContractTitle;
    this.tvBusinessInfo = tvBusinessInfo;
    this.tvBusinessNm = tvBusinessNm;
    this.tvMallInfo = tvMallInfo;
    this.tvNotice = tvNotice;
    this.tvWarning = tvWarning;
    this.vBankContractDivider = vBankContractDivider;
  }

  /**
   * Returns the view the binding was built from, which after inflate is the caller's parent rather
   * than the footer content alone.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is attached to it and it then serves as the root
   * that bind searches, so a null parent would leave nothing to bind against.
   */
  @NonNull
  public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to it; the
    // returned view is not needed since the lookups run on the parent next.
    inflater.inflate(LayoutIds.view_footer_app_info, parent);
    return bind(parent);
  }

  /**
   * The order of the lookups below decides which id is reported when several views are absent:
   * only the first missing one in this sequence ever appears in the exception.
   */
  @NonNull
  public static FooterAppInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the value that failed.
    missingId: {
      // id is assigned before each lookup rather than after, so that a break leaves it pointing at
      // the view that was not found.
      id = ViewIds.btnAlarmSetting;
      // A view that exists under this id but is not a Button fails the cast with a
      // ClassCastException, not the missing-view error below.
      Button btnAlarmSetting = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAlarmSetting == null) {
        break missingId;
      }

      id = ViewIds.btnCall;
      Button btnCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnCompanyIntro;
      TextView btnCompanyIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCompanyIntro == null) {
        break missingId;
      }

      id = ViewIds.btnConsumerDispute;
      TextView btnConsumerDispute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConsumerDispute == null) {
        break missingId;
      }

      id = ViewIds.btnCsTalk;
      Button btnCsTalk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCsTalk == null) {
        break missingId;
      }

      id = ViewIds.btnFinancialContract;
      TextView btnFinancialContract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFinancialContract == null) {
        break missingId;
      }

      id = ViewIds.btnLogin;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btnMarketJoin;
      TextView btnMarketJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMarketJoin == null) {
        break missingId;
      }

      id = ViewIds.btnNoticeMore;
      // This is the only lookup cast to ImageButton; the other buttons are cast to Button or
      // TextView, so changing a view's class in the layout means changing the matching cast and
      // field type here.
      ImageButton btnNoticeMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeMore == null) {
        break missingId;
      }

      id = ViewIds.btnPcVersion;
      Button btnPcVersion = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPcVersion == null) {
        break missingId;
      }

      id = ViewIds.btnPersonalInfo;
      TextView btnPersonalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = ViewIds.btnSignUp;
      Button btnSignUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = ViewIds.btnUseContract;
      TextView btnUseContract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUseContract == null) {
        break missingId;
      }

      id = ViewIds.btnYouthProtection;
      TextView btnYouthProtection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYouthProtection == null) {
        break missingId;
      }

      id = ViewIds.flMandatoryInfos;
      // The two flex layouts are looked up like any other child; bind only checks that they exist
      // and does not inspect their children.
      FlexboxLayout flMandatoryInfos = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMandatoryInfos == null) {
        break missingId;
      }

      id = ViewIds.flQuickMenu;
      FlexboxLayout flQuickMenu = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQuickMenu == null) {
        break missingId;
      }

      id = ViewIds.glLeft;
      // The guidelines, the space and the divider are layout helpers, but they are still required:
      // if one is removed from the layout, bind fails exactly as it would for a missing button.
      Guideline glLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.icIcon;
      IconComponent icIcon = (IconComponent) ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = ViewIds.sLine;
      Space sLine = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sLine == null) {
        break missingId;
      }

      id = ViewIds.tvBankContractDesc;
      AppCompatTextView tvBankContractDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankContractDesc == null) {
        break missingId;
      }

      id = ViewIds.tvBankContractTitle;
      AppCompatTextView tvBankContractTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankContractTitle == null) {
        break missingId;
      }

      id = ViewIds.tvBusinessInfo;
      AppCompatTextView tvBusinessInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessInfo == null) {
        break missingId;
      }

      id = ViewIds.tvBusinessNm;
      AppCompatTextView tvBusinessNm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNm == null) {
        break missingId;
      }

      id = ViewIds.tvMallInfo;
      AppCompatTextView tvMallInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMallInfo == null) {
        break missingId;
      }

      id = ViewIds.tvNotice;
      AppCompatTextView tvNotice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = ViewIds.tvWarning;
      AppCompatTextView tvWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = ViewIds.vBankContractDivider;
      // No cast is applied because the field is a plain View, so any view type carrying this id is
      // accepted.
      View vBankContractDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBankContractDivider == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views, so every argument here satisfies
      // the constructor's @NonNull parameters.
      return new FooterAppInfoBinding(rootView, btnAlarmSetting, btnCall, btnCompanyIntro,
          btnConsumerDispute, btnCsTalk, btnFinancialContract, btnLogin, btnMarketJoin,
          btnNoticeMore, btnPcVersion, btnPersonalInfo, btnSignUp, btnUseContract,
          btnYouthProtection, flMandatoryInfos, flQuickMenu, glLeft, glRight, icIcon, sLine,
          tvBankContractDesc, tvBankContractTitle, tvBusinessInfo, tvBusinessNm, tvMallInfo,
          tvNotice, tvWarning, vBankContractDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; for example, if btnAlarmSetting is found but btnCall is not, id still equals
    // ViewIds.btnCall and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding and must not catch this to continue with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
