package unnamed;

import com.google.gson.Gson;
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService;

/**
 * The page tracking values of a screen: the page name (depth1), the ids it shows and, for a
 * reacting (click) log, the area path (tarea). {@link com.api.analytics.ReqTrackingLog} and
 * {@link AnalyticsTracker} send them. A screen that sends its page log itself, not on resume,
 * clears usingLifeCycle.
 */
public class TrackingParam {
    private String domainSiteNo;
    private String siteNo;
    private String ctgId;
    private String query;
    private String depth1;
    private String itemId;
    private String planshopId;
    private String brandId;
    private String promId;
    private String searchFail;
    private String tarea;
    private String tareaOrg;
    private String dispCtgId;
    private String salestrNo;
    private String sellprc;
    private String bestAmt;
    private String stdCtgId;
    private String spcShopId;
    private String data;
    private String webUrl;
    private boolean usingLifeCycle = true;
    private ExtraDataByService extraDataByService;

    public TrackingParam() {
    }

    /**
     * A copy of {@code other}, so a log can add its own values without changing the screen's.
     */
    public TrackingParam(TrackingParam other) {
        domainSiteNo = other.domainSiteNo;
        siteNo = other.siteNo;
        ctgId = other.ctgId;
        query = other.query;
        depth1 = other.depth1;
        itemId = other.itemId;
        planshopId = other.planshopId;
        brandId = other.brandId;
        promId = other.promId;
        searchFail = other.searchFail;
        tarea = other.tarea;
        tareaOrg = other.tareaOrg;
        dispCtgId = other.dispCtgId;
        salestrNo = other.salestrNo;
        sellprc = other.sellprc;
        bestAmt = other.bestAmt;
        stdCtgId = other.stdCtgId;
        spcShopId = other.spcShopId;
        data = other.data;
        webUrl = other.webUrl;
        usingLifeCycle = other.usingLifeCycle;
        extraDataByService = other.extraDataByService;
    }

    public String getDomainSiteNo() { return domainSiteNo; }
    public void setDomainSiteNo(String domainSiteNo) { this.domainSiteNo = domainSiteNo; }

    public String getSiteNo() { return siteNo; }
    public void setSiteNo(String siteNo) { this.siteNo = siteNo; }

    public String getCtgId() { return ctgId; }
    public void setCtgId(String ctgId) { this.ctgId = ctgId; }

    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }

    public String getDepth1() { return depth1; }
    public void setDepth1(String depth1) { this.depth1 = depth1; }

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }

    public String getPlanshopId() { return planshopId; }
    public void setPlanshopId(String planshopId) { this.planshopId = planshopId; }

    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }

    public String getPromId() { return promId; }
    public void setPromId(String promId) { this.promId = promId; }

    public String getSearchFail() { return searchFail; }
    public void setSearchFail(String searchFail) { this.searchFail = searchFail; }

    /** The area path of a reacting log, "depth1|depth2|...". */
    public String getTarea() { return tarea; }
    public void setTarea(String tarea) { this.tarea = tarea; }

    /** The area path as the screen gave it, before any rewriting; analytics sends this one. */
    public String getTareaOrg() { return tareaOrg; }
    public void setTareaOrg(String tareaOrg) { this.tareaOrg = tareaOrg; }

    public String getDispCtgId() { return dispCtgId; }
    public void setDispCtgId(String dispCtgId) { this.dispCtgId = dispCtgId; }

    public String getSalestrNo() { return salestrNo; }
    public void setSalestrNo(String salestrNo) { this.salestrNo = salestrNo; }

    public String getSellprc() { return sellprc; }
    public void setSellprc(String sellprc) { this.sellprc = sellprc; }

    public String getBestAmt() { return bestAmt; }
    public void setBestAmt(String bestAmt) { this.bestAmt = bestAmt; }

    public String getStdCtgId() { return stdCtgId; }
    public void setStdCtgId(String stdCtgId) { this.stdCtgId = stdCtgId; }

    public String getSpcShopId() { return spcShopId; }
    public void setSpcShopId(String spcShopId) { this.spcShopId = spcShopId; }

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public String getWebUrl() { return webUrl; }
    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }

    /** True (the default) when the screen's page log is sent on resume. */
    public boolean isUsingLifeCycle() { return usingLifeCycle; }
    public void setUsingLifeCycle(boolean usingLifeCycle) { this.usingLifeCycle = usingLifeCycle; }

    public ExtraDataByService getExtraDataByService() { return extraDataByService; }

    /**
     * Keeps the product page's service values and takes them over (search fail flag, category, brand, site, store,
     * prices and standard category); a null leaves the current values.
     */
    public void setExtraDataByService(ExtraDataByService extraDataByService) {
        this.extraDataByService = extraDataByService;
        if (extraDataByService == null) {
            return;
        }
        searchFail = extraDataByService.getSearchFail();
        dispCtgId = extraDataByService.getDispCtgId();
        brandId = extraDataByService.getBrandId();
        siteNo = extraDataByService.getSiteNo();
        salestrNo = extraDataByService.getSalestrNo();
        sellprc = extraDataByService.getSellprc();
        bestAmt = extraDataByService.getBestAmt();
        stdCtgId = extraDataByService.getStdCtgId();
    }

    /**
     * These values as a JSON object (Gson field names, null fields left out), as the tracking log
     * viewer shows them.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
