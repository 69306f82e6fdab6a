/*
 * Declares the Hilt fragment-level component as an abstract class whose supertypes are
 * per-fragment injector interfaces plus Hilt's FragmentComponent, the ViewModel-factory and
 * view-builder entry points, and GeneratedComponent. Every method is abstract, so a concrete
 * subclass supplies all behavior. Each inject method takes one concrete fragment type and fills
 * that fragment's injected members. Hilt creates an instance through the nested Builder, which
 * receives the Fragment before build(). Every method carries @Override, so each must be declared
 * by some supertype, and a new method here needs its interface added to the list as well.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.admin.feature.appstatic.AppStaticViewerFragment;
import com.admin.feature.appstatic.AppStaticViewerFragment_AppStaticJsonViewerFragmentInjector;
import com.admin.feature.front.FrontTestUrlFragment;
import com.admin.feature.linkmgr.LinkManagerTestFragment;
import com.admin.feature.linkmgr.LinkManagerComponent;
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment;
import com.obsano.MallChangeBottomSheetFragment;
import com.taltarex.alarm.SettingAlarmNewFragment;
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment;
import com.minolio.feature.brandstore.scfilter.categorynew.BrandStoreSubCategoryNewFragment;
import com.minolio.feature.brandstore.template.baroquick.BaroQuickFragment;
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment;
import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment;
import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment;
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment;
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment;
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment;
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment;
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment;
import com.minolio.feature.mallmain.MallMainFragment;
import com.minolio.feature.mlnb.MLNBFragment;
import com.minolio.feature.mlnb.containee.emall.MenuFragment;
import com.minolio.feature.nontemplate.event.EventFragment;
import com.minolio.feature.nontemplate.frequently.FrequentlyFragment;
import com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment;
import com.minolio.feature.nontemplate.grocery.community.profile.MyProfileFragment;
import com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment;
import com.minolio.feature.nontemplate.history.HistoryFragment;
import com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment;
import com.minolio.feature.nontemplate.memo.MemoFragment;
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment;
import com.minolio.feature.nontemplate.trip.category.TripCategoryFragment;
import com.minolio.feature.nontemplate.trip.flight.TripFlightFragment;
import com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment;
import com.minolio.feature.nontemplate.trip.planshop.TripPlanShopFragment;
import com.minolio.feature.nontemplate.trip.popular.TripPopularFragment;
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment;
import com.minolio.feature.abcmm.presentation.fragment.collection.foryou.screen.ForYouCollectionLayerFragment;
import com.minolio.feature.product.unit.progressbar.recommand.RecommendProductFragment;
import com.minolio.feature.store.view.categorytab.more.StoreCategoryTabMoreFragment;
import com.minolio.feature.product.detail.presentation.common.asso.RelayAssoItemListFragment;
import com.minolio.feature.product.detail.presentation.selverel.hair.view.SelverelHairFragment;
import com.minolio.feature.product.detail.presentation.selverel.makeup.view.SelverelMakeUpFragment;
import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment;
import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment;
import com.minolio.feature.scfilter.brandproducts.presentation.BrandProductsFragment;
import com.minolio.feature.search.aipick.presentation.screen.AIPickFragment;
import com.minolio.feature.search.home.autocomplete.presentation.screen.AutoCompleteQueryFragment;
import com.minolio.feature.search.home.keyin.module.presentation.screen.SearchKeyInModuleFragment;
import com.minolio.feature.search.result.presentation.screen.SearchResultFragment;
import com.minolio.feature.search.ui.filter.LnbFilterMainFragment;
import com.minolio.feature.search.ui.result.SearchResultListFragment;
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraImageUploadFragment;
import com.minolio.feature.template.presentation.TemplateFragment;
import com.minolio.feature.verticalstore.presentation.lnb.BaseVerticalLnbFragment;
import com.minolio.feature.verticalstore.presentation.lnb.ContentFragmentInjector;
import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment;
import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment;
import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment;

/** Subcomponent for Fragments. */
public abstract class AppFragmentComponent implements AppStaticViewerFragment_AppStaticJsonViewerFragmentInjector,
      FrontTestUrlFragmentInjector,
      LinkManagerComponent,
      UrlTestCaseFragmentComponent,
      MallChangeBottomSheetFragmentInjector,
      SettingAlarmNewFragmentComponent,
      BrandStoreSubCategoryFragmentInjector,
      BrandStoreSubCategoryNewFragmentInjector,
      BaroQuickFragmentInjector,
      BaroQuickLnbInjector,
      BlossomFragmentInjector,
      FamilyTemplateInjector,
      BrandStoreTemplateInjector,
      BrandStoreSubTemplateComponent,
      CategoryModuleComponent,
      CategorySelectionComponent,
      FilterDetailComponent,
      MallMainFragment_GeneratedInjector,
      MLNBFragment_GeneratedInjector,
      CustomMenuFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      EventComponent,
      FrequentlyComponent,
      FrequentlyCtgLayerComponent,
      MyProfileInjector,
      TalkDetailComponent,
      HistoryFragmentInjector,
      LiveCommerceMultiFragmentInjector,
      MemoFragmentInjector,
      PlanShopDetailInjector,
      TripCategoryFragmentInjector,
      TripFlightFragmentInjector,
      TripHotelFragmentInjector,
      TripPlanShopInjector,
      TripPopularFragmentInjector,
      SsgTvFragmentInjector,
      ForYouCollectionComponent,
      RecommendProductFragmentInjector,
      StoreCategoryTabMoreFragmentInjector,
      RelayAssoItemListFragmentInjector,
      HairFragmentInjector,
      MakeUpFragmentInjector,
      ProdReviewFragmentInjector,
      AlternativeProductsInjector,
      BrandProductsFragmentInjector,
      AIPickComponent,
      AutoCompleteQueryComponent,
      SearchKeyInModuleComponent,
      SearchResultComponent,
      SearchResultFragmentComponent,
      LnbFilterFragmentComponent,
      SsgLensCameraImageUploadInjector,
      TemplateComponent,
      ContentFragmentInjector,
      com.minolio.feature.store.vertical.lnb.VerticalLnbComponent,
      ItemCompareChartComponent,
      ItemCompareImageInjector,
      ItemCompareSelectInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  // Abstract like every method here: the concrete component supplies the body. The Override ties
  // this one to DefaultViewModelFactories.FragmentEntryPoint.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  // Member-injection entry point for AIPickFragment. Overloads are chosen by the argument's static
  // type, so the caller must hold a reference declared as this class or a subclass of it.
  @Override
  public abstract void injectAIPickFragment(AIPickFragment fragment);

  // Layer fragments such as this one, FrequentlyCtgLayerFragment and ForYouCollectionLayerFragment
  // go through the same component as full screens, and nothing here treats them differently.
  @Override
  public abstract void injectAlternativeProductsLayerFragment(AlternativeProductsLayerFragment fragment);

  // The nested AppStaticJsonViewerFragment is named as outer class, underscore, inner class, the
  // same pattern as the imported AppStaticViewerFragment_AppStaticJsonViewerFragmentInjector
  // supertype. The parameter still uses the dotted Java name.
  @Override
  public abstract void injectAppStaticViewerFragment_AppStaticJsonViewerFragment(AppStaticViewerFragment.AppStaticJsonViewerFragment fragment);

  @Override
  public abstract void injectAutoCompleteQueryFragment(AutoCompleteQueryFragment fragment);

  // BaroQuickFragment and BaroQuickLnbFragment below are distinct parameter types, so each one is
  // injected through its own call.
  @Override
  public abstract void injectBaroQuickFragment(BaroQuickFragment fragment);

  @Override
  public abstract void injectBaroQuickLnbFragment(BaroQuickLnbFragment fragment);

  // Nested ContentFragment of BaseVerticalLnbFragment, flattened with an underscore.
  // ContentFragmentInjector is imported from the same package as the outer class.
  @Override
  public abstract void injectBaseVerticalLnbFragment_ContentFragment(BaseVerticalLnbFragment.ContentFragment fragment);

  @Override
  public abstract void injectBlossomTemplateFragment(BlossomTemplateFragment fragment);

  @Override
  public abstract void injectBrandProductsFragment(BrandProductsFragment fragment);

  // BrandStoreSubCategoryFragment and BrandStoreSubCategoryNewFragment come from different
  // packages and are unrelated parameter types here, so each has its own method.
  @Override
  public abstract void injectBrandStoreSubCategoryFragment(BrandStoreSubCategoryFragment fragment);

  @Override
  public abstract void injectBrandStoreSubCategoryNewFragment(BrandStoreSubCategoryNewFragment fragment);

  @Override
  public abstract void injectBrandStoreSubTemplateFragment(BrandStoreSubTemplateFragment fragment);

  @Override
  public abstract void injectBrandStoreTemplateFragment(BrandStoreTemplateFragment fragment);

  @Override
  public abstract void injectCategoryModuleFragment(CategoryModuleFragment fragment);

  @Override
  public abstract void injectCategorySelectionFragment(CategorySelectionFragment fragment);

  @Override
  public abstract void injectEventFragment(EventFragment fragment);

  @Override
  public abstract void injectFamilyTemplateFragment(FamilyTemplateFragment fragment);

  @Override
  public abstract void injectFilterDetailFragment(FilterDetailFragment fragment);

  // FrequentlyCtgLayerFragment is imported from the base presentation package, while
  // FrequentlyFragment below comes from a feature package. Moving either class only changes its
  // import line.
  @Override
  public abstract void injectFrequentlyCtgLayerFragment(FrequentlyCtgLayerFragment fragment);

  @Override
  public abstract void injectFrequentlyFragment(FrequentlyFragment fragment);

  // FrontTestUrlFragment, UrlTestCaseFragment, AppStaticViewerFragment and LinkManagerTestFragment
  // all come from admin feature packages and are injected through this same component.
  @Override
  public abstract void injectFrontTestUrlFragment(FrontTestUrlFragment fragment);

  @Override
  public abstract void injectHistoryFragment(HistoryFragment fragment);

  // The chart, image and select item-compare fragments are distinct classes, so each needs its own
  // method.
  @Override
  public abstract void injectItemCompareChartFragment(ItemCompareChartFragment fragment);

  @Override
  public abstract void injectItemCompareImageFragment(ItemCompareImageFragment fragment);

  @Override
  public abstract void injectItemCompareSelectFragment(ItemCompareSelectFragment fragment);

  // Only the nested TestFragment of LinkManagerTestFragment has a method here. The outer class has
  // none.
  @Override
  public abstract void injectLinkManagerTestFragment_TestFragment(LinkManagerTestFragment.TestFragment fragment);

  @Override
  public abstract void injectLiveCommerceMultiFragment(LiveCommerceMultiFragment fragment);

  // The two MenuFragment classes further down sit in the emall and ssg subpackages of
  // MLNBFragment's package, which is why they share a method name.
  @Override
  public abstract void injectMLNBFragment(MLNBFragment fragment);

  @Override
  public abstract void injectMallChangeBottomSheetFragment(MallChangeBottomSheetFragment fragment);

  @Override
  public abstract void injectMallMainFragment(MallMainFragment fragment);

  @Override
  public abstract void injectMemoFragment(MemoFragment fragment);

  // This overload takes the emall MenuFragment, the one imported by simple name. Its interface is
  // CustomMenuFragment_GeneratedInjector.
  @Override
  public abstract void injectMenuFragment(MenuFragment fragment);

  // Same method name with a different parameter type. The ssg MenuFragment must be fully qualified
  // because the simple name is taken by the import above, and it belongs to
  // MenuFragment_GeneratedInjector. A caller holding only a Fragment reference matches neither overload
  // and must cast first.
  @Override
  public abstract void injectMenuFragment(com.minolio.feature.mlnb.containee.ssg.MenuFragment fragment);

  @Override
  public abstract void injectSelverelHairFragment(SelverelHairFragment fragment);

  @Override
  public abstract void injectSelverelMakeUpFragment(SelverelMakeUpFragment fragment);

  // MyProfileFragment and TalkDetailFragment share the grocery community package but are declared
  // apart, because the list is not strictly alphabetical.
  @Override
  public abstract void injectMyProfileFragment(MyProfileFragment fragment);

  @Override
  public abstract void injectPlanShopDetailFragment(PlanShopDetailFragment fragment);

  @Override
  public abstract void injectProdReviewFragment(ProdReviewFragment fragment);

  @Override
  public abstract void injectRelayAssoItemListFragment(RelayAssoItemListFragment fragment);

  // SearchKeyInModuleFragment and SearchResultFragment come from presentation.screen packages.
  // SearchResultListFragment below is a separate class from a ui.result package.
  @Override
  public abstract void injectSearchKeyInModuleFragment(SearchKeyInModuleFragment fragment);

  @Override
  public abstract void injectSearchResultFragment(SearchResultFragment fragment);

  // The old search result list and its LNB filter panel, from SearchResultFragmentComponent and
  // LnbFilterFragmentComponent.
  @Override
  public abstract void injectSearchResultListFragment(SearchResultListFragment fragment);

  @Override
  public abstract void injectLnbFilterMainFragment(LnbFilterMainFragment fragment);

  @Override
  public abstract void injectSettingAlarmNewFragment(SettingAlarmNewFragment fragment);

  @Override
  public abstract void injectSsgLensCameraImageUploadFragment(SsgLensCameraImageUploadFragment fragment);

  @Override
  public abstract void injectTalkDetailFragment(TalkDetailFragment fragment);

  // TemplateFragment is unrelated to the brand-store template fragments above. A second class
  // named TemplateFragment in another package would need its own fully qualified overload, like
  // the MenuFragment pair.
  @Override
  public abstract void injectTemplateFragment(TemplateFragment fragment);

  // The five trip fragments are split up, with plan shop and popular placed after the SsgTv,
  // ForYou, recommend and store-tab methods. Method order carries no meaning in Java, so search by
  // name when editing.
  @Override
  public abstract void injectTripCategoryFragment(TripCategoryFragment fragment);

  @Override
  public abstract void injectTripFlightFragment(TripFlightFragment fragment);

  @Override
  public abstract void injectTripHotelFragment(TripHotelFragment fragment);

  // SsgTvFragment is imported from the base presentation package, like FrequentlyCtgLayerFragment.
  @Override
  public abstract void injectSsgTvFragment(SsgTvFragment fragment);

  @Override
  public abstract void injectForYouCollectionLayerFragment(ForYouCollectionLayerFragment fragment);

  @Override
  public abstract void injectRecommendProductFragment(RecommendProductFragment fragment);

  @Override
  public abstract void injectStoreCategoryTabMoreFragment(StoreCategoryTabMoreFragment fragment);

  @Override
  public abstract void injectTripPlanShopFragment(TripPlanShopFragment fragment);

  @Override
  public abstract void injectTripPopularFragment(TripPopularFragment fragment);

  @Override
  public abstract void injectUrlTestCaseFragment(UrlTestCaseFragment fragment);

  // Required by ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. It builds the Hilt child component for
  // views that live inside a fragment of this component.
  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  // Hilt uses this builder to create the component. fragment(...) supplies the Fragment the
  // component is tied to, and build() then returns the component.
  public interface Builder extends FragmentComponentBuilder {
    /**
     * The result is typed as FragmentComponent, so a caller needing an inject method must cast it
     * to AppFragmentComponent.
     */
    @Override
    FragmentComponent build();

    /**
     * Call this before build(). It returns the builder type so the two calls can be chained.
     */
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);
  }

}
