/*
 * Keeps a stack of fragment tags alongside an AndroidX FragmentManager, with index 0 as the root
 * screen and the last index as the screen on top. add first checks the entry against the
 * navigation-block list, which can open a fallback URL, show a notice or refuse the entry
 * silently. Otherwise it adds the fragment in a transaction, caps the stack at ten by dropping the
 * entry just above the root, and pushes the tag. The remove methods commit fragment removals first
 * and then delete the matching tags from the highest index downward, so lower indices stay valid.
 * When the top changes, notifyResume updates the top display mall and calls the
 * FragmentLifecycleListener callback, while add calls notifyPause on the old top first.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment;
import com.minolio.configstatic.data.entity.StaticDiData;
import com.minolio.feature.product.unit.progressbar.ProgressBarFragment;
import com.minolio.system.SystemWorkingNotiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentManager Container 관리<br>
 */
public class FragmentStackManager {

    public static final String TAG = "FragmentStackManager";

    /**
     * Tags of the screens in stack order, each also used as the FragmentManager tag, so every
     * lookup goes through findFragmentByTag. The class itself changes it only through pushTag,
     * removeTagAt and release, but the list is public, so outside changes skip the debug events
     * those send.
     */
    public final ArrayList<String> screenTags = new ArrayList<>();

    /**
     * Returns 10, the same limit that isOverMaxStackSize tests with its own literal.
     */
    public int getMaxSize() {
        return 10;
    }

    /**
     * add calls this with the size before pushing, so a stack already holding ten tags loses one,
     * and the new tag brings it back to ten.
     */
    public static boolean isOverMaxStackSize(int max) {
        return max >= 10;
    }

    /**
     * Fragment container에 fragment 추가
     */
    public void add(FragmentManager manager, int containerId, BaseFragment fragment, String tag, boolean animation) {

        // <<< BlockingScreen >>> [차단화면 조건값이 있는지 확인]
        if (NavigationBlockStore.INSTANCE.isActive()  && NavigationBlockStore.INSTANCE.getNavigationBlockList() != null)  {
            BaseFragment baseFragment = fragment;
            StaticDiData.NavigationBlockInfoItem blockInfo = null;
            // [차단정보 배열에서 해당 정보 추출]
            for (StaticDiData.NavigationBlockInfoItem item : NavigationBlockStore.INSTANCE.getNavigationBlockList()) {
                // Items without a screen name are skipped. A match is an exact simple class name
                // or, for a GnbAppBarContainerFragment, a containee class name that contains the
                // block name as a substring, and the break makes the first matching item win.
                if (item.getBlockScreenName() != null) {
                    String subClassName = fragment instanceof  GnbAppBarContainerFragment ? ((GnbAppBarContainerFragment)baseFragment).getContaineeClassNm() : null;
                    LogUtil.error(TAG, "<<< BlockingScreen >>> [유입화면 정보 1] " + baseFragment.getClass().getSimpleName());
                    LogUtil.error(TAG, "<<< BlockingScreen >>> [유입화면 정보 2] " + subClassName);
                    // [진입한 화면을 차단]
                    if (baseFragment.getClass().getSimpleName().equals(item.getBlockScreenName()) ||
                        !TextUtils.isEmpty(subClassName) && subClassName.contains(item.getBlockScreenName())) {
                        blockInfo = item;
                        LogUtil.error(TAG, "<<< BlockingScreen >>> [차단할 화면 탐지] " + baseFragment.getClass().getSimpleName() + ", " + subClassName);
                        break;
                    }
                }
            }

            // [1차 분기] 차단 대응
            if (blockInfo != null) {
                // [차단 - Y분기1] FallbackUrl있는 경우
                if (!TextUtils.isEmpty(blockInfo.getFallbackUrl())) {

                    // When static skip-URL data exists, the pattern URL is appended to a copy of
                    // the skip list and passed to WebActionRouter before the fallback URL opens.
                    // Without that data the fallback URL still opens, with no list update.
                    if (!TextUtils.isEmpty(blockInfo.getPatternUrl())) {
                        if (StaticDataHolder.INSTANCE.getStaticData() != null &&
                                StaticDataHolder.INSTANCE.getStaticData().getOnlyWebViewUrls() != null) {

                            // 1. 유효한 값이 있음 > 기존 리스트+ 1개 추가
                            ArrayList<StaticDiData.OnlyWebViewUrl> newOnlyWebViewUrlsList = buildSkipUrlList(blockInfo);
                            // 2. LinkManager 에 적용
                            WebActionRouter.setSkipUrlData(newOnlyWebViewUrlsList);
                            // 3. LOG
                            LogUtil.error(TAG, "<<< BlockingScreen >>> [patterUrl 정보] : " + blockInfo.getPatternUrl());
                            LogUtil.error(TAG, "<<< BlockingScreen >>> [전체 LinkManagerSkipUrls 목록을 갱신] " + newOnlyWebViewUrlsList);
                        }
                    }


                    // [차단 - Y분기1]
                    UrlNavigator.INSTANCE.openUrl(blockInfo.getFallbackUrl());
                    LogUtil.error(TAG, "<<< BlockingScreen >>> [FallbackUrl 동작 !!!] " + blockInfo.getFallbackUrl());
                    // Returning here skips the whole transaction, so the stack, the top mall and
                    // the current top's state stay as they were.
                    return;
            // [차단 - Y분기2] FallbackUrl없이 팝업 필요
                } else if (Boolean.TRUE.equals(blockInfo.isFallbackPageNeeded())) {
                    // With no fallback URL and isFallbackPageNeeded TRUE, a SCREEN_BLOCKING notice
                    // is shown using components 1 to 3 of getTitleMsgBtnText() as its title,
                    // message and button text.
                    SystemWorkingNotiFragment.newInstance(
                            SystemWorkingType.SCREEN_BLOCKING,
                            NavigationBlockStore.INSTANCE.getTitleMsgBtnText().component1(),
                            NavigationBlockStore.INSTANCE.getTitleMsgBtnText().component2(),
                            NavigationBlockStore.INSTANCE.getTitleMsgBtnText().component3())
                            .show();
                    LogUtil.error(TAG, "<<< BlockingScreen >>> [차단 안내 페이지 진입 !!!] ");
                    return;
                // [차단 - N분기] PatternUrl, 팝업 모두 없는 경우 > 화면 진입 차단
                } else if (TextUtils.isEmpty(blockInfo.getPatternUrl()) && Boolean.FALSE.equals(blockInfo.isFallbackPageNeeded())) {
                    // Reached only when the pattern URL is empty and isFallbackPageNeeded is
                    // FALSE. An item with no fallback URL but a pattern URL, or one with a null
                    // isFallbackPageNeeded, matches none of the three branches, so the fragment is
                    // added as normal below.
                    LogUtil.error(TAG, "<<< BlockingScreen >>> [화면 진입 차단 !!!] ");
                    return;
                }
            }
        }


        synchronized (this) {
            // Only a fragment that isn't attached, or is being removed, goes on; an already-added
            // fragment leaves the stack untouched. The add also needs
            // FragmentStackManager2.isLive(manager) to return true.
            if (!fragment.isAdded() || fragment.isRemoving()) {
                if (FragmentStackManager2.isLive(manager)) {
                    LogUtil.infoDefault(TAG + " : add() " + tag + ", " + fragment);
                    FragmentTransaction tx = manager.beginTransaction();

                    // The current top is paused before anything changes. On an empty stack
                    // getTopFragment returns null and notifyPause reports it: as a
                    // NullPointerException when SEVER_MODE is non-zero, or as a log entry
                    // otherwise.
                    BaseFragment pauseFragment = getTopFragment(manager);
                    notifyPause(pauseFragment);

                    ProgressBarFragment.close();
                    BaseFragment removeFragment = null;

                    // A fragment without arguments reads its mall from an empty Bundle. isSameMall
                    // is taken before setTopDisplayMall below, so it compares the new mall with
                    // the previous top's mall.
                    DisplayMall displayMall = BundleUtilsKt.getDisplayMall(fragment.getArguments() != null ? fragment.getArguments() : new Bundle());
                    boolean isSameMall = MallManager.isTopDisplayMall(displayMall);

                    // Example: with ten tags, index 1 is dropped, leaving nine, and the push
                    // brings the stack back to ten. The root at index 0 is never the one dropped.
                    // The old fragment is removed in the same transaction as the add, and this
                    // trim also runs for the live container.
                    if (size() > 1 && isOverMaxStackSize(size())) {
                        removeFragment = getFragment(manager, 1);
                        removeTagAt(1);
                        LogUtil.info(TAG, "### Over max size > remove 1.");
                    }

                    // LIVE 플레이어 관련
                    if (containerId != SsgContainers.SSG_LIVE_CONTAINER) {
                        // Fragments in SSG_LIVE_CONTAINER are added to the FragmentManager but get
                        // no tag and don't change the top mall, so the tag-based methods here
                        // never reach them.
                        MallManager.setTopDisplayMall(displayMall);
                        pushTag(tag);
                    }
                    LogUtil.info(TAG, "mList.size() = " + screenTags.size());

                    if (removeFragment != null) {
                        LogUtil.info(TAG, "Remove Fragment : " + removeFragment);
                        tx.remove(removeFragment);
                    }

                    tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    tx.add(containerId, fragment, tag);

                    // true commits synchronously; false only schedules the commit, so the fragment
                    // may not be attached yet when add returns. Both allow state loss, so a commit
                    // after the state is saved is not rejected.
                    if (animation) {
                        tx.commitNowAllowingStateLoss();
                    } else {
                        tx.commitAllowingStateLoss();
                    }
                    LogUtil.info(TAG, "# commit complete");
                    // fragment commit 완료 후 mall 이 바뀌었으면 변경 완료 콜백 처리
                    if (!isSameMall) {
                        MallManager.sendChangeCompletedCallback();
                    }
                }
            }
            LogUtil.info(TAG, "# return add() ");
        }
    }

    /**
     * 호출 시, 화면이 스택의 fromIndex부터 toIndex까지 삭제된다.
     *
     * @param fromIndex 삭제를 시작할 화면의 stack index
     * @param toIndex 삭제를 끝낼 화면의 stack index
     * @param removeRoot false 이면 0번 화면은 삭제하지 않음
     */
    public void removeFromTo(FragmentManager manager, int fromIndex, int toIndex, boolean removeRoot) {
        synchronized (this) {
            // fromIndex is the upper end of the range and toIndex the lower end; a start of 0
            // removes nothing.
            if (fromIndex == 0) {
                return;
            }

            // Example: fromIndex 4, toIndex 0, removeRoot false gives indices 4 down to 1, and the
            // root stays.
            if (!removeRoot && toIndex == 0) {
                toIndex = 1;
            }

            // A start below the end, including after the adjustment above, is an empty range.
            if (fromIndex < toIndex) {
                return;
            }

            LogUtil.info(TAG, "removeFromTo() " + fromIndex + " ~ " + toIndex);
            // Holds the tag at topIndex() before removal; it is compared afterwards to decide
            // whether a resume is needed.
            final String currentBottomTag = getTagAt(topIndex());

            List<Integer> keepRetareIndexList = new ArrayList<>();

            FragmentTransaction tx = manager.beginTransaction();

            for (int i = fromIndex; i >= toIndex; i--) {
                BaseFragment fragment = getFragment(manager, i);

                // StackRetainable fragments stay in the manager and keep their tags. A tag whose
                // fragment is not found is skipped here, but its tag is still dropped below.
                if (fragment instanceof StackRetainable) {
                    keepRetareIndexList.add(i);
                } else {
                    if (fragment != null) {
                        tx.remove(fragment);
                        LogUtil.info(TAG, "Remove Fragment : " + fragment);
                    }
                }
            }

            // The commit is synchronous, so the fragments are gone before the tags are dropped and
            // the new top is resumed.
            tx.commitNowAllowingStateLoss();

            LogUtil.info(TAG, "# commit complete");

            // Walking from high to low means each removeTagAt shifts only entries that are already
            // processed, so the indices still pending stay valid.
            for (int i = fromIndex; i >= toIndex; i--) {
                if (!containsIndex(keepRetareIndexList, i)) {
                    removeTagAt(i);
                }
            }

            LogUtil.info(TAG, "mList.size() = " + screenTags.size());

            // Resume is sent only when the top tag changed. If the old top was retained, or only
            // lower entries went, nothing is called.
            if (size() > 0 && !getTagAt(topIndex()).equals(currentBottomTag)) {
                notifyResume(getTopFragment(manager));
            }
        }
    }

    /**
     * Each Integer is unboxed and compared with value; a null or empty list gives false.
     */
    public final boolean containsIndex(List<Integer> numbers, int value) {
        if (numbers == null || numbers.isEmpty()) return false;

        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * 마지막 화면 tag 가져오기(tag 포함하고 있는 최근 화면)
     *
     * @param fragmentTag tag
     * @return 마지막 Fragment
     */
    public String getFragmentTag(String fragmentTag) {
        // Searches a shallow copy from the top down and returns the newest tag that contains
        // fragmentTag as a substring, or null when none does.
        List<String> list = (List<String>) screenTags.clone();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).contains(fragmentTag)) {
                return list.get(i);
            }
        }
        return null;
    }

    @Nullable
    public String[] getAllTags() {
        // Locks the class object rather than the instance the mutating methods lock. An empty
        // stack gives an empty array.
        synchronized (FragmentStackManager.class) {
            return screenTags.toArray(new String[screenTags.size()]);
        }
    }

    /**
     * Stack-driven callbacks, separate from Android's own lifecycle: notifyPause and notifyResume
     * call them as a fragment leaves or reaches the top.
     */
    public interface FragmentLifecycleListener {

        public void onResumeFragment();

        public void onPauseFragment();
    }

    /**
     * tag 에 해당하는 화면 삭제 (0번 화면 제외)
     */
    public void removeFragmentByTag(FragmentManager manager, String tag, boolean stateLoss) {
        synchronized (this) {
            LogUtil.info(TAG, "remove() " + tag);
            int lastIdx = topIndex();

            // 1. tag 가져오기
            String removeTag = null;
            int find = 0;
            // The loop stops before index 0, so the root is never removed. Matching is exact, and
            // with duplicate tags only the highest one is taken.
            for (int i = lastIdx; i > 0; i--) {
                String candidate = screenTags.get(i);

                if (candidate != null && candidate.equals(tag)) {
                    removeTag = candidate;
                    find = i;
                    break;
                }
            }

            if (removeTag != null) {
                // 2. 삭제할 Fragment 가져오기
                BaseFragment removeFragment = findFragment(manager, removeTag);
                // 3. FragmentManager에서 남은 Transaction 종료하고 삭제
                if (removeFragment == null) {
                    // Even when the manager no longer holds the fragment, the tag is still removed
                    // below.
                    LogUtil.info(TAG, "Fragment not found : " + removeTag);
                } else if (stateLoss) {
                    // stateLoss true schedules the removal; false runs it before returning.
                    manager.beginTransaction().remove(removeFragment).commitAllowingStateLoss();
                } else {
                    manager.beginTransaction().remove(removeFragment).commitNowAllowingStateLoss();
                }
                LogUtil.info(TAG, "# commit complete");

                // 4. stack list에서 tag 삭제
                removeTagAt(find);
                LogUtil.info(TAG, "mList.size() = " + screenTags.size());

                // 5. 삭제된 자리가 top일때 
                if (find == lastIdx) {
                    // Removing the top resumes the new top. Removing a lower entry leaves the top
                    // as it is and calls doStackVisibleControl with the application's activity
                    // context instead.
                    notifyResume(getTopFragment(manager));
                } else {
                    // 중간에 있는 화면 삭제시는 하단 nav,banner 상태 갱신
                    FragmentStackManager2.doStackVisibleControl(SsgApplication.sActivityContext);
                }

            }
        }
    }

    /**
     * tag 에 해당하는 화면 삭제
     * commtNow 처리
     */
    public void removeFragmentNow(FragmentManager manager, String tag) {
        // Always removes synchronously through the stateLoss false path.
        removeFragmentByTag(manager, tag, false);
    }

    public BaseFragment findFragment(FragmentManager manager, String tag) {
        // The cast throws ClassCastException if the tag belongs to a fragment that isn't a
        // BaseFragment; a null result passes through.
        return (BaseFragment) manager.findFragmentByTag(tag);
    }

    /**
     * Fragment들 리스트 전부 삭제
     */
    public void removeAllFragments(FragmentManager manager) {
        removeFragmentsWhere(manager, fragment -> acceptAll(fragment));
    }

    public void removeFragmentsWhere(FragmentManager manager, @NonNull ParamFunction<Fragment, Boolean> predicate) {
        synchronized (this) {
            LogUtil.info(TAG, "removeAll() ");

            ArrayList<Integer> removeIndexList = new ArrayList<>();
            ArrayList<Fragment> removeFragmentList = new ArrayList<>();

            // Walks from the top to index 1, so the root is never tested, and tags whose fragment
            // isn't found are kept. Indices are collected in descending order, which lets
            // removeTagAt below delete them without shifting the ones still pending.
            for (int i = topIndex(); i > 0; i--) {
                BaseFragment fragment = getFragment(manager, i);
                if (fragment == null) continue;
                if (predicate.invoke(fragment)) {
                    removeIndexList.add(i);
                    removeFragmentList.add(fragment);
                    LogUtil.info(TAG, "Remove Fragment : " + fragment);
                }
            }
            if (!removeFragmentList.isEmpty()) {
                FragmentTransaction tx = manager.beginTransaction();
                for (Fragment fragment1 : removeFragmentList) {
                    tx.remove(fragment1);
                }
                tx.commitNowAllowingStateLoss();
                LogUtil.info(TAG, "# commit complete");

                // 위에 tx.remove() 코드랑 같이 수행됨.
                // 해당 index에 있는 tag를 mList에서 삭제한다.
                for (Integer rIdx : removeIndexList) {
                    removeTagAt(rIdx);
                }

                LogUtil.info(TAG, "mList.size() = " + screenTags.size());

                // Runs after any removal at all, even when the top itself was not removed.
                notifyResume(getTopFragment(manager));
                removeFragmentList.clear();
                removeIndexList.clear();
            }
        }

    }

    /**
     * 마지막 화면 가져오기
     *
     * @return BaseFragment
     */
    public BaseFragment getTopFragment(FragmentManager manager) {
        int size = size();
        if (size > 0) {
            // Returns null for an empty stack, or when the manager has no fragment for the top
            // tag.
            return (BaseFragment) manager.findFragmentByTag(screenTags.get(topIndex()));

        }
        return null;
    }

    public BaseFragment getTopFragment(FragmentManager manager, ParamFunction<BaseFragment, Boolean> predicate) {
        int size = size();
        if (size > 0) {
            // Scans from the top down to the root, skipping tags that resolve to null or to a
            // non-BaseFragment, and returns the first fragment the predicate accepts.
            for (int i = topIndex(); i >= 0; i--) {
                Fragment baseFragment = manager.findFragmentByTag(screenTags.get(i));
                if (baseFragment instanceof BaseFragment) {
                    if (predicate.invoke((BaseFragment) baseFragment)) {
                        return (BaseFragment) baseFragment;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 마지막 화면의 tag 가져오기
     *
     * @return string
     */
    public String getTopFragmentTag() {
        int size = size();
        if (size > 0) {
            return screenTags.get(topIndex());
        }

        return null;
    }

    public final void notifyPause(Fragment fr) {
        if (fr == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("sendPauseCallback() pauseFragment is null...");
            sb.append("\n");
            sb.append("mList.size() = " + screenTags.size());
            sb.append("\n");

            for (int idx = 0; idx < screenTags.size(); idx++) {
                sb.append("[" + idx + "] " + screenTags.get(idx) + ", ");
            }
            sb.append("\n");

            // A null fragment is fatal when SEVER_MODE is non-zero and only logged with the stack
            // dump otherwise; a fragment that isn't a FragmentLifecycleListener gets no call.
            if (BuildConfig.SEVER_MODE != 0) {
                throw new NullPointerException(sb.toString());
            } else {
                LogUtil.error(TAG, "ERROR : " + sb);
            }
        } else if (fr instanceof FragmentLifecycleListener) {
            ((FragmentLifecycleListener) fr).onPauseFragment();
        }
    }

    /**
     * 화면 스택을 다 비움.
     */
    public void release() {
        synchronized (this) {
            // Only the tags are cleared; the fragments stay in their FragmentManager.
            screenTags.clear();
        }
    }

    /**
     * 지정한 위치의 Fragment tag반환
     *
     * @param at index 위치
     * @return fragment tag
     */
    public String getTagAt(int at) {
        // A negative index, or one at or beyond size, returns null instead of throwing.
        if (at >= 0 && size() >= at + 1) {
            return screenTags.get(at);
        }

        return null;
    }

    /**
     * list 전체 사이즈 반환
     *
     * @return size
     */
    public int size() {
        return screenTags.size();
    }

    /**
     * 마지막 index 반환
     *
     * @return last index
     */
    public int topIndex() {
        return size() - 1;
    }

    /**
     * tag로 index반환
     */
    public int getIndex(String tag) {
        // Returns the first occurrence counted from the bottom, or -1.
        if (screenTags.contains(tag)) {
            return screenTags.indexOf(tag);
        } else {
            return -1;
        }
    }

    /**
     * 지정한 index 위치 Fragment 반환
     *
     * @return BaseFragment
     */
    public BaseFragment getFragment(FragmentManager manager, int at) {
        // Only the upper bound is checked, so at must be non-negative.
        if (size() >= at + 1) {
            return (BaseFragment) manager.findFragmentByTag(screenTags.get(at));
        }

        return null;
    }

    /**
     * 인자로 들어온 Fragment tag가 존제하는지 여부를 확인한다.
     *
     * @param fragmentTag 가져오고자 하는 Fragment tag
     * @return boolean
     */
    public boolean isExist(String fragmentTag) {
        // Matches by substring on a snapshot, like getFragmentTag, so a shorter tag can match a
        // longer stored one.
        List<String> list = (List<String>) screenTags.clone();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).contains(fragmentTag)) {
                return true;
            }
        }

        return false;
    }

    /**
     * list에 tag 저장 & debug 테스트 할때 갯수 체크 용
     *
     * @param tag fragment tag
     */
    public final void pushTag(String tag) {
        screenTags.add(tag);

        if (BuildConfig.DEBUG) {
            // Debug builds announce each push and each removal so the screen count can be tracked.
            EventBus.get().send("ADD_SCREEN");
        }
    }

    /**
     * list에 tag 삭제 & debug 테스트 할때 갯수 체크 용
     *
     * @param at index 위치
     */
    public final void removeTagAt(int at) {
        // at is an int, so this removes by position, not by value.
        screenTags.remove(at);

        if (BuildConfig.DEBUG) {
            EventBus.get().send("REMOVE_SCREEN");
        }
    }

    /**
     * Fragment Container의 fragment 교체
     */
    public void replaceFragment(FragmentManager manager, int containerId, BaseFragment fragment, String tag) {
        synchronized (this) {
            // replace drops the container's current fragments from the manager, but no tags are
            // removed here, so their tags stay on the stack beside the new one.
            if (!fragment.isAdded() || fragment.isRemoving()) {
                LogUtil.info(TAG, "replace() " + tag + ", " + fragment);
                pushTag(tag);
                LogUtil.info(TAG, "mList.size() = " + screenTags.size());
                FragmentTransaction tx = manager.beginTransaction();
                tx.replace(containerId, fragment, tag);
                tx.commitAllowingStateLoss();

                // The top mall is set only when arguments exist, and unlike add this sends no
                // pause or mall-change callback.
                if (fragment.getArguments() != null) {
                    DisplayMall displayMall = BundleUtilsKt.getDisplayMall(fragment.getArguments());
                    MallManager.setTopDisplayMall(displayMall);
                }
                LogUtil.info(TAG, "# commit complete");

            }
        }

    }

    /**
     * onResume 콜백 처리
     *
     * @param fr fragment
     */
    public final void notifyResume(Fragment fr) {
        if (fr == null) {
            // The stack dump is logged in every build; only a non-zero SEVER_MODE also turns it
            // into an exception.
            StringBuilder sb = describeStack();
            LogUtil.error(TAG, "ERROR : " + sb);

            if (BuildConfig.SEVER_MODE != 0) {
                throw new NullPointerException(sb.toString());
            }

        } else {
            if (fr instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fr;
                // The top mall follows the resumed fragment before that fragment's own callback
                // runs.
                MallManager.setTopDisplayMall(baseFragment.getDisplayMall());
            }

            if (fr instanceof FragmentLifecycleListener) {
                ((FragmentLifecycleListener) fr).onResumeFragment();
            }
        }

    }

    @NonNull
    public final StringBuilder describeStack() {
        StringBuilder sb = new StringBuilder();
        // The header text is fixed; notifyResume is its caller in this class.
        sb.append("sendResumeCallback() resumeFragment is null...");
        sb.append("\n");
        sb.append("mList.size() = " + screenTags.size());
        sb.append("\n");

        for (int i = 0; i < screenTags.size(); i++) {
            sb.append("[" + i + "] " + screenTags.get(i) + ", ");
        }
        sb.append("\n");
        return sb;
    }

    /**
     * <<< BlockingScreen >>> 기존 skip url 목록에 차단 화면의 patternUrl 을 추가한 목록 생성
     */
    @Nullable
    public static ArrayList<StaticDiData.OnlyWebViewUrl> buildSkipUrlList(StaticDiData.NavigationBlockInfoItem blockInfo) {
        // Returns null when static data is missing; add checks the same condition before calling.
        if (StaticDataHolder.INSTANCE.getStaticData() == null || StaticDataHolder.INSTANCE.getStaticData().getOnlyWebViewUrls() == null) {
            return null;
        }

        ArrayList<StaticDiData.OnlyWebViewUrl> newOnlyWebViewUrlsList = new ArrayList<>();
        // 전체 리스트 세팅
        ArrayList<StaticDiData.OnlyWebViewUrl> currentList = StaticDataHolder.INSTANCE.getStaticData().getOnlyWebViewUrls().getAnd();
        if (currentList != null) {
            newOnlyWebViewUrlsList.addAll(currentList);
        }
        // 새로운 정보(blockInfo 기반) 추가
        StaticDiData.OnlyWebViewUrl newOnlyWebViewUrl = new StaticDiData.OnlyWebViewUrl(blockInfo.getPatternUrl(), "", "");
        newOnlyWebViewUrlsList.add(newOnlyWebViewUrl);
        return newOnlyWebViewUrlsList;
    }

    /**
     * Marker interface: removeFromTo leaves fragments that implement it, and their tags, in place.
     */
    public interface StackRetainable {


    }

    /**
     * Predicate for removeAllFragments; v is ignored, so every non-null fragment above the root
     * matches.
     */
    public static Boolean acceptAll(Fragment v) {
        return true;
    }
}
