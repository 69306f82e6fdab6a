/*
 * Manages app screens as fragments in the containers of a FragmentActivity, using one
 * FragmentStackManager shared through static fields, and builds a tag for each screen from its
 * display mall, class name, container id and a counter. Adds go through
 * addScreenToContainerWithOptions, which builds the tag with createStackTag and hands the fragment
 * to the stack, while removals go to the stack when the tag carries PREFIX_STACK_TAG and otherwise
 * commit directly on a FragmentManager. Most methods call ensureStack first so the stack exists on
 * demand, and release() drops it and resets both counters. back() picks a target that is not
 * mid-animation, checking the live container first, then always-on-top, then main.
 * doStackVisibleControl hides screens deep in the stack.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.admin.menu.ui.fragment.AdminMainFragment;
import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.milelia.update.UpdatePopupActivity;
import com.taltarex.SettingFragment;
import com.taltarex.opensource.OpenSourceLicenseFragment;
import com.minolio.feature.login.LoginWrapperFragment;
import com.minolio.feature.mallmain.MallMainFragment;
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment;
import com.minolio.splash.view.SplashFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentStackManager2 {
    /**
     * Tags starting with this prefix are routed through the stack by remove(); createStackTag adds
     * it for every container except the live one, and showMallMain matches it plus a site number
     * against stacked tags.
     */
    public static final String PREFIX_STACK_TAG = "stack.minolio.com|";
    public static final String TAG_SEPARATOR = "|";
    /**
     * Counter appended as the last tag segment so two instances of one class in one container
     * still get distinct tags; createFragmentTag wraps it to 0 and release() resets it.
     */
    public static int sFragmentIndex;
    /**
     * Created lazily by ensureStack and set to null by release(), so getStackArray and
     * saveStackInfo, which skip ensureStack, test it for null themselves.
     */
    public static volatile FragmentStackManager stack;
    /**
     * Incremented once per add that reaches the stack, wrapped back to 1 at Integer.MAX_VALUE and
     * reset to 1 by release(); no removal path shown here lowers it.
     */
    public static int continuousStackCount = 1; // 연속 스택 카운트

    /**
     * Goes through addScreenToContainer, so the add allows state loss, gets the stack prefix in
     * its tag and has no already-on-top check.
     */
    public static void addAlwaysOnTopScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        if (activity == null) return;
        addScreenToContainer(activity, SsgContainers.SSG_ALWAYS_TOP_CONTAINER, fragment);
    }

    /**
     * Main-container add with checkTop false, so the same screen class can be stacked twice in a
     * row; state loss is allowed.
     */
    public static void addScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        addScreen(activity, fragment, false);
    }

    /**
     * A layer screen is stacked in the main container like any screen; it slides in over the
     * current one with its own enter animation.
     */
    public static void addLayerScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        addScreen(activity, fragment, false);
    }

    /**
     * Live-container tags are built without PREFIX_STACK_TAG, so a later remove() by such a tag
     * takes the direct FragmentManager branch instead of the stack.
     */
    public static void addSsgLiveTopScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        if (activity == null) return;
        addScreenToContainer(activity, SsgContainers.SSG_LIVE_CONTAINER, fragment);
    }

    /**
     * Does nothing while the stack is empty, even if unstacked fragments are showing. A
     * BaseFragment with an exit Animator is removed only when the animation ends or is cancelled;
     * otherwise removal is immediate.
     */
    public static void back(@Nullable final FragmentActivity activity) {
        if (activity == null) return;

        ensureStack();
        if (stack.size() > 0) {
            Fragment fragment = getBackTargetFragment(activity);
            if (fragment != null) {
                if (fragment instanceof BaseFragment) {
                    final BaseFragment baseFragment = (BaseFragment) fragment;

                    Animator anim = baseFragment.onCreateExitAnimation();
                    if (anim != null) {
                        // Marking the fragment as in animation makes the readiness predicates
                        // reject it, so a back press during the animation picks the next ready
                        // fragment instead of the one already leaving.
                        FragmentViewUtilsKt.setInAnimation(baseFragment, true);
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removal waits for the animation so the view stays on screen
                                // until the exit effect has played.
                                removeFragmentAfterAnimation(activity, baseFragment);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                removeFragmentAfterAnimation(activity, baseFragment);
                            }
                        });
                        anim.start();
                    } else {
                        removeFragmentFromStack(activity, baseFragment);
                    }
                } else {
                    // getBackFragment may return any Fragment, so a non-BaseFragment target is
                    // removed at once without an exit animation.
                    removeFragmentFromStack(activity, fragment); //SUPPORT Fragment
                }
            } else {
                // With no ready target, nothing is removed now; a later back press tries again.
                if (stack.size() > 1) {
                    LogUtil.infoDefault("back() no ready target, stack size " + stack.size());
                }
            }
        }
    }

    /**
     * Uses the counter before incrementing it: with sFragmentIndex at 5 the tag ends in "5" and
     * the counter becomes 6. When the increment reaches Integer.MAX_VALUE it is reset to 0, so
     * that value never appears in a tag.
     */
    @NonNull
    public static String createFragmentTag(int containerId, Fragment fragment) {
        String tag = createFragmentTag(containerId, fragment, sFragmentIndex++);
        if (sFragmentIndex == Integer.MAX_VALUE) {
            sFragmentIndex = 0;
        }
        return tag;
    }

    /**
     * Builds "siteNo|className|containerId|index"; for site number A1, class com.x.Foo, container
     * 42 and index 7 the result is "A1|com.x.Foo|42|7". As a side effect it may write a display
     * mall into the fragment's arguments.
     */
    @NonNull
    public static String createFragmentTag(int containerId, Fragment fragment, Object index) {
        Bundle arguments = fragment.getArguments();
        // With no arguments at all, a default-constructed DisplayMall is the one checked for
        // emptiness below.
        DisplayMall displayMall = new DisplayMall();
        if (arguments != null) {
            displayMall = BundleUtilsKt.getDisplayMall(arguments);
        }
        //arguments 에 MALL 의 정보가 없다면 에러와 함께 기본값 Setting
        if (displayMall.isEmpty()) {
            // Throws IllegalArgumentException when AppConfig.SEVER_MODE is not 0, unless the
            // fragment is a login, setting or open-source license screen.
            checkFragmentAllowed(fragment);
            // Writes the current top mall into the arguments, creating and attaching a new Bundle
            // when there were none, so the tag never goes out without a site number.
            forceMallSetting2(fragment, arguments, MallManager.getTopDisplayMall());
        }
        //MALL 의 정보를 Tag 에 추가
        StringBuilder tag = new StringBuilder();

        // Reads from fragment.getArguments() again rather than the local variable, because the
        // local stays null when forceMallSetting2 had to create and attach a fresh Bundle.
        tag.append(BundleUtilsKt.getDisplayMall(fragment.getArguments()).getSiteNo());
        tag.append(TAG_SEPARATOR);
        tag.append(fragment.getClass().getName());
        tag.append(TAG_SEPARATOR);
        tag.append(containerId);
        tag.append(TAG_SEPARATOR);
        tag.append(index);

        LogUtil.infoDefault("DEV_MALL : createFragmentTag() " + tag);

        return tag.toString();
    }

    /**
     * Runs two passes over the stack from top to bottom. The first only checks whether a
     * KeepVisibleFragment sits anywhere in the stack. The second sets visibility by depth, height
     * = topIndex - i: without such a fragment heights 0 and 1 stay VISIBLE, and with one heights 0
     * to 2 do. For topIndex 5 that means indices 5 and 4 visible and 3 to 0 GONE, or 5, 4 and 3
     * visible. KeepVisibleFragment views are left as they are but still count toward height, and
     * fragments without a view are skipped.
     */
    public static void doStackVisibleControl(@NonNull final FragmentActivity activity) {

        if (activity == null) return;
        ensureStack();


        boolean isKeepVisibleOnScreen = false;
        int height = 0;
        String friendlyName;

        int topIndex = stack.topIndex();

        LogUtil.errorDefault("<<< STACK_INFO LIST Start >>>");

        for (int i = topIndex; i >= 0; --i) {
            Fragment fragment = stack.getFragment(activity.getSupportFragmentManager(), i);
            if (fragment instanceof KeepVisibleFragment) {
                isKeepVisibleOnScreen = true;
                break;
            }
        }

        for (int i = topIndex; i >= 0; --i) {
            Fragment fragment = stack.getFragment(activity.getSupportFragmentManager(), i);
            if (fragment != null) {
                View fragmentView = fragment.getView();
                if (fragmentView != null) {
                    if (isKeepVisibleOnScreen) { // KeepVisibleFragment 나올 경우의 화면 Define
                        if (fragment instanceof KeepVisibleFragment) {
                            friendlyName = fragment.getClass().getSimpleName() + "-> Visible/Gone 컨트롤 예외 화면은 Skip";
                            LogUtil.errorDefault("<<< STACK_INFO[" + i + " " + friendlyName);
                        } else {
                            height = topIndex - i;
                            if (height < 3) {
                                fragmentView.setVisibility(View.VISIBLE);
                                friendlyName = fragment.getClass().getSimpleName() + "-> 활성화";
                                LogUtil.errorDefault("<<< STACK_INFO[" + i + " " + friendlyName + "]");
                            } else {
                                fragmentView.setVisibility(View.GONE);
                                friendlyName = fragment.getClass().getSimpleName() + "-> 비활성화";
                                LogUtil.errorDefault("<<< STACK_INFO[" + i + " " + friendlyName + "]");
                            }
                        }
                    } else {
                        height = topIndex - i;
                        if (height < 2) {
                            fragmentView.setVisibility(View.VISIBLE);
                            friendlyName = fragment.getClass().getSimpleName() + "-> 활성화";
                            LogUtil.errorDefault("<<< STACK_INFO[" + i + " " + friendlyName + "]");
                        } else {
                            fragmentView.setVisibility(View.GONE);
                            friendlyName = fragment.getClass().getSimpleName() + "-> 비활성화";
                            LogUtil.errorDefault("<<< STACK_INFO[" + i + " " + friendlyName + "]");
                        }
                    }
                }
            }
        }

        LogUtil.errorDefault("<<< STACK_INFO LIST End >>>");

    }

    /**
     * Callback target of the exit-animation listener in back(); it removes the fragment exactly as
     * an unanimated back would.
     */
    public static void removeFragmentAfterAnimation(FragmentActivity activity, Fragment fragment) {
        removeFragmentFromStack(activity, fragment);
    }

    /**
     * Always allows state loss, so it can run after the activity has saved its state.
     */
    public static void addScreenToContainer(@NonNull FragmentActivity activity, final int containerId, @NonNull BaseFragment fragment) {
        addScreenToContainerWithOptions(activity, containerId, fragment, true);
    }

    /**
     * Builds the tag before touching the stack, so an IllegalArgumentException from
     * checkFragmentAllowed leaves the stack and counter unchanged; building the tag may still fill
     * in the fragment's mall argument.
     */
    public static void addScreenToContainerWithOptions(@NonNull FragmentActivity activity, final int containerId, @NonNull BaseFragment fragment, boolean allowStateLoss) {
        // 업데이트 팝업 화면에는 스택을 쌓지 않음
        if (activity instanceof UpdatePopupActivity) {
            return;
        }
        ensureStack();

        String tag = createStackTag(containerId, fragment);
        stack.add(activity.getSupportFragmentManager(), containerId, fragment, tag, allowStateLoss);
        continuousStackCount++;
        if (continuousStackCount == Integer.MAX_VALUE) continuousStackCount = 1;
    }

    /**
     * Scans the activity's top-level fragments with one readiness predicate per container, in
     * priority live, always-on-top, then main. A BaseFragment result is asked for getBackFragment,
     * which may redirect back handling to another fragment or return null. Returns null when every
     * candidate is animating or sits in another container.
     */
    @Nullable
    public static Fragment getBackTargetFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment fragment = ListUtils2.lastOrNull(fragments, f -> isLiveContainerReady(f));

        // A minimized live screen is not a back target, so back falls through to the always-on-top
        // or main screens while it stays minimized.
        if (fragment instanceof LiveCommerceWebViewFragment && ((LiveCommerceWebViewFragment) fragment).isMinimized()) { // LiveCommerce 화면 체크
            fragment = null;
        }

        if (fragment == null) {
            fragment = ListUtils2.lastOrNull(fragments, f -> isAlwaysTopContainerReady(f));
        }

        if (fragment == null) {
            fragment = ListUtils2.lastOrNull(fragments, f -> isMainContainerReady(f));
        }

        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getBackFragment() : fragment;
    }

    /**
     * Looks up the fragment's stack index by its tag and returns the entry just below it. When
     * that index would be below zero, as for the bottom entry or a nested fragment whose tag is
     * not stacked, it retries with the parent fragment, climbing until a stacked ancestor is found
     * or the parent is null.
     */
    @Nullable
    public static Fragment getBelowFragmentInStack(FragmentActivity activity, Fragment topFragment) {
        ensureStack();
        if (topFragment == null) return null;

        String fragmentTag = topFragment.getTag();
        int fragmentIndex = stack.getIndex(fragmentTag);
        int belowFragmentIndex = fragmentIndex - 1;
        if (belowFragmentIndex < 0) {
            return getBelowFragmentInStack(activity, topFragment.getParentFragment());
        }
        return stack.getFragment(activity.getSupportFragmentManager(), belowFragmentIndex);
    }

    public static int getContinuousStackCount() {
        return continuousStackCount;
    }

    @Nullable
    public static Fragment getFragmentAt(FragmentActivity activity, int index) {
        ensureStack();
        return stack.getFragment(activity.getSupportFragmentManager(), index);
    }

    public static String getFragmentTag(@NonNull Class<? extends BaseFragment> fragmentClass) {
        ensureStack();
        return stack.getFragmentTag(fragmentClass.getName());
    }

    @Nullable
    public static String getFragmentTag(int index) {
        ensureStack();
        return stack.getTagAt(index);
    }

    public static int getMaxStackCount() {
        ensureStack();
        return stack.getMaxSize();
    }

    public static String[] getStackArray() {
        // Returns an empty array when no stack exists instead of creating one.
        return (stack != null) ? stack.getAllTags() : new String[]{};
    }

    public static int getStackCount() {
        ensureStack();
        return stack.size();
    }

    public static Fragment getTopBelowFragmentInStack(@NonNull FragmentActivity activity) {
        ensureStack();
        // With fewer than two entries there is nothing below the top, so it returns null.
        if (stack.size() < 2) return null;
        return stack.getFragment(activity.getSupportFragmentManager(), stack.topIndex() - 1);
    }

    /**
     * The always-on-top container wins over the main one, and the live container is not consulted.
     */
    public static Fragment getTopFragment(@NonNull FragmentActivity activity) {
        if (activity == null) return null;

        Fragment fragment = getTopFragmentAtAlwaysOnTopArea(activity);
        if (fragment != null) return fragment;
        fragment = getTopFragmentAtBasicArea(activity);
        if (fragment != null) return fragment;

        return null;
    }

    public static Fragment getTopFragmentAtAlwaysOnTopArea(@NonNull FragmentActivity activity) {
        if (activity == null) return null;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // findFragmentById returns the most recently added fragment in that container, not
        // necessarily the top of the stack.
        Fragment fragment = fragmentManager.findFragmentById(SsgContainers.SSG_ALWAYS_TOP_CONTAINER);

        return fragment;
    }

    public static Fragment getTopFragmentAtBasicArea(@NonNull FragmentActivity activity) {
        if (activity == null) return null;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(SsgContainers.SSG_MAIN_CONTAINER);

        return fragment;
    }

    public static Fragment getTopFragmentAtSsgLiveArea(@NonNull FragmentActivity activity) {
        if (activity == null) return null;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(SsgContainers.SSG_LIVE_CONTAINER);

        return fragment;
    }

    public static Fragment getTopFragmentInStack(@NonNull FragmentActivity activity) {
        ensureStack();
        return stack.getTopFragment(activity.getSupportFragmentManager());
    }

    public static BaseFragment getTopFragmentInStack(@NonNull FragmentActivity activity, @NonNull ParamFunction<BaseFragment, Boolean> predicate) {
        ensureStack();
        return stack.getTopFragment(activity.getSupportFragmentManager(), predicate);
    }

    public static String getTopFragmentTag() {
        ensureStack();
        return stack.getTopFragmentTag();
    }

    public static int getTopIndexInStack() {
        ensureStack();
        return stack.topIndex();
    }

    /**
     * Lists up to three tags, newest first, each wrapped in angle brackets: tags [a, b, c, d] give
     * "<d><c><b>", and an empty stack gives "".
     */
    public static String getTopStackList() {
        StringBuilder builder = new StringBuilder();
        int topCount = 3; // 최대 3개 까지 확인

        String[] stackList = getStackArray();
        if (stackList != null) {
            int count = 0;
            for (int i = stackList.length - 1; i >= 0; i--, count++) {
                if (count < topCount) {
                    builder.append("<").append(stackList[i]).append(">");
                } else {
                    break;
                }
            }
        }
        return builder.toString();
    }

    public static void addMainScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        if (activity == null) return;
        addScreenToContainerWithOptions(activity, SsgContainers.SSG_MAIN_CONTAINER, fragment, true);
    }

    /**
     * Decides by class name: if any instance of the same class is stacked, the stack removes this
     * fragment by its own tag. Otherwise it removes the fragment synchronously from the manager
     * that owns it, which is the parent's child manager for nested fragments, since the activity's
     * manager cannot remove those.
     */
    public static void removeFragmentFromStack(@NonNull FragmentActivity activity, Fragment fragment) {
        if (fragment != null) {
            if (stack.isExist(fragment.getClass().getName())) {
                stack.removeFragmentNow(activity.getSupportFragmentManager(), fragment.getTag());
            } else {
                //SUPPORT Fragment
                FragmentManager fm = activity.getSupportFragmentManager();
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    fm = parentFragment.getChildFragmentManager();
                }
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(fragment);
                transaction.commitNowAllowingStateLoss();
            }
        }
    }

    public static boolean isExistInStack(@NonNull Class<? extends BaseFragment> fragmentClass) {
        return stack.isExist(fragmentClass.getName());
    }

    /**
     * True only for a non-null FragmentManager that has not been destroyed.
     */
    public static boolean isLive(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return !fragmentManager.isDestroyed();
    }

    public static boolean isTopBelowFragmentInStack(@NonNull FragmentActivity activity,
                                                    @NonNull Class<? extends BaseFragment> fragmentClass) {
        ensureStack();
        // Compares by class name, so a subclass of fragmentClass in that position does not match.
        BaseFragment fragment = stack.getFragment(activity.getSupportFragmentManager(), stack.topIndex() - 1);
        return fragment != null && TextUtils.equals(fragment.getClass().getName(), fragmentClass.getName());
    }

    /**
     * Returns false for a top-level fragment, because its parent is null and so
     * getTopChildFragment returns null, and for any fragment without a tag.
     */
    public static boolean isTopChildFragment(@NonNull Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();

        Fragment topChild = getTopChildFragment(parentFragment);

        String topFragmentTag = null;
        if (topChild != null) {
            topFragmentTag = topChild.getTag();
        }

        return topFragmentTag != null && topFragmentTag.equals(fragment.getTag());
    }

    /**
     * Uses the last entry of the activity manager's fragment list, which covers unstacked
     * fragments such as the splash screen as well.
     */
    public static boolean isTopFragmentInManager(@NonNull FragmentActivity activity, String fragmentTag) {
        List<Fragment> topList = activity.getSupportFragmentManager().getFragments();
        Fragment topFragment = topList.get(topList.size() - 1);

        String topFragmentTag = null;
        if (topFragment != null) {
            topFragmentTag = topFragment.getTag();
        }

        return topFragmentTag != null && topFragmentTag.equals(fragmentTag);
    }

    /**
     * Matches the exact class name, so a subclass on top returns false.
     */
    public static boolean isTopFragmentInStack(@NonNull FragmentActivity activity, @NonNull Class<? extends BaseFragment> fragmentClass) {
        ensureStack();
        BaseFragment topFragment = stack.getTopFragment(activity.getSupportFragmentManager());
        return topFragment != null && topFragment.getClass().getName().equals(fragmentClass.getName());
    }

    public static boolean isTopFragmentInStack(@NonNull FragmentActivity activity, String fragmentTag) {
        ensureStack();
        Fragment topFragment = stack.getTopFragment(activity.getSupportFragmentManager());

        String topFragmentTag = null;
        if (topFragment != null) {
            topFragmentTag = topFragment.getTag();
        }

        // A null fragmentTag never matches, even when the top fragment is untagged.
        return fragmentTag != null && topFragmentTag != null && topFragmentTag.equals(fragmentTag);
    }

    /**
     * Compares against the stored top tag only, without asking the FragmentManager for the
     * fragment.
     */
    public static boolean isTopFragmentInStackLightly(String fragmentTag) {
        ensureStack();
        String topFragmentTag = stack.getTopFragmentTag();
        return fragmentTag != null && topFragmentTag != null && topFragmentTag.equals(fragmentTag);
    }

    /**
     * Login, setting and open-source license screens may be created without a mall; any other
     * fragment throws when AppConfig.SEVER_MODE is not 0 and passes otherwise.
     */
    public static void checkFragmentAllowed(Fragment fragment) {

        if ((fragment instanceof LoginWrapperFragment)
                || (fragment instanceof SettingFragment)
                || (fragment instanceof OpenSourceLicenseFragment)) {
            return;
        }

        if (AppConfig.SEVER_MODE != 0) {
            throw new IllegalArgumentException("DISPLAY_MALL is invalid!!!!!!!!!!!!!!!!!! " + fragment);
        }
    }

    /**
     * Not synchronized, so the lazy creation assumes calls arrive from a single thread.
     */
    public static void ensureStack() {
        if (stack == null) {
            stack = new FragmentStackManager();
        }
    }

    /**
     * For a live-container fragment the tag is "A1|com.x.Foo|id|n"; every other container gets
     * PREFIX_STACK_TAG in front of the same string, which sends its removals through the stack.
     */
    public static String createStackTag(int containerId, BaseFragment fragment) {
        if (SsgContainers.SSG_LIVE_CONTAINER == containerId) {
            return createFragmentTag(containerId, fragment);
        }
        return PREFIX_STACK_TAG + createFragmentTag(containerId, fragment);
    }

    /**
     * Looks the fragment up before removing it, because afterwards its type could no longer be
     * checked. When a live-commerce screen goes away and no always-on-top screen remains, the
     * main-area top fragment is told it has resumed; that call casts it to
     * FragmentLifecycleListener.
     */
    public static void liveScreenRemove(@Nullable FragmentActivity activity, String tag) {
        if (activity == null || TextUtils.isEmpty(tag)) return;
        Fragment lcFragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        FragmentStackManager2.remove(activity, tag);
        if (lcFragment instanceof LiveCommerceWebViewFragment && getTopFragmentAtAlwaysOnTopArea(activity) == null) {
            Fragment topFragment = getTopFragmentAtBasicArea(activity);
            if (topFragment != null) {
                ((FragmentStackManager.FragmentLifecycleListener) topFragment).onResumeFragment();
            }
        }
    }

    /**
     * Creates and attaches a Bundle when arguments is null, so the mall written below ends up in
     * the fragment's arguments and not in a detached Bundle.
     */
    public static void forceMallSetting2(Fragment f, Bundle arguments, DisplayMall displayMall) {
        if (arguments == null) {
            arguments = new Bundle();
            f.setArguments(arguments);
        }

        BundleUtilsKt.putDisplayMall(arguments, displayMall);

        LogUtil.errorDefault("DEV_MALL : createFragmentTag() >> forceMallSetting() Force mall setting " + displayMall.getSiteNo());
    }

    /**
     * Returns null for a null fragment or one with no children. A FragmentProvider decides its
     * current child itself; otherwise the visible child added last wins, or null when none is
     * visible.
     */
    @Nullable
    public static Fragment getTopChildFragment(Fragment fragment) {
        if (fragment == null) return null;

        List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
        if (fragmentList.isEmpty()) return null;

        //NOTE | only FragmentProvider return current fragment in childFragmentManager
        if (fragment instanceof FragmentProvider) {
            return ((FragmentProvider) fragment).getCurrentFragment();
        }

        for (int i = fragmentList.size() - 1; i >= 0; --i) {
            Fragment f = fragmentList.get(i);
            if (f != null && f.isVisible()) {
                return f;
            }
        }

        //NOTE | return null when visible child fragments are not found
        return null;
    }

    /**
     * Defaults allowStateLoss to true.
     */
    public static void addScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment, boolean checkTop) {
        addScreen(activity, fragment, checkTop, true);
    }

    /**
     * A fragment is ready for back handling only if it sits in this container, is a BaseFragment
     * and is not running an exit animation; the two predicates below differ only in the container
     * id.
     */
    public static Boolean isLiveContainerReady(Fragment f) {
        return f.getId() == SsgContainers.SSG_LIVE_CONTAINER && f instanceof BaseFragment && !FragmentViewUtilsKt.isInAnimation(((BaseFragment) f));
    }

    public static Boolean isAlwaysTopContainerReady(Fragment f) {
        return f.getId() == SsgContainers.SSG_ALWAYS_TOP_CONTAINER && f instanceof BaseFragment && !FragmentViewUtilsKt.isInAnimation(((BaseFragment) f));
    }

    public static Boolean isMainContainerReady(Fragment f) {
        return f.getId() == SsgContainers.SSG_MAIN_CONTAINER && f instanceof BaseFragment && !FragmentViewUtilsKt.isInAnimation(((BaseFragment) f));
    }

    /**
     * Releases and drops the stack and restores both counters to their start values; the next
     * stack call creates a fresh stack.
     */
    public static void release() {
        if (stack != null) {
            stack.release();
            stack = null;
        }
        sFragmentIndex = 0;
        continuousStackCount = 1;
    }

    /**
     * Defaults allowStateLoss to false, which in remove() means a synchronous commit.
     */
    public static void remove(@Nullable FragmentActivity activity, String fragmentTag) {
        remove(activity, fragmentTag, false);
    }

    public static void removeAll(@Nullable FragmentActivity activity) {
        if (activity == null) return;
        ensureStack();
        stack.removeAllFragments(activity.getSupportFragmentManager());
    }

    public static void removeFromTo(@Nullable FragmentActivity activity, int fromIndex, int toIndex) {
        if (activity == null) return;
        ensureStack();
        stack.removeFromTo(activity.getSupportFragmentManager(), fromIndex, toIndex, false);
    }

    /**
     * Removes stacked fragments whose display mall site number equals mallNo; a fragment that is
     * not a BaseFragment never matches.
     */
    public static void removeMall(@Nullable FragmentActivity activity, @NonNull final String mallNo) {
        if (activity == null) return;
        ensureStack();
        stack.removeFragmentsWhere(activity.getSupportFragmentManager(), fragment -> isSameMall(mallNo, fragment));
    }

    /**
     * Removes the splash fragment synchronously by container id; it was added outside the stack,
     * so the stack does not change.
     */
    public static void removeSplashParentView(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment splashFragment = fragmentManager.findFragmentById(SsgContainers.SSG_SPLASH_CONTAINER);
        if (splashFragment != null) {
            fragmentManager.beginTransaction().remove(splashFragment).commitNowAllowingStateLoss();
        }
    }

    /**
     * Builds the same prefixed tag as a main-container add, but hands the fragment to the stack's
     * replaceFragment instead of add.
     */
    public static void replaceFirstMain(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment) {
        if (activity == null) return;
        ensureStack();

        int container = SsgContainers.SSG_MAIN_CONTAINER;
        String tag = createStackTag(container, fragment);
        stack.replaceFragment(activity.getSupportFragmentManager(), container, fragment, tag);
    }

    public static Boolean isSameMall(String mallNo, Fragment fragment) {
        if (fragment instanceof BaseFragment)
            return ((BaseFragment) fragment).getDisplayMall().getSiteNo().equals(mallNo);
        return false;
    }

    /**
     * Walks from the top down to index 1, so index 0 is never saved, and collects each non-empty
     * "landingUrl" argument, newest first. It stops at five URLs, or nine from API level 31, and
     * saves the list even when empty; nothing is saved when no stack exists.
     */
    public static void saveStackInfo(@NonNull FragmentActivity activity) {
        int LANDING_URL_MAX_SIZE = 5;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            LANDING_URL_MAX_SIZE = 9;

        Fragment fragment = null;
        Bundle bundle = null;
        String landingUrl = "";

        ArrayList<String> landingUrlList = new ArrayList<>();

        if (stack != null) {
            for (int i = stack.topIndex(); i >= 1; --i) {
                fragment = stack.getFragment(activity.getSupportFragmentManager(), i);
                if (fragment != null) {
                    bundle = fragment.getArguments();
                    if (bundle != null) {
                        if (landingUrlList.size() >= LANDING_URL_MAX_SIZE)
                            break;

                        landingUrl = bundle.getString("landingUrl", "");
                        if (!TextUtils.isEmpty(landingUrl)) {
                            landingUrlList.add(landingUrl);
                        }
                    }
                }
            }
            SsgPrefs.setStackInfo(landingUrlList);
        }
    }

    /**
     * Returns unless EmployeeAuth.isValid(). Any stacked AdminMainFragment is removed first so
     * that only one exists, and the new one is added with checkTop true.
     */
    public static void showAdminSetting(@NonNull FragmentActivity activity, AdminToolbarController toolbarController) {
        if (activity == null) return;
        if (TextUtils.equals("release", "release") && !EmployeeAuth.isValid()) return;
        if (isExistInStack(AdminMainFragment.class))
            remove(activity, getFragmentTag(AdminMainFragment.class));

        addScreen(activity, AdminMainFragment.newInstance(MallManager.getTopDisplayMall(), toolbarController), true);
    }

    public static void showHomeWithStackClear(@NonNull FragmentActivity activity) {
        showHomeWithStackClear(activity, false);
    }

    public static boolean showLoginScreen(@NonNull FragmentActivity activity) {
        return showLoginScreen(activity, null, null, null);
    }

    public static void showMallMain(@NonNull FragmentActivity activity, @NonNull DisplayMall displayMall) {
        showMallMain(activity, displayMall, null);
    }

    /**
     * getTopFragment checks the always-on-top container first, so a MallMainFragment in the main
     * container is refreshed only when nothing sits on top of it.
     */
    public static void showMallMainOrRefresh(@NonNull FragmentActivity activity, @NonNull DisplayMall displayMall) {
        Fragment topFragment = getTopFragment(activity);
        if (topFragment instanceof MallMainFragment) {
            ((MallMainFragment) topFragment).refreshData(false);
            AppEventBus.get().send("UPDATE_FLOATING_BTN");
        } else {
            showMallMain(activity, displayMall);
        }
    }

    /**
     * Added outside the stack under its simple class name; removeSplashParentView later finds it
     * by container id.
     */
    public static void showSplashScreen(@NonNull FragmentActivity activity, SplashFragment splashFragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(SsgContainers.SSG_SPLASH_CONTAINER, splashFragment, SplashFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public static void addScreen(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment, boolean checkTop, boolean allowStateLoss) {
        if (activity == null) return;
        // When checkTop is set and a fragment of the same class is already the stack top, the add
        // is skipped.
        if (isAlreadyTopFragment(activity, fragment, checkTop)) return;
        addScreenToContainerWithOptions(activity, SsgContainers.SSG_MAIN_CONTAINER, fragment, allowStateLoss);
    }

    /**
     * True only when checkTop is set and the stack top has exactly the same class as the fragment.
     */
    public static boolean isAlreadyTopFragment(@NonNull FragmentActivity activity, @NonNull BaseFragment fragment, boolean checkTop) {
        if (!checkTop || !isTopFragmentInStack(activity, fragment.getClass())) {
            return false;
        }
        return true;
    }

    /**
     * Prefixed tags are removed through the stack. Any other tag, such as a live-container tag, is
     * looked up in the activity manager and removed there, and an unknown tag is ignored. With
     * allowStateLoss the commit is queued; without it, it runs synchronously.
     */
    public static void remove(@Nullable FragmentActivity activity, String fragmentTag, boolean allowStateLoss) {
        if (activity == null || TextUtils.isEmpty(fragmentTag)) return;

        if (fragmentTag.startsWith(PREFIX_STACK_TAG)) {
            ensureStack();
            stack.removeFragmentByTag(activity.getSupportFragmentManager(), fragmentTag, allowStateLoss);
        } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                if (allowStateLoss) {
                    transaction.commitAllowingStateLoss();
                } else {
                    transaction.commitNowAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Relies on removeAllFragments leaving exactly one entry. If that entry is a MallMainFragment
     * it is refreshed, passing allowStateLoss on; any other outcome is only logged.
     */
    public static void showHomeWithStackClear(@NonNull FragmentActivity activity, boolean allowStateLoss) {
        ensureStack();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        stack.removeAllFragments(fragmentManager);
        if (stack.size() == 1) {
            BaseFragment firstMain = stack.getTopFragment(fragmentManager);
            if (firstMain instanceof MallMainFragment) {
                ((MallMainFragment) firstMain).refreshData(allowStateLoss);
            } else {
                LogUtil.errorDefault("ERROR : showHome() firstMain is " + firstMain);
            }
        } else {
            LogUtil.errorDefault("ERROR : showHome() sStack.size() is " + stack.size());
        }
    }

    public static boolean showLoginScreen(@NonNull FragmentActivity activity, LoginCallback3 loginCallback) {
        return showLoginScreen(activity, null, null, loginCallback);
    }

    public static void showMallMain(@NonNull FragmentActivity activity, @NonNull DisplayMall displayMall, @Nullable String menuNo) {
        showMallMain(activity, displayMall, menuNo, null);
    }

    public static boolean showLoginScreen(@NonNull FragmentActivity activity, @Nullable CloseListener listener, @Nullable Bundle bundle) {
        return showLoginScreen(activity, listener, bundle, null);
    }

    public static boolean showLoginScreen(@NonNull FragmentActivity activity, @Nullable Bundle bundle, @Nullable LoginCallback3 loginCallback) {
        return showLoginScreen(activity, null, bundle, loginCallback);
    }

    /**
     * Returns false only when the user is already logged in, after reporting success to the
     * callback. Returns true when a login screen is already on top of the stack or a new one is
     * added to the always-on-top container.
     */
    public static boolean showLoginScreen(@NonNull FragmentActivity activity, @Nullable CloseListener listener, @Nullable Bundle bundle, @Nullable LoginCallback3 loginCallback) {
        if (AppLoginFacade.isLogin()) {
            if (loginCallback != null) {
                loginCallback.finishLogin(true);
            }
            return false;
        }
        if (isTopFragmentInStack(activity, LoginWrapperFragment.class)) {
            LogUtil.infoDefault("LoginFragment is already added ");
            return true;
        }

        LoginWrapperFragment fragment = LoginWrapperFragment.newInstance(bundle, loginCallback);
        addAlwaysOnTopScreen(activity, fragment.setOnCloseEventListener(listener));
        return true;
    }

    /**
     * All fragment work uses SsgApplication.sActivityContext, not the activity argument. It finds
     * the run of stacked screens at the top that share this mall's tag prefix and equal
     * DisplayMall. If the run starts with a MallMainFragment, everything above it is removed and
     * it is refreshed or switched to menuNo; otherwise a new main screen is added.
     */
    public static void showMallMain(@NonNull FragmentActivity activity, @NonNull DisplayMall displayMall, @Nullable String menuNo,
                                    @Nullable String subMenuNo) {
        AppEventBus.get().send("UPDATE_FLOATING_BTN");

        UserLinkedDataGetter.getInstance().request("DELIVERY_COUNT", "CART_COUNT");

        ensureStack();

        FragmentManager fm = SsgApplication.sActivityContext.getSupportFragmentManager();
        int topIndex = stack.topIndex();
        int sameMallStartIndex = 0;

        // 위에서부터 같은 전시몰 화면이 연속되는 구간의 시작 위치를 찾음
        for (int i = topIndex; i >= 0; i--) {
            if (stack.getTagAt(i).startsWith(PREFIX_STACK_TAG + displayMall.getSiteNo())) {
                BaseFragment baseFragment = stack.getFragment(SsgApplication.sActivityContext.getSupportFragmentManager(), i);
                // A stacked entry whose fragment cannot be found still counts as part of the
                // same-mall run.
                if (baseFragment == null || baseFragment.getDisplayMall().equals(displayMall)) {
                    continue;
                }
            }
            sameMallStartIndex = i + 1;
            break;
        }

        // True when the top screen is not part of this mall's run, so a new main screen is pushed
        // on top of everything.
        if (topIndex < sameMallStartIndex) {
            addMainScreen(SsgApplication.sActivityContext, MallMainFragment.Companion.newInstance(displayMall, menuNo, subMenuNo));
        } else {
            BaseFragment firstMain = stack.getFragment(fm, sameMallStartIndex);
            if (firstMain != null) {
                if (firstMain instanceof MallMainFragment) {
                    // Passes sameMallStartIndex + 1 as the lower bound so that firstMain itself
                    // stays while every screen above it goes.
                    stack.removeFromTo(fm, topIndex, sameMallStartIndex + 1, false);


                    if (TextUtils.isEmpty(menuNo)) {
                        ((MallMainFragment) firstMain).refreshData(false);
                    } else{
                        ((MallMainFragment) firstMain).setCurrentMenuFromNav(menuNo);
                    }
                } else {
                    addMainScreen(SsgApplication.sActivityContext, MallMainFragment.Companion.newInstance(displayMall, menuNo, subMenuNo));
                    // The new main screen is added first, above topIndex, so removing from
                    // topIndex down to sameMallStartIndex clears the old run, including its
                    // non-main bottom entry, without touching the new screen.
                    stack.removeFromTo(fm, topIndex, sameMallStartIndex, false);
                }
            } else {
                addMainScreen(SsgApplication.sActivityContext, MallMainFragment.Companion.newInstance(displayMall, menuNo, subMenuNo));
            }
        }
    }
}
