/*
 * Fills MemoFragment's repository field: injectMembers pulls one MemoNoteApi from the held
 * provider and passes it to injectRepository, which assigns it.
 */
package com.minolio.feature.nontemplate.memo;

import unnamed.MemoNoteApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MemoFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MemoFragment_MembersInjector implements MembersInjector<MemoFragment> {
    private final Provider<MemoNoteApi> repositoryProvider;

    public MemoFragment_MembersInjector(Provider<MemoNoteApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MemoFragment> create(Provider<MemoNoteApi> repositoryProvider) {
        return new MemoFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(MemoFragment instance) {
        // A new get call on every injection; a scoped binding may hand back the same object.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.memo.MemoFragment.repository")
    public static void injectRepository(MemoFragment instance, MemoNoteApi repository) {
        // Direct assignment, so the field must not be private.
        instance.repository = repository;
    }
}
