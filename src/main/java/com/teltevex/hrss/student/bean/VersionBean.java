/*
 * Wraps a response with a code, message, status and total count at the top level and its payload
 * in the nested ResultBean. All fields are public with plain getters and setters and no
 * validation. When the source data omits them, result stays null and the ints stay 0.
 */
package com.teltevex.hrss.student.bean;

public class VersionBean {

    public String code;
    public String message;
    /**
     * May be null, so callers must check it before reading any ResultBean field.
     */
    public ResultBean result;
    public int status;
    public int totalElements;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Payload object with a download address, a file size, a reason text, a time kept as an
     * unparsed string, an update state code and a version string. The size is a long, so values
     * past the int range still fit.
     */
    public static class ResultBean {

        public String downUrl;
        public long fileSize;
        public String reason;
        public String systemCurrentTime;
        public int updateState;
        public String version;

        public String getDownUrl() {
            return downUrl;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getReason() {
            return reason;
        }

        public String getSystemCurrentTime() {
            return systemCurrentTime;
        }

        public int getUpdateState() {
            return updateState;
        }

        public String getVersion() {
            return version;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSystemCurrentTime(String systemCurrentTime) {
            this.systemCurrentTime = systemCurrentTime;
        }

        public void setUpdateState(int updateState) {
            this.updateState = updateState;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
