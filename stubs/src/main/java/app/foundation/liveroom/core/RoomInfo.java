package app.foundation.liveroom.core;

/**
 * Part of a stand-in for the live-room wrapper, whose real implementation sits on Tencent's
 * TRTC/IM SDK (not available here). The room's description.
 */
public class RoomInfo {

    public int roomId;

    public RoomInfo(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "RoomInfo{roomId=" + roomId + "}";
    }
}
