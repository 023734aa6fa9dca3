/*
 * Read-only holder for one certificate row. There are no setters, so each getter returns whatever
 * filled the object: id reads 0 and the four strings read null when unset.
 */
package com.teltevex.hrss.student.bean;

/**
 * One row of subsidy/v1/certificate/findMyCertificates. url is the certificate image.
 */
public class CertificateBean {

    private int id;
    private String certifiedTime;
    private String businessName;
    private String issuedBy;
    private String url;

    public int getId() {
        return id;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getUrl() {
        return url;
    }
}
