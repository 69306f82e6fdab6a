package unnamed;

/**
 * The tracking values of a search (or product list) screen: the query, and the plan shop or
 * brand whose items are listed. Built with {@link Builder}; {@link SearchParamBuilder} is the same
 * builder under its older name.
 */
public class SearchParam extends TrackingParam {

    public SearchParam() {
    }

    public static class Builder {
        private String query;
        private String planShopId;
        private String brandId;
        private String domainSiteNo;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setPlanShopId(String planShopId) {
            this.planShopId = planShopId;
            return this;
        }

        public Builder setBrandId(String brandId) {
            this.brandId = brandId;
            return this;
        }

        /** The site the log is sent for; without it the log goes out for the top mall's site. */
        public Builder setDomainSiteNo(String domainSiteNo) {
            this.domainSiteNo = domainSiteNo;
            return this;
        }

        public SearchParam toParam() {
            SearchParam param = new SearchParam();
            param.setQuery(query);
            param.setPlanshopId(planShopId);
            param.setBrandId(brandId);
            param.setDomainSiteNo(domainSiteNo);
            return param;
        }
    }

    public static class SearchParamBuilder extends Builder {
        public SearchParamBuilder() {
        }

        public SearchParamBuilder(String domainSiteNo) {
            setDomainSiteNo(domainSiteNo);
        }
    }
}
