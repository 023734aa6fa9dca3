/*
 * Holds a play authorization string, a request id and a nested VideoMeta carrying cover, duration,
 * title and video id. Every accessor just reads or writes one field.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;

public class ResourcePlayAuth implements Serializable {

    public String playAuth;
    public String requestId;
    public VideoMeta videoMeta;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getRequestId() {
        return requestId;
    }

    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVideoMeta(VideoMeta videoMeta) {
        this.videoMeta = videoMeta;
    }

    /**
     * VideoMeta is a non-static inner class, so each instance keeps a reference to an enclosing
     * ResourcePlayAuth and is created as outer.new VideoMeta(). Serializing it also writes that
     * enclosing object.
     */
    public class VideoMeta implements Serializable {
        public String coverURL;
        /**
         * duration is a float with no unit stated here, and it reads 0.0f when unset.
         */
        public float duration;
        public String title;
        public String videoId;

        public String getCoverURL() {
            return coverURL;
        }

        public float getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }

}
