/*
 * Builds the ordered list of menu groups for a left navigation menu and hands it to the view
 * through initMenuList. Sources are the stored user info, the common menu's per-site lists, a
 * cached category JSON and theme banners. Each section method appends zero or more MenuGroup
 * entries, each wrapping a ListItem tagged with a view-type number, so the call order in loadData
 * fixes the order on screen. The displayed mall's site number picks which site entry is used
 * throughout, and refreshCategory rebuilds only the category part for the expandable model.
 */
package com.minolio.base.presentation.menu.presenter;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BottomMenu;
import com.minolio.base.data.entity.EtcUrlList;
import com.minolio.base.data.entity.NewOpenMallList;
import com.minolio.base.data.entity.SiteList;
import com.minolio.base.data.entity.common.leftmenu.GetLeftMenuJson;
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson;
import com.minolio.base.presentation.AbstractPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppConfig2;
import unnamed.AppDataStore;
import unnamed.BridgeCallback;
import unnamed.LeftMenuModel.MenuChild;
import unnamed.LeftMenuModel.MenuGroup;
import unnamed.LeftMenuInteractor;
import unnamed.LeftMenuJsonCache;
import unnamed.LeftMenuPresenterContract;
import unnamed.LeftMenuView;
import unnamed.ListItem;
import unnamed.LnbThemeManager;
import unnamed.ExpandableModel;

public class LeftMenuPresenter extends AbstractPresenter<LeftMenuView> implements LeftMenuPresenterContract {

    /**
     * Receives rebuilt category groups in refreshCategory; it stays null with the one-argument
     * constructor, and refreshCategory then does nothing.
     */
    private ExpandableModel mExpandableModel;
    private LeftMenuInteractor mLeftMenuInteractor;

    public static final int CATEGORY_DEPTH_2 = 2;
    public static final int CATEGORY_DEPTH_3 = 3;

    /**
     * Passes no view and leaves the expandable model and the interactor null.
     */
    public LeftMenuPresenter(BridgeCallback interactionListener) {
        super(null, interactionListener);
    }

    public LeftMenuPresenter(@NonNull LeftMenuView view, ExpandableModel expandableModel, BridgeCallback interactionListener, LeftMenuInteractor leftMenuInteractor) {
        super(view, interactionListener);
        mExpandableModel = expandableModel;
        mLeftMenuInteractor = leftMenuInteractor;
    }

    @Override
    public void loadData() {
        List<MenuGroup> menuList = new ArrayList<MenuGroup>();

        MenuGroup leftMenu = setMyInfo();
        menuList.add(leftMenu);

        MenuGroup myInfoMenu = setMyInfoMenu();
        menuList.add(myInfoMenu);

        setMallPromotionInfo(menuList);
        setCategory(menuList);
        setThemeLink(menuList);

        // Advert-mall tabs get no special shop section.
        if(!getDisplayMall().isAdvertMallTab()) {
            setSpecialShop(menuList);
        }

        setHelp(menuList);

        setCouponBook(menuList);

        setCustomer(menuList);

        setSetting(menuList);

        getView().initMenuList(menuList);

    }

    private MenuGroup setMyInfo() {
        ListItem listItem = new ListItem();
        // View type 1000 marks the user-info header row, which has no children.
        listItem.setViewType(1000);
        listItem.setItem(AppDataStore.getUserInfo());
        return new MenuGroup(listItem, null);
    }

    private MenuGroup setMyInfoMenu() {
        ListItem myListItem = new ListItem();
        // The same user info is added a second time under view type 1300 so the view can render it
        // as a separate row.
        myListItem.setViewType(1300);
        myListItem.setItem(AppDataStore.getUserInfo());
        return new MenuGroup(myListItem, null);
    }

    private void setMallPromotionInfo(List<MenuGroup> menuList) {

        if(AppDataStore.getCommonMenu() == null || AppDataStore.getCommonMenu().getSiteList() == null) return;

        for(SiteList siteList : AppDataStore.getCommonMenu().getSiteList()) {
            // Only the site list's number is trimmed before comparing; the mall's own number is
            // used as is. The break at the end stops at the first matching site.
            if(getDisplayMall().getSiteNo().equals(siteList.getSiteNo().trim())) {
                ArrayList<NewOpenMallList> newOpenMallList = siteList.getNewOpenMallList();
                if (newOpenMallList != null && newOpenMallList.size() > 0) {
                    for (int i = 0; i < newOpenMallList.size(); i++) {
                        // One group with view type 1400 per new-open mall, in list order.
                        menuList.add(new MenuGroup(new ListItem(1400, newOpenMallList.get(i)), null));
                    }
                }
                break;
            }
        }
    }

    /**
     * 4. LNB 카테고리
     */
    private void setCategory(List<MenuGroup> menuList) {
        // The cached JSON for the displayed mall; null adds no category groups.
        GetLeftMenuJson menuJson = LeftMenuJsonCache.getJsonCache(getDisplayMall());
        if(menuJson == null) return;

        if(getDisplayMall().isAdvertMallTab()) {
            setDataForDepth2(menuList, menuJson.getCTG());
        }
        else {
            // Any depth other than 3 falls back to the two-level layout.
            if (!(getView().getDepth() == CATEGORY_DEPTH_3)) {
                setDataForDepth2(menuList, menuJson.getCTG());
            } else {
                setDataForDepth3(menuList, menuJson.getCTG());
            }
        }
    }

    /**
     * 쇼트 카테고리 3 레벨
     */
    private void setDataForDepth3(List<MenuGroup> menuList, ArrayList<LeftMenuJson> ctg) {
        if (ctg == null) {
            return;
        }

        int parentId = 2000;
        int childId  = 3000;

        for (LeftMenuJson depth1Json : ctg) {
            if (depth1Json == null) {
                continue;
            }

            // Only a level-0 entry of type "C30" becomes a header row. Its L children are still
            // turned into groups even when this check fails.
            if ("C30".equals(depth1Json.getTP()) && (depth1Json.getLV() == 0)) {

                // Header groups get a null child list, unlike the second-level groups below.
                MenuGroup cg1MenuGroup = new MenuGroup(parentId++, new ListItem(2000, depth1Json), null);
                menuList.add(cg1MenuGroup);

            }

            if (depth1Json.getL() != null) {

                for (LeftMenuJson depth2Json : depth1Json.getL()) {
                    if (depth2Json == null) {
                        continue;
                    }

                    // Left empty when depth2Json has no L, so the group is still added, just with
                    // no children.
                    List<MenuChild> menuChildList = new ArrayList<>();
                    if (depth2Json.getL() != null) {
                        for (int dIndex = 0; dIndex < depth2Json.getL().size(); dIndex++) {
                            LeftMenuJson depth3Json = depth2Json.getL().get(dIndex);

                            if (depth3Json != null) {
                                MenuChild menuChild = new MenuChild(childId++, new ListItem(3000, depth3Json));
                                menuChildList.add(menuChild);
                            }
                        }
                    }

                    MenuGroup menuGroup = new MenuGroup(parentId++, new ListItem(2000, depth2Json), menuChildList);
                    menuList.add(menuGroup);
                }
            }
        }
    }

    /**
     * Each non-null top entry becomes a group and its non-null L entries become its children. For
     * example, [A(L = [x, null, y]), B] gives A 2000 with x 3000 and y 3001, then B 2001 with an
     * empty list.
     */
    private void setDataForDepth2(List<MenuGroup> menuList, ArrayList<LeftMenuJson> ctg) {
        if (ctg == null) {
            return;
        }

        int parentId = 2000;
        int childId  = 3000;

        for (LeftMenuJson depth1Json : ctg) {
            if (depth1Json == null) {
                continue;
            }

            List<MenuChild> menuChildList = new ArrayList<>();
            if (depth1Json.getL() != null) {
                for (int dIndex = 0; dIndex < depth1Json.getL().size(); dIndex++) {
                    LeftMenuJson depth2Json = depth1Json.getL().get(dIndex);

                    if (depth2Json != null) {
                        MenuChild menuChild = new MenuChild(childId++, new ListItem(3000, depth2Json));
                        menuChildList.add(menuChild);
                    }
                }
            }

            MenuGroup menuGroup = new MenuGroup(parentId++, new ListItem(2000, depth1Json), menuChildList);
            menuList.add(menuGroup);
        }
    }

    @Override
    public void getAdMallMenu(@NotNull ArrayList<MenuGroup> menuList, @Nullable ArrayList<LeftMenuJson> ctg) {
        setDataForDepth2(menuList, ctg);
    }

    @Override
    public void refreshCategory() {
        if (mExpandableModel != null) {
            mExpandableModel.refreshCategory(getRefreshedCategoryData());
        }
    }

    /**
     * Holds only category groups, built with the view's current depth, so the other sections are
     * untouched by a refresh.
     */
    private List<MenuGroup> getRefreshedCategoryData() {
        List<MenuGroup> menuList = new ArrayList<MenuGroup>();

        setCategory(menuList);

        return menuList;
    }

    /**
     * 6. LNB 테마 설정
     */
    private void setThemeLink(List<MenuGroup> menuList) {

        // The whole banner list becomes the payload of a single 1500 item rather than one row per
        // banner.
        ArrayList<BannerList> bannerList = LnbThemeManager.getInstance().getLnbThemeBanner(getDisplayMall().getSiteNo());

        if (bannerList == null || bannerList.size() == 0) {
            return;
        }

        menuList.add(new MenuGroup(new ListItem(1500,
                bannerList), null));
    }

    /**
     * 7. LNB 스폐셜샵 설정
     */
    private void setSpecialShop(List<MenuGroup> menuList) {
        // Only these four site numbers get a special-shop section; for every other site this
        // method adds nothing.
        switch (getDisplayMall().getSiteNo()) {
            case "6001":
            case "6004":
            case "6005":
            case "6009":
                if(AppDataStore.getCommonMenu() == null || AppDataStore.getCommonMenu().getSiteList() == null) {
                    return;
                }
                for(SiteList siteList : AppDataStore.getCommonMenu().getSiteList()) {
                    // Compared untrimmed here, unlike in the other section methods.
                    if(siteList.getSiteNo().equals(getDisplayMall().getSiteNo())) {
                        List<?> itemList = siteList.getThemeShopList();
                        if (itemList != null && itemList.size() > 0) {
                            // The theme shop list goes into one 4000 item when it has entries.
                            menuList.add(new MenuGroup(new ListItem(4000,
                                    itemList), null));
                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 8. LNB 고객센터 설정
     */
    private void setHelp(List<MenuGroup> menuList) {
        if(AppDataStore.getCommonMenu() == null || AppDataStore.getCommonMenu().getSiteList() == null) {
            return;
        }
        for(SiteList siteList : AppDataStore.getCommonMenu().getSiteList()) {
            if(getDisplayMall().getSiteNo().equals(siteList.getSiteNo().trim())) {
                ArrayList<EtcUrlList> itemList = siteList.getEtcUrlList();
                // Only the first entry of the matching site's etc URL list is shown. The
                // store-search URL is attached under the key "tag_search_store".
                ListItem item = new ListItem(6000, itemList.get(0));
                item.set("tag_search_store", AppConfig2.getInstance().getUrlSearchStoreList());
                menuList.add(new MenuGroup(item, null));
                break;
            }
        }
    }

    /**
     * 9. LNB 상품권 설정
     */
    private void setCouponBook(List<MenuGroup> menuList) {
        if(AppDataStore.getCommonMenu() == null || AppDataStore.getCommonMenu().getSiteList() == null) {
            return;
        }
        for(SiteList siteList : AppDataStore.getCommonMenu().getSiteList()) {
            if(getDisplayMall().getSiteNo().equals(siteList.getSiteNo().trim())) {
                ArrayList<BottomMenu> itemList = siteList.getBottomMenuList();
                if (itemList != null && itemList.size() > 0) {
                    // Adds the first bottom menu whose id is "trCpnBook". The inner break ends
                    // only this loop, so the site loop goes on over later entries.
                    for(BottomMenu bottomMenu : itemList) {
                        if(bottomMenu.getMenuId().equals("trCpnBook")) {
                            menuList.add(new MenuGroup(new ListItem(7000, bottomMenu), null));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 10. LNB 고객의 소리 설정
     */
    private void setCustomer(List<MenuGroup> menuList) {

        // Stays null when there is no common menu, no matching site or no suggestion link, yet the
        // 8000 group is still added.
        String strUrlCS = null;
        if(AppDataStore.getCommonMenu() != null && AppDataStore.getCommonMenu().getSiteList() != null) {
        for(SiteList siteList : AppDataStore.getCommonMenu().getSiteList()) {
            if(getDisplayMall().getSiteNo().equals(siteList.getSiteNo().trim())) {
                for (EtcUrlList etcUrlList : siteList.getEtcUrlList()) {
                    // VVIP users take the first entry that has a VVIP suggestion link, others the
                    // first with a regular one. The break leaves only the inner loop.
                    if (AppDataStore.isVvip()) {
                        if (etcUrlList != null && etcUrlList.getItemSuggestVVIP() != null) {
                            strUrlCS = etcUrlList.getItemSuggestVVIP().getLinkdUrl();
                            break;
                        }
                    } else {
                        if (etcUrlList != null && etcUrlList.getItemSuggest() != null) {
                            strUrlCS = etcUrlList.getItemSuggest().getLinkdUrl();
                            break;
                        }
                    }
                }
            }
        }
        }
        menuList.add(new MenuGroup(new ListItem(8000, strUrlCS), null));
    }

    /**
     * 11. LNB 설정
     */
    private void setSetting(List<MenuGroup> menuList) {
        // The settings row carries an empty string payload.
        menuList.add(new MenuGroup(new ListItem(10000, ""), null));
    }
}
