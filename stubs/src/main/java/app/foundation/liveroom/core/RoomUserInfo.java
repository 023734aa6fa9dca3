package app.foundation.liveroom.core;

/**
 * Part of a stand-in for the live-room wrapper, whose real implementation sits on Tencent's
 * TRTC/IM SDK (not available here). A member of the room.
 */
public class RoomUserInfo {

    public String userId;

    public RoomUserInfo(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RoomUserInfo{userId=" + userId + "}";
    }
}
