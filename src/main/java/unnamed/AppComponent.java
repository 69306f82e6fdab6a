/*
 * Builds the app's dependency graph as a tree of Hilt components. A singleton root sits at the
 * top, with a retained-activity child below it, and then activity, fragment, view,
 * view-with-fragment, service and view-model components. Each child comes from a builder that
 * holds its parent component references and one required Android object; that object is
 * null-checked when set and checked again before the component is built. Singleton and retained
 * values go through DoubleCheck providers, so each is built once per component and shared. View
 * models and fragment repositories are built again on every request by calling static factory
 * methods. Within each scope, a SwitchingProvider maps an int id to the object it constructs, and
 * the fragment component fills fragments by passing freshly built repositories to member
 * injectors, setters or public fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.admin.feature.appstatic.AppStaticJsonViewerFragmentMembersInjector;
import com.admin.feature.appstatic.AppStaticViewerFragment;
import com.admin.feature.front.FrontTestUrlFragment;
import com.admin.feature.linkmgr.LinkManagerTestFragment;
import com.admin.feature.linkmgr.LinkManagerTestFragmentMembersInjector;
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment;
import com.torsalor.viewmodel.TorsaLorViewModel;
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
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository;
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.di.SelverelDataModule_ProvideSelverelHairRepositoryFactory;
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.di.SelverelDataModule_ProvideSelverelHairSourceFactory;
import com.minolio.feature.product.detail.presentation.selverel.hair.view.SelverelHairFragment;
import com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel;
import com.minolio.feature.product.detail.presentation.selverel.makeup.view.SelverelMakeUpFragment;
import com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel;
import com.minolio.feature.product.review.presentation.fragment.main.ProdReviewFragment;
import com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel;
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
import com.minolio.feature.verticalstore.presentation.lnb.BaseVerticalLnbFragment_ContentFragment_MembersInjector;
import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment;
import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment;
import com.minolio.itemcompare.select.presentation.ItemCompareSelectFragment;
import com.minolio.main.MainActivityViewModel;
import com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel;

import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment_MembersInjector;
import com.minolio.feature.brandstore.scfilter.categorynew.BrandStoreSubCategoryNewFragment_MembersInjector;
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment_MembersInjector;
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment_MembersInjector;
import com.minolio.feature.mallmain.MallMainFragment_MembersInjector;
import com.minolio.feature.mlnb.MLNBFragment_MembersInjector;
import com.minolio.feature.mlnb.containee.emall.MenuFragment_MembersInjector;
import com.minolio.feature.mlnb.containee.ssg.SsgMenuFragment_MembersInjector;
import com.minolio.feature.nontemplate.grocery.community.profile.MyProfileFragment_MembersInjector;
import com.minolio.feature.nontemplate.history.HistoryFragment_MembersInjector;
import com.minolio.feature.nontemplate.livecommerce.LiveCommerceMultiFragment_MembersInjector;
import com.minolio.feature.nontemplate.memo.MemoFragment_MembersInjector;
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment_MembersInjector;
import com.minolio.feature.nontemplate.trip.flight.TripFlightFragment_MembersInjector;
import com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment_MembersInjector;
import com.minolio.feature.scfilter.brandproducts.presentation.BrandProductsFragment_MembersInjector;
import com.minolio.feature.search.home.keyin.module.presentation.screen.SearchKeyInModuleFragment_MembersInjector;
import com.minolio.feature.ssglens.camera.presentation.screen.CameraImageUploadFragment_MembersInjector;
import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment_MembersInjector;
import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment_MembersInjector;
import com.obsano.MallChangeBottomSheetFragment_MembersInjector;
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment_MembersInjector;
import com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment_MembersInjector;
import com.minolio.feature.product.unit.alternative.AlternativeProductsLayerFragment_MembersInjector;
import com.minolio.feature.brandstore.template.baroquick.BaroQuickFragment_MembersInjector;
import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment_MembersInjector;
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment_MembersInjector;
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment_MembersInjector;
import com.minolio.feature.brandstore.template.normal.BrandStoreTemplateFragment_MembersInjector;
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment_MembersInjector;
import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment_MembersInjector;
import com.minolio.feature.nontemplate.frequently.FrequentlyFragment_MembersInjector;
import com.admin.feature.front.FrontTestUrlFragment_MembersInjector;
import com.minolio.feature.nontemplate.trip.popular.TripPopularFragment_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kr.co.minolio.SsgAppsApplication;
import kr.co.minolio.activity.etc.MainActivity;

/**
 * 앱 전체의 Hilt 컴포넌트 구현.
 */
public final class AppComponent {

    /**
     * Each call returns a separate Builder with no state, so two builders produce two separate
     * roots, each with its own DoubleCheck caches.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Has no required inputs, so build() can run right after construction without any setter call;
     * create() relies on that.
     */
    public static final class Builder {
        public Builder() {
        }

        @Deprecated
        public Builder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            // Only a null check runs here: a null module throws through
            // Preconditions.checkNotNull, while a non-null one is not stored. build() therefore
            // yields the same kind of component whether or not this method was called.
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * The SingletonComponentImpl constructor runs initialize() at once, so the returned root
         * already has both progress bar providers in place before any caller can use it.
         */
        public SingletonComponentBase build() {
            return new SingletonComponentImpl();
        }
    }

    /**
     * Equivalent to builder().build(), because the builder needs no inputs before build().
     */
    public static SingletonComponentBase create() {
        return builder().build();
    }

    /**
     * Root of the graph. Every builder and child component below keeps a reference to this one
     * instance and reads root-level objects through it, instead of holding its own copies of the
     * providers.
     */
    public static final class SingletonComponentImpl extends SingletonComponentBase  {

        /**
         * Cached ProgressBarApi provider. SwitchingProvider id 0 reads it at the moment the
         * repository is first requested, so it has to be assigned before repositoryProvider.get()
         * is ever called.
         */
        public Provider<ProgressBarApi> dataSourceProvider;
        /**
         * Cached ProgressBarService returned by repository(). It is filled through
         * SwitchingProvider id 0, which pulls its data source from the field above.
         */
        public Provider<ProgressBarService> repositoryProvider;

        /**
         * A field initializer runs before the constructor body, so this reference is already
         * non-null when initialize() hands it to the SwitchingProviders.
         */
        public final SingletonComponentImpl singletonCImpl = this;

        public SingletonComponentImpl() {
            // Providers are wired inside the constructor, so no caller can see this component with
            // null provider fields.
            initialize();
        }

        public final void initialize() {
            // DoubleCheck.provider keeps the first object the SwitchingProvider returns and gives
            // back that same object on every later get(). The result is one ProgressBarApi per
            // root component.
            this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProgressBarApi>(singletonCImpl,1));
            // No get() runs inside initialize(), so either assignment may come first. Both only
            // have to be set before repository() is first called, and the constructor ensures
            // that.
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgressBarService>(singletonCImpl,0));
        }

        /**
         * Not held in a field. Every call runs both Selverel factory methods again, and the hair
         * and make-up view models each call this separately.
         */
        public SelverelRepository selverelRepository() {
            // The source is built first and passed in as the only argument to the repository
            // factory, so the repository returned by each call is built from the source created in
            // that same call.
            return SelverelDataModule_ProvideSelverelHairRepositoryFactory.provideSelverelHairRepository(
                    SelverelDataModule_ProvideSelverelHairSourceFactory.provideSelverelHairSource()
            );
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on each call. Every retained component built from it gets its
            // own lifecycle provider but shares this root.
            return new ActivityRetainedComponentBuilderImpl(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Each service component built through this builder points back at this same root
            // instance.
            return new ServiceComponentBuilderImpl(singletonCImpl);
        }

        @Override
        public ProgressBarService repository() {
            // The first call runs SwitchingProvider id 0, which reads dataSourceProvider and so
            // runs id 1. Both results are then cached, so later calls return the same
            // ProgressBarService without touching either factory.
            return repositoryProvider.get();
        }

        // id 에 따라 싱글톤 의존성을 생성한다.
        public static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Held so the id 0 case can read dataSourceProvider from the owning root at get() time
             * rather than at construction time.
             */
            public final SingletonComponentImpl singletonCImpl;
            /**
             * Only 0 and 1 are handled. Any other value makes get() throw an AssertionError
             * carrying the id.
             */
            public final int id;
            public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The (T) cast is unchecked. It is only correct because initialize() pairs id 1
                // with ProgressBarApi and id 0 with ProgressBarService. A mismatched id would
                // surface as a ClassCastException at the caller, not here.
                switch (id) {
                    case 1: // 프로그레스바 데이터 소스
                        // Case 1 takes no inputs, so it does not depend on case 0. The DoubleCheck
                        // wrapper keeps only the first result for this root.
                        return (T)ProgressBarDataSourceFactory.provideProgressBarDataSource();

                   case 0: // 프로그레스바 저장소
                        // Reads the data source through the cached provider, not straight from the
                        // data source factory. The repository and any other user of
                        // dataSourceProvider therefore share one ProgressBarApi.
                        return (T)ProgressBarRepositoryFactory.provideProgressBarRepository(
                                singletonCImpl.dataSourceProvider.get());

                    // Reached only for an id outside 0 and 1; initialize() creates providers with
                    // exactly those two ids.
                    default: throw new AssertionError(id);
                }
            }
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty immutable set on each call; this component contributes no entries
            // to it.
            return ImmutableSet.of();
        }

        @Override
        public void injectSsgAppsApplication(SsgAppsApplication ssgAppsApplication) {
        }
    }

    /**
     * Collects the SavedStateHandleHolder needed by the retained-activity component. The root
     * reference comes in through the constructor and the holder through the setter.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements
            ActivityRetainedComponentBase.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilderImpl(
                SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // The field stays null until this setter runs. The argument goes through
            // Preconditions.checkNotNull before it is stored.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            // The holder, still null if the setter was never called, goes to
            // Preconditions.checkBuilderRequirement before the component is constructed.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // The checked holder goes to the component constructor together with the root, and the
            // constructor passes it on to initialize().
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Follows the same pattern as the retained builder: the Service is the one required input,
     * null-checked when set and checked again in build().
     */
    public static final class ServiceComponentBuilderImpl implements ServiceComponentBase.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public Service service;

        public ServiceComponentBuilderImpl(SingletonComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // Preconditions.checkNotNull throws NullPointerException here for a null service, so
            // the failure points at the caller that passed null instead of surfacing later in
            // build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponentBase build() {
            // Throws IllegalStateException naming Service when service() was never called, since
            // the field would still be null.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }
    }

    /**
     * Service-scoped child of the root. It keeps a reference to the root and declares no providers
     * or bindings of its own.
     */
    public static final class ServiceComponentImpl extends ServiceComponentBase  {
        public final SingletonComponentImpl singletonCImpl;

        public final ServiceComponentImpl serviceCImpl = this;

        public ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {

            this.singletonCImpl = singletonCImpl;


        }



    }

    /**
     * Child of the root for the retained-activity scope. It owns the cached
     * ActivityRetainedLifecycle and creates builders for activity components.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        public final SingletonComponentImpl singletonCImpl;

        /**
         * Cached, so every caller of getActivityRetainedLifecycle() on this component receives the
         * same lifecycle object.
         */
        public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        /**
         * Set by its initializer before the constructor body runs, so initialize() can pass a
         * non-null reference into the SwitchingProvider.
         */
        public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

        public ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            // Must be assigned before initialize(), which reads this field to build the
            // SwitchingProvider. Swapping these two steps would hand the provider null.
            this.singletonCImpl = singletonCImpl;

            initialize(savedStateHandleHolderParam);

        }

        public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // Wrapped in DoubleCheck like the root providers, so id 0 builds the lifecycle only
            // once for this retained component.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl,activityRetainedCImpl,0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component built this way holds both this retained component and the
            // root, so activity-level code can reach the retained lifecycle.
            return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Delegates to the cached provider. The first call runs SwitchingProvider id 0, and
            // later calls return that same result.
            return activityRetainedLifecycleProvider.get();
        }

        // id 에 따라 액티비티 유지 범위의 의존성을 생성한다.
        public static final class SwitchingProvider<T> implements Provider<T> {

            public final SingletonComponentImpl singletonCImpl;
            public final ActivityRetainedComponentImpl activityRetainedCImpl;
            /**
             * Only 0 is handled; any other id throws an AssertionError from get().
             */
            public final int id;

            public SwitchingProvider(SingletonComponentImpl singletonCImpl,
                    ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {

                    case 0:
                        // The lifecycle factory takes no arguments, so this case needs neither of
                        // the stored component references.
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }


    }

    /**
     * Builds an ActivityComponentImpl. The Activity is required, while both parent references are
     * fixed when the builder is constructed.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBase.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public Activity activity;

        public ActivityComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // Rejects null immediately. Calling it again with a non-null activity replaces the
            // stored one, and build() uses the last value set.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException naming Activity if activity() was not called before
            // build().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builder for view-model components. It needs both a SavedStateHandle and a
     * ViewModelLifecycle, which may be set in either order before build().
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelMapHolder.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            // Null is rejected here rather than in build(), so the stack trace shows the caller
            // that supplied it.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(
                ViewModelLifecycle viewModelLifecycle) {
            // Same null rule as savedStateHandle(). The last non-null value set before build() is
            // the one passed on.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelMapHolder build() {
            // Both requirement checks run before construction. The first missing value throws
            // IllegalStateException naming its class, so a missing handle is reported even if the
            // lifecycle is also missing.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // A fresh UploadModule is created on every build(). Each view-model component
            // therefore has its own module, and its upload, remote and regi factories all read
            // that one instance.
            return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, new UploadModule(),
                    savedStateHandle, viewModelLifecycle);
        }
    }


    /**
     * Activity-scoped component. It exposes the view-model key map and the factory object that
     * creates view models, and makes fragment, view and view-model builders that share its
     * parents.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase  {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl = this;

        public ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Hilt ViewModel 클래스 키 별 사용 여부.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Builds a new LazyClassKeyMap on each call, with six entries keyed by class-name
            // strings, so a lookup by Class is matched against those names. The size hint of 6
            // matches the six put calls, and each Boolean value comes from its
            // KeyProvider.provide() call.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(6)
                    .put(TorsaLorViewModelKeyModuleClassKeys.lazyClassKeyName, TorsaLorViewModelKeyProvider.provide())
                    .put(MainActivityViewModelKeyModuleClassKeys.lazyClassKeyName, MainActivityViewModelKeyProvider.provide())
                    .put(SelverelHairViewModelKeyModuleClassKeys.lazyClassKeyName, SelverelHairViewModelKeyProvider.provide())
                    .put(SelverelMakeUpViewModelKeyModuleClassKeys.lazyClassKeyName, SelverelMakeUpViewModelKeyProvider.provide())
                    .put(ProdReviewViewModelKeyModuleClassKeys.lazyClassKeyName, ProdReviewViewModelKeyProvider.provide())
                    .put(SsgTalkViewModelKeyModuleClassKeys.lazyClassKeyName, SsgTalkViewModelKeyProvider.provide())
                    .build());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes itself as activityCImpl, so the fragment component and any view-with-fragment
            // builder it later makes point back at this activity.
            return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Only the root and the retained component go to the view-model builder. The resulting
            // view-model component holds no reference to this activity component.
            return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
        }


        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds the key map and a new view-model builder on every call, then passes both to
            // DefaultViewModelFactories. The returned factory object therefore pairs the six keys
            // with a builder able to create view-model components.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Each call yields a new builder for views attached directly to this activity; it
            // carries no fragment component.
            return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }



    }

    /**
     * Builds fragment components. The fragment is required, and the three parent references are
     * fixed when the builder is made.
     */
    public static final class FragmentComponentBuilderImpl implements AppFragmentComponent.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public Fragment fragment;

        public FragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public AppFragmentComponent build() {
            // Throws IllegalStateException naming Fragment when fragment() was not called.
            // Otherwise it builds a component that holds the three parents.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Builder for views outside any fragment. It follows the same required-view pattern and
     * carries three parent references.
     */
    public static final class ViewComponentBuilderImpl implements ViewComponentBase.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public View view;

        public ViewComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Builder for views hosted inside a fragment. It adds the fragment component to the three
     * parents that the plain view builder carries.
     */
    public static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBase.Builder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public final FragmentComponentImpl fragmentCImpl;

        public View view;

        public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl,
                FragmentComponentImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }


    }

    /**
     * Component for a view hosted by a fragment. It keeps references to all four enclosing
     * components and declares no bindings of its own.
     */
    public static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public final FragmentComponentImpl fragmentCImpl;

        public final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

        public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl,
                View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }


    }

    /**
     * Component for a view attached directly to the activity. It holds the three enclosing
     * components and declares no bindings of its own.
     */
    public static final class ViewComponentImpl extends ViewComponentBase {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public final ViewComponentImpl viewCImpl = this;

        public ViewComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

    }

    /**
     * Per-view-model component. Its providers are plain SwitchingProvider instances, not wrapped
     * with DoubleCheck.provider as the singleton ones are. Every get() runs the matching case, which calls
     * new on the view model.
     */
    public static final class ViewModelComponentImpl extends ViewModelMapHolder {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * The UploadModule created by the builder for this component. The remote, regi, media
         * upload and use-case factories all receive this same instance.
         */
        public final UploadModule viewModelModule;

        public final ViewModelComponentImpl viewModelCImpl = this;

        /**
         * Filled in initialize() with id 0. The ids given to these six fields have to line up with
         * the cases in SwitchingProvider.get().
         */
        public Provider<TorsaLorViewModel> torsaLorViewModelProvider;

        public Provider<MainActivityViewModel> mainActivityViewModelProvider;

        public Provider<SelverelHairViewModel> selverelHairViewModelProvider;

        public Provider<SelverelMakeUpViewModel> selverelMakeUpViewModelProvider;

        public Provider<ProdReviewViewModel> prodReviewViewModelProvider;

        public Provider<SsgTalkViewModel> ssgTalkViewModelProvider;

        public ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                UploadModule viewModelModuleParam, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            // All three parent fields are set before initialize(), which passes them to each
            // SwitchingProvider it creates.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.viewModelModule = viewModelModuleParam;
            initialize(viewModelModuleParam, savedStateHandleParam, viewModelLifecycleParam);

        }

        public final void initialize(final UploadModule viewModelModuleParam,
                final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0 to 5 correspond one-to-one with the switch cases below. Changing an id here
            // without changing the matching case would make the provider return the wrong type or
            // throw AssertionError.
            this.torsaLorViewModelProvider = new SwitchingProvider<TorsaLorViewModel>(
                    singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.mainActivityViewModelProvider = new SwitchingProvider<MainActivityViewModel>(
                    singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.selverelHairViewModelProvider =
                    new SwitchingProvider<SelverelHairViewModel>(singletonCImpl, activityRetainedCImpl,
                            viewModelCImpl, 2);
            this.selverelMakeUpViewModelProvider =
                    new SwitchingProvider<SelverelMakeUpViewModel>(singletonCImpl, activityRetainedCImpl,
                            viewModelCImpl, 3);
            this.prodReviewViewModelProvider =
                    new SwitchingProvider<ProdReviewViewModel>(singletonCImpl, activityRetainedCImpl,
                            viewModelCImpl, 4);
            this.ssgTalkViewModelProvider =
                    new SwitchingProvider<SsgTalkViewModel>(singletonCImpl, activityRetainedCImpl,
                            viewModelCImpl, 5);
        }

        /**
         * A new map is built on every call, but its values are the same six provider fields each
         * time. Repeated lookups therefore share providers, while each get() still builds a new
         * view model.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The raw (Provider) casts let each typed provider be stored under the map's value type.
            // The unchecked and rawtypes warnings are suppressed for this method only. There is
            // one entry per provider field above, six in all, matching the size hint.
            return LazyClassKeyMap.of(
                    ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put(
                            TorsaLorViewModelClassKeys.lazyClassKeyName,
                            ((Provider) torsaLorViewModelProvider)).put(
                            ClassKeys.lazyClassKeyName,
                            ((Provider) mainActivityViewModelProvider)).put(
                            SelverelHairViewModelClassKeys.lazyClassKeyName,
                            ((Provider) selverelHairViewModelProvider)).put(
                            SelverelMakeUpClassKeys.lazyClassKeyName,
                            ((Provider) selverelMakeUpViewModelProvider)).put(
                            ProdReviewViewModelClassKeys.lazyClassKeyName,
                            ((Provider) prodReviewViewModelProvider)).put(
                            ViewModelClassKeys.lazyClassKeyName,
                            ((Provider) ssgTalkViewModelProvider)).build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Returns an empty map on each call; none of the six view models has an entry here.
            return ImmutableMap.of();
        }

        // id 에 따라 ViewModel 을 생성한다.
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonCImpl;

            public final ActivityRetainedComponentImpl activityRetainedCImpl;

            /**
             * Lets the cases call helper methods of the owning view-model component, such as
             * torsaLorRepository() and uploadMediaUseCase(), and read its UploadModule.
             */
            public final ViewModelComponentImpl viewModelCImpl;

            /**
             * Selects the branch in get(). Only 0 through 5 are handled, matching the six
             * providers set up in initialize().
             */
            public final int id;

            public SwitchingProvider(SingletonComponentImpl singletonCImpl,
                    ActivityRetainedComponentImpl activityRetainedCImpl,
                    ViewModelComponentImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // torsaLorRepository() runs its two factories again on every get().
                        return (T) new TorsaLorViewModel(viewModelCImpl.torsaLorRepository());

                    case 1:
                        // configRepository() builds a new ConfigStaticRepository for each
                        // MainActivityViewModel this case creates.
                        return (T) new MainActivityViewModel(viewModelCImpl.configRepository());

                    case 2:
                        // The hair and make-up view models each ask
                        // singletonCImpl.selverelRepository(), which runs the Selverel factories
                        // again instead of returning a held instance.
                        return (T) new SelverelHairViewModel(singletonCImpl.selverelRepository());

                    case 3:
                        return (T) new SelverelMakeUpViewModel(singletonCImpl.selverelRepository());

                    case 4:
                        // The three constructor arguments are evaluated left to right: remote
                        // repository, regi repository, then the use case, which builds its own
                        // media upload repository. All three read the same UploadModule.
                        return (T) new ProdReviewViewModel(
                                RemoteRepositoryFactory.provideRemoteRepository(viewModelCImpl.viewModelModule),
                                RemoteRegiRepositoryFactory.provideRemoteRegiRepository(viewModelCImpl.viewModelModule),
                                viewModelCImpl.uploadMediaUseCase());

                    case 5:
                        // mainRepository() calls four data source factories and then the
                        // repository factory, every time this case runs.
                        return (T) new SsgTalkViewModel(viewModelCImpl.mainRepository());

                    default: throw new AssertionError(id);
                }
            }
        }

        /**
         * Every call creates a new TorsaLorRepositoryImpl and asks both data source factories
         * again.
         */
        public TorsaLorRepositoryImpl torsaLorRepository() {
            // The arguments are evaluated left to right, so the TorsaLor data source is built
            // first and the history data source second, matching the constructor's parameter
            // order.
            return new TorsaLorRepositoryImpl(TorsaLorDataSourceFactory.provideTorsaLorDataSource(), TorsaLorHistoryDataSourceFactory.provideTorsaLorHistoryDataSource());
        }

        /**
         * Builds both upload data sources from this component's UploadModule and passes them,
         * along with the module itself, to the repository factory. Nothing is cached.
         */
        public UploadRepository mediaUploadRepository() {
            return MediaUploadRepositoryFactory.provideMediaUploadRepository(viewModelModule,
                ImageUploadDataSourceProvider.provideImageUploadDataSource(viewModelModule), VideoUploadDataSourceProvider.provideVideoUploadDataSource(viewModelModule));
        }

        public SsgTalkService mainRepository() {
            // Four data sources are built on each call, in the argument order init, unread count,
            // logout and push setting, and the repository factory then combines them into an
            // SsgTalkService.
            return MainRepositoryFactory.provideRepository(InitDataSourceProvider.provideInitDataSource(), UnreadMessageCountProviderFactory.provideUnreadMessageCountDataSource(), LogoutDataSourceProvider.provideLogoutDataSource(), PushSettingDataSourceProvider.providePushSettingDataSource());
        }

        public UploadMediaUseCase uploadMediaUseCase() {
            // Calls mediaUploadRepository() first, so every use case gets its own repository and
            // upload data sources, built from the shared module.
            return UploadMediaUseCaseProvider.provideUploadMediaUseCase(viewModelModule, mediaUploadRepository());
        }

        public ConfigStaticRepository configRepository() {
            // Calls new directly around the data source from its factory, so each
            // MainActivityViewModel receives its own ConfigStaticRepository.
            return new ConfigStaticRepository(ConfigStaticDataSourceFactory.provideConfigStaticDataSource());
        }

    }

    /**
     * Fragment-scoped component. Most inject methods delegate to a helper that builds the needed
     * repository and passes it to that fragment's members injector; a few call a setter or assign
     * a field inline instead.
     */
    public static final class FragmentComponentImpl extends AppFragmentComponent  {
        public final SingletonComponentImpl singletonCImpl;

        public final ActivityRetainedComponentImpl activityRetainedCImpl;

        public final ActivityComponentImpl activityCImpl;

        public final FragmentComponentImpl fragmentCImpl = this;

        public FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        @Override
        public void injectAIPickFragment(AIPickFragment aIPickFragment) {
            // The helper returns the same instance it receives, and that return value is ignored
            // here.
            injectAIPickFragment2(aIPickFragment);
        }

        @Override
        public void injectAlternativeProductsLayerFragment(
                AlternativeProductsLayerFragment alternativeProductsLayerFragment) {
            injectAlternativeProductsLayerFragment2(alternativeProductsLayerFragment);
        }

        @Override
        public void injectAppStaticViewerFragment_AppStaticJsonViewerFragment(
                AppStaticViewerFragment.AppStaticJsonViewerFragment appStaticJsonViewerFragment) {
            // The nested JSON viewer fragment receives a WebUrlLoader, which
            // webLayoutTestRepository() builds from two data sources.
            injectAppStaticJsonViewerFragment(appStaticJsonViewerFragment);
        }

        @Override
        public void injectAutoCompleteQueryFragment(
                AutoCompleteQueryFragment autoCompleteQueryFragment) {
            injectAutoCompleteQueryFragment2(autoCompleteQueryFragment);
        }

        @Override
        public void injectBaroQuickFragment(BaroQuickFragment baroQuickFragment) {
            injectBaroQuickFragment2(baroQuickFragment);
        }

        @Override
        public void injectBaroQuickLnbFragment(BaroQuickLnbFragment baroQuickLnbFragment) {
            injectBaroQuickLnbFragment2(baroQuickLnbFragment);
        }

        @Override
        public void injectBaseVerticalLnbFragment_ContentFragment(
                BaseVerticalLnbFragment.ContentFragment contentFragment) {
            // Two overloads share this name for two different ContentFragment classes. This one
            // takes the class from the verticalstore package and goes through its members
            // injector.
            injectContentFragment(contentFragment);
        }

        @Override
        public void injectBaseVerticalLnbFragment_ContentFragment(
                com.minolio.feature.store.vertical.lnb.BaseVerticalLnbFragment.ContentFragment contentFragment) {
            // This overload takes the ContentFragment from the store.vertical package and calls
            // its setter directly. It uses the same verticalLnbRepository() as the other overload,
            // with a separate call per injection.
            contentFragment.setRepository(verticalLnbRepository());
        }

        @Override
        public void injectBlossomTemplateFragment(BlossomTemplateFragment blossomTemplateFragment) {
            // The blossom, family, normal and sub brand-store template fragments all receive
            // brandStoreRepository(), each from a separate call.
            injectBlossomTemplateFragment2(blossomTemplateFragment);
        }

        @Override
        public void injectBrandProductsFragment(BrandProductsFragment brandProductsFragment) {
            injectBrandProductsFragment2(brandProductsFragment);
        }

        @Override
        public void injectBrandStoreSubCategoryFragment(
                BrandStoreSubCategoryFragment brandStoreSubCategoryFragment) {
            injectBrandStoreSubCategoryFragment2(brandStoreSubCategoryFragment);
        }

        @Override
        public void injectBrandStoreSubCategoryNewFragment(
                BrandStoreSubCategoryNewFragment brandStoreSubCategoryNewFragment) {
            injectBrandStoreSubCategoryNewFragment2(brandStoreSubCategoryNewFragment);
        }

        @Override
        public void injectBrandStoreSubTemplateFragment(
                BrandStoreSubTemplateFragment brandStoreSubTemplateFragment) {
            injectBrandStoreSubTemplateFragment2(brandStoreSubTemplateFragment);
        }

        @Override
        public void injectBrandStoreTemplateFragment(
                BrandStoreTemplateFragment brandStoreTemplateFragment) {
            injectBrandStoreTemplateFragment2(brandStoreTemplateFragment);
        }

        @Override
        public void injectCategoryModuleFragment(CategoryModuleFragment categoryModuleFragment) {
            injectCategoryModuleFragment2(categoryModuleFragment);
        }

        @Override
        public void injectCategorySelectionFragment(
                CategorySelectionFragment categorySelectionFragment) {
            injectCategorySelectionFragment2(categorySelectionFragment);
        }

        @Override
        public void injectEventFragment(EventFragment eventFragment) {
            injectEventFragment2(eventFragment);
        }

        @Override
        public void injectFamilyTemplateFragment(FamilyTemplateFragment familyTemplateFragment) {
            injectFamilyTemplateFragment2(familyTemplateFragment);
        }

        @Override
        public void injectFilterDetailFragment(FilterDetailFragment filterDetailFragment) {
            // FilterDetailFragment needs three repositories; injectFilterDetailFragment2 fixes the
            // order in which they are set.
            injectFilterDetailFragment2(filterDetailFragment);
        }

        @Override
        public void injectFrequentlyCtgLayerFragment(
                FrequentlyCtgLayerFragment frequentlyCtgLayerFragment) {
        }

        @Override
        public void injectFrequentlyFragment(FrequentlyFragment frequentlyFragment) {
            injectFrequentlyFragment2(frequentlyFragment);
        }

        @Override
        public void injectFrontTestUrlFragment(FrontTestUrlFragment frontTestUrlFragment) {
            injectFrontTestUrlFragment2(frontTestUrlFragment);
        }

        @Override
        public void injectHistoryFragment(HistoryFragment historyFragment) {
            // HistoryFragment and ItemCompareSelectFragment both receive historyRepository(),
            // built separately for each injection.
            injectHistoryFragment2(historyFragment);
        }

        @Override
        public void injectItemCompareChartFragment(
                ItemCompareChartFragment itemCompareChartFragment) {
            // The chart and image compare fragments take itemCompareItemViewRepository(), whereas
            // the select compare fragment takes history data instead.
            injectItemCompareChartFragment2(itemCompareChartFragment);
        }

        @Override
        public void injectItemCompareImageFragment(
                ItemCompareImageFragment itemCompareImageFragment) {
            injectItemCompareImageFragment2(itemCompareImageFragment);
        }

        @Override
        public void injectItemCompareSelectFragment(
                ItemCompareSelectFragment itemCompareSelectFragment) {
            injectItemCompareSelectFragment2(itemCompareSelectFragment);
        }

        @Override
        public void injectLinkManagerTestFragment_TestFragment(
                LinkManagerTestFragment.TestFragment testFragment) {
            // The target is the nested LinkManagerTestFragment.TestFragment. Its helper is
            // injectTestFragment, and the value it receives is typed UrlInfoApi.
            injectTestFragment(testFragment);
        }

        @Override
        public void injectLiveCommerceMultiFragment(
                LiveCommerceMultiFragment liveCommerceMultiFragment) {
            injectLiveCommerceMultiFragment2(liveCommerceMultiFragment);
        }

        @Override
        public void injectMLNBFragment(MLNBFragment mLNBFragment) {
            // MLNBFragment and both MenuFragment classes receive frequentlyService(), each from a
            // separate call.
            injectMLNBFragment2(mLNBFragment);
        }

        @Override
        public void injectMallChangeBottomSheetFragment(
                MallChangeBottomSheetFragment mallChangeBottomSheetFragment) {
            // Receives a data source from GnbMallDataSourceFactory directly, with no repository
            // wrapped around it.
            injectMallChangeBottomSheetFragment2(mallChangeBottomSheetFragment);
        }

        @Override
        public void injectMallMainFragment(MallMainFragment mallMainFragment) {
            injectMallMainFragment2(mallMainFragment);
        }

        @Override
        public void injectMemoFragment(MemoFragment memoFragment) {
            injectMemoFragment2(memoFragment);
        }

        @Override
        public void injectMenuFragment(MenuFragment menuFragment) {
            // This overload handles the MenuFragment from the emall package. The overload for the
            // ssg package further down uses injectMenuFragment3 and a different members injector.
            injectMenuFragment2(menuFragment);
        }

        @Override
        public void injectSelverelHairFragment(SelverelHairFragment selverelHairFragment) {
        }

        @Override
        public void injectSelverelMakeUpFragment(SelverelMakeUpFragment selverelMakeUpFragment) {
        }

        @Override
        public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
            injectMyProfileFragment2(myProfileFragment);
        }

        @Override
        public void injectPlanShopDetailFragment(PlanShopDetailFragment planShopDetailFragment) {
            injectPlanShopDetailFragment2(planShopDetailFragment);
        }

        @Override
        public void injectProdReviewFragment(ProdReviewFragment prodReviewFragment) {
        }

        @Override
        public void injectRelayAssoItemListFragment(
                RelayAssoItemListFragment relayAssoItemListFragment) {
            // Injected inline without a helper. relayAssoItemRepository() is built first as the
            // method argument, and only then does RepositoryInjector store it in the fragment.
            RepositoryInjector.injectRepository(relayAssoItemListFragment, relayAssoItemRepository());
        }

        @Override
        public void injectSearchKeyInModuleFragment(
                SearchKeyInModuleFragment searchKeyInModuleFragment) {
            injectSearchKeyInModuleFragment2(searchKeyInModuleFragment);
        }

        @Override
        public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
            injectSearchResultFragment2(searchResultFragment);
        }

        @Override
        public void injectSearchResultListFragment(SearchResultListFragment searchResultListFragment) {
            // Builds a new SearchRepository inside a new SearchResultViewModelFactory. It is a
            // separate object from the SearchRepository that LnbFilterMainFragment receives.
            searchResultListFragment.setFactorySearchResultViewModel(new SearchResultViewModelFactory(new SearchRepository()));
            // Each injection supplies its own new FilterManager instance, set after the view-model
            // factory.
            searchResultListFragment.setFilterManager(new FilterManager());
        }

        @Override
        public void injectLnbFilterMainFragment(LnbFilterMainFragment lnbFilterMainFragment) {
            // The factory receives a new LnbFilterUseCase and a new SearchRepository, both created
            // together on every injection.
            lnbFilterMainFragment.setFactory(new LnbFilterFactory(new LnbFilterUseCase(), new SearchRepository()));
        }

        @Override
        public void injectSettingAlarmNewFragment(SettingAlarmNewFragment settingAlarmNewFragment) {
            // The helper goes through ProviderMembersInjector with settingAlarmRepository(), which
            // combines three data sources.
            injectSettingAlarmNewFragment2(settingAlarmNewFragment);
        }

        @Override
        public void injectSsgLensCameraImageUploadFragment(
                SsgLensCameraImageUploadFragment ssgLensCameraImageUploadFragment) {
            injectSsgLensCameraImageUploadFragment2(ssgLensCameraImageUploadFragment);
        }

        @Override
        public void injectTalkDetailFragment(TalkDetailFragment talkDetailFragment) {
            // TalkDetailFragment receives two repositories; the helper sets the talk repository
            // first and the comment repository second.
            injectTalkDetailFragment2(talkDetailFragment);
        }

        @Override
        public void injectTemplateFragment(TemplateFragment templateFragment) {
            // TemplateFragment receives a template repository and a unit repository, set in that
            // order by its helper.
            injectTemplateFragment2(templateFragment);
        }

        @Override
        public void injectTripCategoryFragment(TripCategoryFragment tripCategoryFragment) {
            injectTripCategoryFragment2(tripCategoryFragment);
        }

        @Override
        public void injectTripFlightFragment(TripFlightFragment tripFlightFragment) {
            injectTripFlightFragment2(tripFlightFragment);
        }

        @Override
        public void injectTripHotelFragment(TripHotelFragment tripHotelFragment) {
            injectTripHotelFragment2(tripHotelFragment);
        }

        @Override
        public void injectSsgTvFragment(SsgTvFragment ssgTvFragment) {
            // Assigns the public field directly with a new SsgTvService, without going through a
            // members injector or setter.
            ssgTvFragment.service = new SsgTvService();
        }

        @Override
        public void injectForYouCollectionLayerFragment(ForYouCollectionLayerFragment forYouCollectionLayerFragment) {
            // Uses the fragment's setter and creates a new ForYouCollectionRepository on each
            // injection.
            forYouCollectionLayerFragment.setRepository(new ForYouCollectionRepository());
        }

        @Override
        public void injectRecommendProductFragment(RecommendProductFragment recommendProductFragment) {
            // Writes the fragment's field directly, as the SsgTvFragment case above does, with a
            // new RecommendRepository each time.
            recommendProductFragment.repository = new RecommendRepository();
        }

        @Override
        public void injectStoreCategoryTabMoreFragment(StoreCategoryTabMoreFragment storeCategoryTabMoreFragment) {
        }

        @Override
        public void injectTripPlanShopFragment(TripPlanShopFragment tripPlanShopFragment) {
            injectTripPlanShopFragment2(tripPlanShopFragment);
        }

        @Override
        public void injectTripPopularFragment(TripPopularFragment tripPopularFragment) {
            injectTripPopularFragment2(tripPopularFragment);
        }

        @Override
        public void injectUrlTestCaseFragment(UrlTestCaseFragment urlTestCaseFragment) {
            // UrlTestCaseFragment receives the value of aiPickDetailRepository(), typed
            // UrlTestCaseRepository.
            injectUrlTestCaseFragment2(urlTestCaseFragment);
        }

        @Override
        public void injectMenuFragment(
                com.minolio.feature.mlnb.containee.ssg.MenuFragment menuFragment) {
            // Overload for the MenuFragment in the mlnb.containee.ssg package; it goes through
            // injectMenuFragment3.
            injectMenuFragment3(menuFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this fragment component together with the three parents, so views built
            // inside the fragment hold a reference to it.
            return new ViewWithFragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment gets a factory built from the
            // same six view-model keys. A new factory object is still created on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Each helper below builds its repository at call time and hands it to a static members
         * injector. Nothing is held on the component, so injecting the same fragment twice makes
         * two separate sets of factory calls.
         */
        public final AIPickFragment injectAIPickFragment2(AIPickFragment instance) {
            // aiPickRepository() is evaluated before the injector runs, so an exception while
            // building it leaves the fragment's field untouched.
            AIPickFragment_MembersInjector.injectRepository(instance, aiPickRepository());
            return instance;
        }

        public final AlternativeProductsLayerFragment injectAlternativeProductsLayerFragment2(
                AlternativeProductsLayerFragment instance) {
            AlternativeProductsLayerFragment_MembersInjector.injectRepository(instance, alternativeProductsRepository());
            return instance;
        }

        public final AppStaticViewerFragment.AppStaticJsonViewerFragment injectAppStaticJsonViewerFragment(
                AppStaticViewerFragment.AppStaticJsonViewerFragment instance) {
            AppStaticJsonViewerFragmentMembersInjector.injectRepository(instance, webLayoutTestRepository());
            return instance;
        }

        public final AutoCompleteQueryFragment injectAutoCompleteQueryFragment2(
                AutoCompleteQueryFragment instance) {
            // The value handed over combines four query sources from
            // autoCompleteQueryRepository().
            AutoCompleteQueryFragmentMembersInjector.injectRepository(instance, autoCompleteQueryRepository());
            return instance;
        }

        public final BaroQuickFragment injectBaroQuickFragment2(BaroQuickFragment instance) {
            BaroQuickFragment_MembersInjector.injectRepository(instance, baroQuickRepository());
            return instance;
        }

        public final BaroQuickLnbFragment injectBaroQuickLnbFragment2(BaroQuickLnbFragment instance) {
            BaroQuickLnbFragment_MembersInjector.injectRepository(instance, baroQuickLnbRepository());
            return instance;
        }

        public final BaseVerticalLnbFragment.ContentFragment injectContentFragment(
                BaseVerticalLnbFragment.ContentFragment instance) {
            // Uses the same repository method as the store.vertical ContentFragment overload,
            // which sets its value through a setter instead of this helper.
            BaseVerticalLnbFragment_ContentFragment_MembersInjector.injectRepository(instance, verticalLnbRepository());
            return instance;
        }

        public final BlossomTemplateFragment injectBlossomTemplateFragment2(
                BlossomTemplateFragment instance) {
            // brandStoreRepository() is typed FamilyHeaderRepository and is given to the blossom,
            // sub, normal and family template fragments alike.
            BlossomTemplateFragment_MembersInjector.injectRepository(instance, brandStoreRepository());
            return instance;
        }

        public final BrandProductsFragment injectBrandProductsFragment2(BrandProductsFragment instance) {
            BrandProductsFragment_MembersInjector.injectRepository(instance, brandProductsRepository());
            return instance;
        }

        public final BrandStoreSubCategoryFragment injectBrandStoreSubCategoryFragment2(
                BrandStoreSubCategoryFragment instance) {
            // This sub-category fragment gets a three-source repository, while the new
            // sub-category fragment below gets a two-source one.
            BrandStoreSubCategoryFragment_MembersInjector.injectRepository(instance, subCategoryRepository());
            return instance;
        }

        public final BrandStoreSubCategoryNewFragment injectBrandStoreSubCategoryNewFragment2(
                BrandStoreSubCategoryNewFragment instance) {
            BrandStoreSubCategoryNewFragment_MembersInjector.injectRepository(instance, subCategoryNewRepository());
            return instance;
        }

        public final BrandStoreSubTemplateFragment injectBrandStoreSubTemplateFragment2(
                BrandStoreSubTemplateFragment instance) {
            BrandStoreSubTemplateFragment_MembersInjector.injectRepository(instance, brandStoreRepository());
            return instance;
        }

        public final BrandStoreTemplateFragment injectBrandStoreTemplateFragment2(
                BrandStoreTemplateFragment instance) {
            BrandStoreTemplateFragment_MembersInjector.injectRepository(instance, brandStoreRepository());
            return instance;
        }

        public final CategoryModuleFragment injectCategoryModuleFragment2(
                CategoryModuleFragment instance) {
            CategoryModuleFragment_MembersInjector.injectRepository(instance, categoryModuleRepository());
            return instance;
        }

        public final CategorySelectionFragment injectCategorySelectionFragment2(
                CategorySelectionFragment instance) {
            CategorySelectionFragment_MembersInjector.injectRepository(instance, categorySelectionRepository());
            return instance;
        }

        public final EventFragment injectEventFragment2(EventFragment instance) {
            EventFragmentMembersInjector.injectRepository(instance, eventRepository());
            return instance;
        }

        public final FamilyTemplateFragment injectFamilyTemplateFragment2(
                FamilyTemplateFragment instance) {
            FamilyTemplateFragment_MembersInjector.injectRepository(instance, brandStoreRepository());
            return instance;
        }

        public final FilterDetailFragment injectFilterDetailFragment2(FilterDetailFragment instance) {
            // The three FilterDetail repositories are set in client, front, brand-front order.
            // Building each one calls the item-count data source factory, so every injection makes
            // three such calls.
            FilterDetailFragment_MembersInjector.injectClientRepository(instance, filterDetailClientRepository());
            FilterDetailFragment_MembersInjector.injectFrontRepository(instance, filterDetailFrontRepository());
            FilterDetailFragment_MembersInjector.injectBrandFrontRepository(instance, filterDetailBrandFrontRepository());
            return instance;
        }

        public final FrequentlyFragment injectFrequentlyFragment2(FrequentlyFragment instance) {
            // frequentlyRepository() builds four data sources before the layer factory combines
            // them.
            FrequentlyFragment_MembersInjector.injectRepository(instance, frequentlyRepository());
            return instance;
        }

        public final FrontTestUrlFragment injectFrontTestUrlFragment2(FrontTestUrlFragment instance) {
            FrontTestUrlFragment_MembersInjector.injectRepository(instance, frontTestUrlRepository());
            return instance;
        }

        public final HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
            HistoryFragment_MembersInjector.injectRepository(instance, historyRepository());
            return instance;
        }

        public final ItemCompareChartFragment injectItemCompareChartFragment2(
                ItemCompareChartFragment instance) {
            ItemCompareChartFragment_MembersInjector.injectRepository(instance, itemCompareItemViewRepository());
            return instance;
        }

        public final ItemCompareImageFragment injectItemCompareImageFragment2(
                ItemCompareImageFragment instance) {
            ItemCompareImageFragment_MembersInjector.injectRepository(instance, itemCompareItemViewRepository());
            return instance;
        }

        public final ItemCompareSelectFragment injectItemCompareSelectFragment2(
                ItemCompareSelectFragment instance) {
            // Receives historyRepository(), the same kind of value HistoryFragment gets, rather
            // than an item-compare repository.
            ItemCompareSelectFragment_MembersInjector.injectRepository(instance, historyRepository());
            return instance;
        }

        public final LinkManagerTestFragment.TestFragment injectTestFragment(LinkManagerTestFragment.TestFragment instance) {
            LinkManagerTestFragmentMembersInjector.injectRepository(instance, linkManagerTestRepository());
            return instance;
        }

        public final LiveCommerceMultiFragment injectLiveCommerceMultiFragment2(
                LiveCommerceMultiFragment instance) {
            // liveCommerceService() returns a LiveCommerceMultiRepository built from one
            // live-commerce data source.
            LiveCommerceMultiFragment_MembersInjector.injectRepository(instance, liveCommerceService());
            return instance;
        }

        public final MLNBFragment injectMLNBFragment2(MLNBFragment instance) {
            MLNBFragment_MembersInjector.injectRepository(instance, frequentlyService());
            return instance;
        }

        public final MallChangeBottomSheetFragment injectMallChangeBottomSheetFragment2(
                MallChangeBottomSheetFragment instance) {
            // The data source factory is called inline, so each injection calls
            // GnbMallDataSourceFactory again.
            MallChangeBottomSheetFragment_MembersInjector.injectService(instance, GnbMallDataSourceFactory.provideGnbMallDataSource());
            return instance;
        }

        public final MallMainFragment injectMallMainFragment2(MallMainFragment instance) {
            // MallMainFragment is filled through injectDynamicMessageRepository rather than an
            // injectRepository method.
            MallMainFragment_MembersInjector.injectDynamicMessageRepository(instance, dynamicMessageRepository());
            return instance;
        }

        public final MemoFragment injectMemoFragment2(MemoFragment instance) {
            MemoFragment_MembersInjector.injectRepository(instance, memoRepository());
            return instance;
        }

        public final MenuFragment injectMenuFragment2(MenuFragment instance) {
            MenuFragment_MembersInjector.injectRepository(instance, frequentlyService());
            return instance;
        }

        public final MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
            // The value is typed MyProfileDataSource and combines the profile info and talk list
            // sources.
            MyProfileFragment_MembersInjector.injectMyProfileRepository(instance, myProfileRepository());
            return instance;
        }

        public final PlanShopDetailFragment injectPlanShopDetailFragment2(
                PlanShopDetailFragment instance) {
            // planShopService() combines the plan shop info and theme-items sources.
            PlanShopDetailFragment_MembersInjector.injectRepository(instance, planShopService());
            return instance;
        }

        public final SearchKeyInModuleFragment injectSearchKeyInModuleFragment2(
                SearchKeyInModuleFragment instance) {
            SearchKeyInModuleFragment_MembersInjector.injectRepository(instance, searchKeyInModuleRepository());
            return instance;
        }

        public final SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
            SearchResultFragmentMembersInjector.injectRepository(instance, searchResultRepository());
            return instance;
        }

        public final SettingAlarmNewFragment injectSettingAlarmNewFragment2(
                SettingAlarmNewFragment instance) {
            ProviderMembersInjector.injectRepository(instance, settingAlarmRepository());
            return instance;
        }

        public final SsgLensCameraImageUploadFragment injectSsgLensCameraImageUploadFragment2(
                SsgLensCameraImageUploadFragment instance) {
            // Goes through CameraImageUploadFragment_MembersInjector with the single-source lens
            // image upload repository.
            CameraImageUploadFragment_MembersInjector.injectRepository(instance, ssgLensImageUploadRepository());
            return instance;
        }

        public final TalkDetailFragment injectTalkDetailFragment2(TalkDetailFragment instance) {
            // The talk repository is built and set before the comment repository, so if building
            // the comment repository throws, the talk field has already been set.
            TalkDetailFragment_MembersInjector.injectTalkRepository(instance, talkRepository());
            TalkDetailFragment_MembersInjector.injectCommentRepository(instance, commentRepository());
            return instance;
        }

        public final TemplateFragment injectTemplateFragment2(TemplateFragment instance) {
            TemplateFragmentMembersInjector.injectRepository(instance, templateRepository());
            // The unit repository also calls the talk-vote data source factory, as
            // talkRepository() does. Each template injection calls that factory again.
            TemplateFragmentMembersInjector.injectUnitRepository(instance, templateUnitRepository());
            return instance;
        }

        public final TripCategoryFragment injectTripCategoryFragment2(TripCategoryFragment instance) {
            TripCategoryFragmentMembersInjector.injectRepository(instance, tripCategoryRepository());
            return instance;
        }

        public final TripFlightFragment injectTripFlightFragment2(TripFlightFragment instance) {
            TripFlightFragment_MembersInjector.injectRepository(instance, tripFlightRepository());
            return instance;
        }

        public final TripHotelFragment injectTripHotelFragment2(TripHotelFragment instance) {
            // tripHotelRepository() combines the main, more and popular hotel sources.
            TripHotelFragment_MembersInjector.injectRepository(instance, tripHotelRepository());
            return instance;
        }

        public final TripPlanShopFragment injectTripPlanShopFragment2(TripPlanShopFragment instance) {
            // The trip plan-shop fragment receives a TripPlanShopDataSource built from category
            // and list sources.
            TripPlanShopFragmentMembersInjector.injectRepository(instance, tripPlanShopService());
            return instance;
        }

        public final TripPopularFragment injectTripPopularFragment2(TripPopularFragment instance) {
            TripPopularFragment_MembersInjector.injectRepository(instance, tripPopularRepository());
            return instance;
        }

        public final UrlTestCaseFragment injectUrlTestCaseFragment2(UrlTestCaseFragment instance) {
            UrlTestCaseFragment_MembersInjector.injectRepository(instance, aiPickDetailRepository());
            return instance;
        }

        public final com.minolio.feature.mlnb.containee.ssg.MenuFragment injectMenuFragment3(
                com.minolio.feature.mlnb.containee.ssg.MenuFragment instance) {
            // Gets the same frequentlyService() value type as the emall MenuFragment, but sets it
            // through SsgMenuFragment_MembersInjector.
            SsgMenuFragment_MembersInjector.injectRepository(instance, frequentlyService());
            return instance;
        }



        /**
         * Declared to return RelayAssoDataSource2 while named as a repository.
         * RepositoryInjector receives the value as returned.
         */
        public RelayAssoDataSource2 relayAssoItemRepository() {
            // The data source is built first and then passed to the repository factory. Both
            // factories run again on every injection of RelayAssoItemListFragment.
            return RelayAssoItemRepositoryFactory.provideRelayAssoItemRepository(RelayAssoItemDataSourceFactory.provideRelayAssoItemDataSource());
        }


        /**
         * Declared to return UrlInfoApi. The injector for
         * LinkManagerTestFragment.TestFragment takes it as returned.
         */
        public UrlInfoApi linkManagerTestRepository() {
            // Both factories run each time a TestFragment is injected, with the data source built
            // first and passed to the repository factory.
            return LinkManagerTestRepositoryFactory.provideLinkManagerTestRepository(LinkManagerTestDataSourceFactory.provideLinkManagerTestDataSource());
        }


        /**
         * Declared to return CommentRequestApi. It is built from five data sources, and each factory is
         * called again on every call.
         */
        public CommentRequestApi commentRepository() {
            // Arguments are evaluated in the order list, RM keyword, register, delete, helpful. An
            // exception from any factory stops the later ones from running.
            return CommentRepositoryFactory.provideCommentRepository(CommentListDataSourceFactory.provideCommentListDataSource(), CommentRMKeywordDataSourceFactory.provideCommentRMKeywordDataSource(), CommentRegisterDataSourceFactory.provideCommentRegisterDataSource(), CommentDeleteDataSourceFactory.provideCommentDeleteDataSource(), CommentHelpfulDataSourceFactory.provideCommentHelpfulDataSource());
        }


        public FrequentlyItemRepository frequentlyRepository() {
            // The factory method is named provideFrequentlyService, but its result is typed here
            // as FrequentlyItemRepository.
            return FrequentlyLayerRepositoryFactory.provideFrequentlyService(FrequentlyDataSourceFactory.provideFrequentlyDataSource(), FrequentlyItemSourceFactory.provideFrequentlyItemSource(), RepurchaseBestDataSourceFactory.provideRepurchaseBestDataSource(), ReviewBestDataSourceFactory.provideReviewBestDataSource());
        }


        public DynamicMessageRepository dynamicMessageRepository() {
            // Within this component only the MallMainFragment helper calls this; it wraps one
            // dynamic-message data source.
            return DynamicMessageRepositoryProvider.provideDynamicMessageRepository(DynamicMessageDataSourceFactory.provideDynamicMessageDataSource());
        }


        public FrontTestUrlRepository frontTestUrlRepository() {
            // Wraps the front test URL data source; its only caller here is the
            // FrontTestUrlFragment helper.
            return FrontTestUrlRepositoryFactory.provideFrontTestUrlRepository(FrontTestUrlDataSourceFactory.provideFrontTestUrlDataSource());
        }

        public AiPickApiLoader aiPickRepository() {
            // Only AIPickFragment receives this value; UrlTestCaseFragment uses the separate
            // aiPickDetailRepository() instead.
            return AIPickRepositoryFactory.provideAIPickRepository(AIPickDataSourceFactory.provideAIPickDataSource());
        }

        public AlternativeProductApi alternativeProductsRepository() {
            return AlternativeProductsRepositoryFactory.provideAlternativeProductsRepository(AlternativeProductsDataSourceFactory.provideAlternativeProductsDataSource());
        }

        public WebUrlLoader webLayoutTestRepository() {
            // Combines layout web URLs with link-manager skip URLs, and both sources are requested
            // again on each call.
            return WebLayoutTestRepositoryFactory.provideWebLayoutTestRepository(LayoutWebUrlsDataSourceFactory.provideLayoutWebUrlsDataSource(),
                    LinkManagerSkipUrlsFactory.provideLinkManagerSkipUrlsDataSource());
        }

        public AutoSearchApi autoCompleteQueryRepository() {
            // Four sources are built in the order top keyword, shortcut, SpcShop, module path, and
            // passed to the repository factory in that order.
            return AutoCompleteQueryRepositoryFactory.provideAutoCompleteQueryRepository(AutoCompleteQueryTopKeywordSourceFactory.provideAutoCompleteQueryTopKeywordSource(),
                    AutoCompleteQueryShortcutSourceFactory.provideAutoCompleteQueryShortcutSource(), AutoCompleteQuerySpcShopSourceFactory.provideAutoCompleteQuerySpcShopSource(),
                    AutoCompleteQueryModulePathSourceFactory.provideAutoCompleteQueryModulePathSource());
        }

        public BaroQuickLnbApi baroQuickLnbRepository() {
            return BaroQuickLnbRepositoryProvider.provideBaroQuickLnbRepository(BaroQuickLnbDataSourceFactory.provideBaroQuickLnbDataSource());
        }

        public BaroQuickRepository baroQuickRepository() {
            // Passes the main BaroQuick source first and the header source second; the header
            // comes from provideBrandStoreHeaderDataSource on BaroQuickHeaderDataSourceFactory.
            return BaroQuickRepositoryFactory.provideBaroQuickRepository(BaroQuickDataSourceFactory.provideBaroQuickDataSource(),
                    BaroQuickHeaderDataSourceFactory.provideBrandStoreHeaderDataSource());
        }

        public BrandProductTaskApi brandProductsRepository() {
            return BrandProductsRepositoryFactory.provideBrandProductsRepository(BrandProductsDataSourceFactory.provideBrandProductsDataSource());
        }

        public FamilyHeaderRepository brandStoreRepository() {
            // Shared by four template fragment helpers. Each call builds one header data source
            // and wraps it.
            return BrandStoreRepositoryFactory.provideBrandStoreRepository(BrandStoreHeaderDataSourceFactory.provideHeaderDataSource());
        }

        public BrandStoreLoader subCategoryNewRepository() {
            // The header source comes first and the item source second.
            return SubCategoryNewRepositoryFactory.provideRepository(SubCategoryNewHeaderDataSourceFactory.provideHeaderDataSource(), SubCategoryNewItemDataSourceFactory.provideItemDataSource());
        }

        public BrandStoreSubCategoryDataSource subCategoryRepository() {
            // Header, filter and item sources are built and passed in that order.
            return SubCategoryRepositoryFactory.provideRepository(SubCategoryHeaderDataSourceFactory.provideHeaderDataSource(), SubCategoryFilterDataSourceFactory.provideFilterDataSource(),
                    SubCategoryItemDataSourceFactory.provideItemDataSource());
        }

        public CategoryModuleLoader categoryModuleRepository() {
            return CategoryModuleRepositoryFactory.provideCategoryModuleRepository(CategoryModuleSourceFactory.provideCategoryModuleSource());
        }

        public CategorySelectionApi2 categorySelectionRepository() {
            return CategorySelectionRepositoryFactory.provideCategorySelectionRepository(CategorySelectionSourceFactory.provideCategorySelectionSource());
        }

        public EventRequestService eventRepository() {
            // Event main and list sources are passed in that order.
            return EventRepositoryFactory.provideEventRepository(EventMainDataSourceFactory.provideEventMainDataSource(), EventListDataSourceFactory.provideEventListDataSource());
        }

        public FilterDetailLoader filterDetailBrandFrontRepository() {
            // Brand-front API source plus its own item-count source. The client and front variants
            // below each request another item-count source.
            return FilterDetailBrandFrontRepositoryFactory.provideFilterDetailBrandFrontRepository(FilterDetailBrandFrontApiDataSourceFactory.provideFilterDetailBrandFrontApiDataSource(),
                    FilterDetailItemCountDataSourceFactory.provideFilterDetailItemCountDataSource());
        }

        public FilterDetailDataSource filterDetailClientRepository() {
            return FilterDetailClientRepositoryFactory.provideFilterDetailClientRepository(FilterDetailClientApiDataSourceFactory.provideFilterDetailClientApiDataSource(),
                    FilterDetailItemCountDataSourceFactory.provideFilterDetailItemCountDataSource());
        }

        public FilterDetailLoader2 filterDetailFrontRepository() {
            return FilterDetailFrontRepositoryFactory.provideFilterDetailFrontRepository(FilterDetailFrontApiDataSourceFactory.provideFilterDetailFrontApiDataSource(),
                    FilterDetailItemCountDataSourceFactory.provideFilterDetailItemCountDataSource());
        }

        public HistoryRequestService historyRepository() {
            // List and remove sources, passed in that order. Both the HistoryFragment and
            // ItemCompareSelectFragment helpers call this.
            return HistoryRepositoryFactory.provideHistoryRepository(HistoryListDataSourceFactory.provideHistoryListDataSource(),
                    HistoryRemoveDataSourceFactory.provideHistoryRemoveDataSource());
        }

        public LiveCommerceMultiRepository liveCommerceService() {
            return LiveCommerceServiceFactory.provideLiveCommerceService(LiveCommerceDataSourceFactory.provideLiveCommerceDataSource());
        }

        public MemoNoteApi memoRepository() {
            // Four memo sources, passed in the order find, sync, delete, search.
            return MemoRepositoryFactory.provideMemoRepository(MemoNoteFindDataSourceFactory.provideMemoNoteFindDataSource(), MemoNoteSyncDataSourceFactory.provideMemoNoteSyncDataSource(),
                    MemoNoteDeleteDataSourceFactory.provideMemoNoteDeleteDataSource(), MemoSearchDataSourceFactory.provideMemoSearchDataSource());
        }

        public MyProfileDataSource myProfileRepository() {
            return MyProfileRepositoryFactory.provideMyProfileRepository(MyProfileInfoDataSourceFactory.provideMyProfileInfoDataSource(),
                    MyTalkListDataSourceFactory.provideMyTalkListDataSource());
        }

        public PlanShopDataSource planShopService() {
            return PlanShopServiceFactory.providePlanShopService(PlanShopInfoDataSourceFactory.providePlanShopInfoDataSource(),
                    PlanShopThemeItemsDataSourceFactory.providePlanShopThemeItemsDataSource());
        }

        public SearchKeyInRepository3 searchKeyInModuleRepository() {
            return SearchKeyInModuleRepositoryFactory.provideSearchKeyInModuleRepository(SearchKeyInModuleSourceFactory.provideSearchKeyInModuleSource());
        }

        public SearchResultService searchResultRepository() {
            return SearchResultRepositoryFactory.provideSearchResultRepository(SearchResultDataSourceFactory.provideSearchResultDataSource());
        }

        /**
         * Declared to return PushApi while named as a repository. It combines three
         * data sources.
         */
        public PushApi settingAlarmRepository() {
            // Arguments go in the order update-push, update-MktInfo, push-setting. The
            // push-setting source comes from providePushSettingDataSource on its factory.
            return SettingAlarmServiceFactory.provideSettingAlarmService(SettingAlarmUpdatePushDataSourceFactory.provideSettingAlarmUpdatePushDataSource(),
                    SettingAlarmUpdateMktInfoDataSourceFactory.provideSettingAlarmUpdateMktInfoDataSource(), SettingAlarmPushSettingDataSourceFactory.providePushSettingDataSource());
        }

        public LensImageUploader ssgLensImageUploadRepository() {
            return SsgLensImageUploadRepositoryFactory.provideSsgLensImageUploadRepository(LensImageUploadDataSourceFactory.provideSsgLensImageUploadDataSource());
        }

        public TalkRepository talkRepository() {
            // Four talk sources in the order detail, delete, helpful, vote. The vote factory is
            // also called by templateUnitRepository().
            return TalkRepositoryFactory.provideTalkRepository(TalkDetailDataSourceFactory.provideTalkDetailDataSource(), TalkDeleteDataSourceFactory.provideTalkDeleteDataSource(),
                    TalkHelpfulDataSourceFactory.provideTalkHelpfulDataSource(), TalkVoteDataSourceFactory.provideTalkVoteDataSource());
        }

        public TemplateLoader templateRepository() {
            return TemplateRepositoryFactory.provideTemplateRepository(TemplateDataSourceFactory.provideTemplateDataSource());
        }

        public CommunityRemoteSource templateUnitRepository() {
            // Combines a TV on-air video source, a coupon download source and a talk-vote source,
            // and returns the result as a CommunityRemoteSource.
            return TemplateUnitRepositoryFactory.provideTemplateUnitRepository(TvOnAirVideoFutureDataSourceFactory.provideTvOnAirVideoFutureDataSource(),
                    CouponUnitDownloadDataSourceFactory.provideCouponUnitDownloadDataSource(), TalkVoteDataSourceFactory.provideTalkVoteDataSource());
        }

        public TripApi tripCategoryRepository() {
            return TripCategoryRepositoryFactory.provideTripCategoryRepository(TripCategoryDataSourceFactory.provideTripCategoryDataSource());
        }

        public TripRequestApi tripFlightRepository() {
            return TripFlightRepositoryFactory.provideTripFlightRepository(TripFlightDataSourceFactory.provideTripFlightDataSource());
        }

        public TripPlanShopDataSource tripPlanShopService() {
            return TripPlanShopServiceFactory.provideTripPlanShopService(TripPlanShopCategoryDataSourceFactory.provideTripPlanShopCategoryDataSource(),
                    TripPlanShopListDataSourceFactory.provideTripPlanShopListDataSource());
        }

        public TripRepository tripPopularRepository() {
            return TripPopularRepositoryFactory.provideTripPopularRepository(TripPopularDataSourceFactory.provideTripPopularDataSource());
        }

        public VerticalLnbDataSource verticalLnbRepository() {
            // Used by both ContentFragment overloads; each call builds one data source.
            return VerticalLnbRepositoryFactory.provideVerticalLnbRepository(VerticalLnbDataSourceFactory.provideVerticalLnbDataSource());
        }

        public ItemCompareItemViewRepository itemCompareItemViewRepository() {
            // Shared by the chart and image compare helpers, with one data source built per call.
            return ItemCompareItemViewRepositoryFactory.provideItemCompareItemViewRepository(ItemCompareItemViewDataSourceFactory.provideItemCompareItemViewDataSource());
        }

        public MenuRepository frequentlyService() {
            // Shared by MLNBFragment and both MenuFragment helpers. The menu data source is the
            // only input to MenuFrequentlyServiceFactory.
            return MenuFrequentlyServiceFactory.provideFrequentlyService(MenuDataSourceFactory.provideMenuDataSource());
        }

        public HotelDataRepository tripHotelRepository() {
            // Hotel main, more and popular sources are passed in that order to
            // TripHotelRepository_Factory.
            return TripHotelRepository_Factory.provideTripHotelRepository(TripHotelMainDataSourceFactory.provideTripHotelMainDataSource(),
                    TripHotelMoreDataSourceFactory.provideTripHotelMoreDataSource(), TripHotelPopularDataSourceFactory.provideTripHotelPopularDataSource());
        }

        public UrlTestCaseRepository aiPickDetailRepository() {
            // Goes through AIPickDetailRepositoryFactory.provideAIPickRepository and returns a
            // UrlTestCaseRepository for the URL test case fragment.
            return AIPickDetailRepositoryFactory.provideAIPickRepository(AIPickDetailDataSourceFactory.provideAIPickDataSource());
        }


    }

}
