/*
 * Holds one certificate-check result as public fields with matching getters and setters, and does
 * no work of its own. MyCertificateActivity.showCheckResult reads only isAuthentication,
 * userAuthenStatus and url from it. It uses them to decide whether to show the certificate image
 * at once or to start face verification first. The other fields are carried but not read in the
 * code here.
 */
package com.teltevex.hrss.student.bean;

/**
 * Fields are public, so they can be read or written directly as well as through the accessors.
 * Every int defaults to 0 and every String to null until set.
 */
public class UserTrainCheckCert {

    public String businessName;
    public int businessType;
    public String businessTypeLabel;
    public String cardId;
    public String certName4Export;
    public int certificateTemplateId;
    public String certifiedTime;
    public int id;
    /**
     * In showCheckResult, 0 shows url at once, 1 defers to userAuthenStatus, and any other value
     * leaves the screen unchanged. An unset int is 0, so a missing value shows the certificate
     * directly.
     */
    public int isAuthentication;//// 判断证书是否有人脸认证逻辑 0没有人脸认证数据 1有人脸认证数据
    public String issuedBy;
    public String name;
    public String number;
    public String phone;
    public int status;
    /**
     * Image address handed to certHelper.show whenever the certificate is displayed without a face
     * check.
     */
    public String url;
    /**
     * Checked only when isAuthentication is 1: 0 starts face verification tagged
     * MYCERTIFICATEACTIVITY, and any other value shows url.
     */
    public int userAuthenStatus;
    public int userId;
    public String userName;

    public String getBusinessName() {
        return businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeLabel() {
        return businessTypeLabel;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCertName4Export() {
        return certName4Export;
    }

    public int getCertificateTemplateId() {
        return certificateTemplateId;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public int getId() {
        return id;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public int getUserAuthenStatus() {
        return userAuthenStatus;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeLabel(String businessTypeLabel) {
        this.businessTypeLabel = businessTypeLabel;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCertName4Export(String certName4Export) {
        this.certName4Export = certName4Export;
    }

    public void setCertificateTemplateId(int certificateTemplateId) {
        this.certificateTemplateId = certificateTemplateId;
    }

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAuthenStatus(int userAuthenStatus) {
        this.userAuthenStatus = userAuthenStatus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
