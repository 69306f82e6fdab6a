/*
 * Implements MembersInjector for BaseVerticalLnbFragment.ContentFragment by setting its repository
 * field with a value taken from a provider.
 */
package com.minolio.feature.verticalstore.presentation.lnb;

import unnamed.VerticalLnbDataSource;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseVerticalLnbFragment_ContentFragment_MembersInjector implements MembersInjector<BaseVerticalLnbFragment.ContentFragment> {
   /**
    * Read on every injectMembers call, so each injection receives whatever instance the provider
    * returns at that moment.
    */
   public final Provider<VerticalLnbDataSource> repositoryProvider;

   public BaseVerticalLnbFragment_ContentFragment_MembersInjector(Provider<VerticalLnbDataSource> provider) {
      this.repositoryProvider = provider;
   }

   public static MembersInjector<BaseVerticalLnbFragment.ContentFragment> create(Provider<VerticalLnbDataSource> provider) {
      return new BaseVerticalLnbFragment_ContentFragment_MembersInjector(provider);
   }

   /**
    * Static so a caller that already holds a data source can set the field without an injector
    * instance; it assigns the field directly.
    */
   public static void injectRepository(BaseVerticalLnbFragment.ContentFragment contentFragment, VerticalLnbDataSource verticalLnbDataSource) {
      contentFragment.repository = verticalLnbDataSource;
   }

   @Override
   public void injectMembers(BaseVerticalLnbFragment.ContentFragment contentFragment) {
      injectRepository(contentFragment, (VerticalLnbDataSource) this.repositoryProvider.get());
   }
}
