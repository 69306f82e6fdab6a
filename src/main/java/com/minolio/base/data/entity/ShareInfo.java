package com.minolio.base.data.entity;

/**
 * SNS share data of a page as the server sends it: the link, title, summary and image to share,
 * the share type and the id of the shared target.
 */
public class ShareInfo {

    public String snsUrl;
    public String snsTitle;
    public String snsSummary;
    public String snsImg;
    public String snsShareType;
    public String snsTgtId;

    public String getSnsUrl() {
        return snsUrl;
    }

    public String getSnsTitle() {
        return snsTitle;
    }

    public String getSnsSummary() {
        return snsSummary;
    }

    public String getSnsImg() {
        return snsImg;
    }

    public String getSnsShareType() {
        return snsShareType;
    }

    public String getSnsTgtId() {
        return snsTgtId;
    }
}
