/*
 * Fills TalkDetailFragment's talkRepository and commentRepository fields from two Dagger providers
 * kept since construction. injectMembers takes one instance from each, talk first, and hands each
 * to its own static setter, which assigns the field directly. Each setter can also be called
 * alone.
 */
package com.minolio.feature.nontemplate.grocery.community.talk;

import unnamed.CommentRequestApi;
import unnamed.TalkRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link TalkDetailFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class TalkDetailFragment_MembersInjector implements MembersInjector<TalkDetailFragment> {
    private final Provider<TalkRepository> talkRepositoryProvider;
    /**
     * commentRepository is typed CommentRequestApi; the name follows the fragment's field, not the
     * type.
     */
    private final Provider<CommentRequestApi> commentRepositoryProvider;

    public TalkDetailFragment_MembersInjector(Provider<TalkRepository> talkRepositoryProvider, Provider<CommentRequestApi> commentRepositoryProvider) {
        this.talkRepositoryProvider = talkRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    public static MembersInjector<TalkDetailFragment> create(Provider<TalkRepository> talkRepositoryProvider, Provider<CommentRequestApi> commentRepositoryProvider) {
        return new TalkDetailFragment_MembersInjector(talkRepositoryProvider, commentRepositoryProvider);
    }

    @Override
    public void injectMembers(TalkDetailFragment instance) {
        // If the talk provider throws, commentRepository is left unset as well.
        injectTalkRepository(instance, talkRepositoryProvider.get());
        injectCommentRepository(instance, commentRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment.talkRepository")
    public static void injectTalkRepository(TalkDetailFragment instance, TalkRepository talkRepository) {
        instance.talkRepository = talkRepository;
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment.commentRepository")
    public static void injectCommentRepository(TalkDetailFragment instance, CommentRequestApi commentRepository) {
        instance.commentRepository = commentRepository;
    }
}
