/*
 * In-memory holder for the current user's info and real-name flag, shared through the nested
 * Holder's static instance, which is created when Holder is first loaded. Values start as null and
 * false, and nothing is persisted, so they last only for the process lifetime.
 */
package app.user.cache;

import com.teltevex.hrss.student.bean.UserInfoBean;

public class UserInfoCache {

    public UserInfoBean userInfo;
    public boolean realNameVerified;

    public static class Holder{
        public static final UserInfoCache INSTANCE = new UserInfoCache();
        public static UserInfoCache getInstance() {
            return INSTANCE;
        }
    }

    public static UserInfoCache getInstance() {
        return Holder.getInstance();
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }

    public void setRealNameVerified(boolean realNameVerified) {
        this.realNameVerified = realNameVerified;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
