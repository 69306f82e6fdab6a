package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Company and customer-centre information shown in the app footer (Footer's ssgInfoMap): the
 * per-site phone numbers and e-mail addresses, the business information text, the payment
 * assurance (usafe) block, the consumer dispute link and the legal links. Any field the data does
 * not carry stays null.
 */
public class MallInfoSsgMap implements Serializable {
    public ArrayList<CsTel> csTel;
    public ArrayList<CsEmail> csEmail;
    public String siteNm;
    /** Business information lines; the server may send a literal backslash-n between lines. */
    public String text;
    public String businessInfoLnkdUrl;
    public String tripInfo;
    public String ttouText;
    public String usafeTitle;
    public String usafeText;
    public String usafeNm;
    public String usafeLinkText;
    public String usafeLink;
    public String usafeLnkdUrl;
    public String consumerDisputeText;
    public String consumerDisputeLink;
    public String companyLink;
    public String ttouLink;
    public String partnerLink;

    public ArrayList<CsTel> getCsTel() {
        return csTel;
    }

    public ArrayList<CsEmail> getCsEmail() {
        return csEmail;
    }

    public String getSiteNm() {
        return siteNm;
    }

    public String getText() {
        return text;
    }

    public String getBusinessInfoLnkdUrl() {
        return businessInfoLnkdUrl;
    }

    public String getTripInfo() {
        return tripInfo;
    }

    public String getTtouText() {
        return ttouText;
    }

    public String getUsafeTitle() {
        return usafeTitle;
    }

    public String getUsafeText() {
        return usafeText;
    }

    public String getUsafeNm() {
        return usafeNm;
    }

    public String getUsafeLinkText() {
        return usafeLinkText;
    }

    public String getUsafeLink() {
        return usafeLink;
    }

    public String getUsafeLnkdUrl() {
        return usafeLnkdUrl;
    }

    public String getConsumerDisputeText() {
        return consumerDisputeText;
    }

    public String getConsumerDisputeLink() {
        return consumerDisputeLink;
    }

    public String getCompanyLink() {
        return companyLink;
    }

    public String getTtouLink() {
        return ttouLink;
    }

    public String getPartnerLink() {
        return partnerLink;
    }

    /**
     * Customer-centre phone number of one site group.
     */
    public static class CsTel implements Serializable {
        public String siteNo;
        public String telNo;

        public String getSiteNo() {
            return siteNo;
        }

        public String getTelNo() {
            return telNo;
        }
    }

    /**
     * Customer-centre e-mail address of one site group.
     */
    public static class CsEmail implements Serializable {
        public String siteNo;
        public String emailAddr;

        public String getSiteNo() {
            return siteNo;
        }

        public String getEmailAddr() {
            return emailAddr;
        }
    }
}
