package app.foundation.liveroom.core;

/**
 * Part of a stand-in for the live-room wrapper, whose real implementation sits on Tencent's
 * TRTC/IM SDK (not available here). Events of the room the user has entered.
 */
public interface RoomEventListener {

    void onRoomDestroy(String userId);

    void onConnectionLost();

    void onUserMessage(RoomUserInfo userInfo, String msg, int msgType);

    void onKickoutJoinAnchor();

    void onMicStateChanged(RoomUserInfo userInfo, int micState);

    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    void onRoomIdChanged(String roomId);

    void onAudienceEnter(RoomUserInfo userInfo);

    void onAudienceExit(RoomUserInfo userInfo);

    void onUserVideoAvailable(String userId, boolean available);

    /** A text message sent to everyone in the room. */
    void onRecvRoomTextMsg(String msg, RoomUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, RoomUserInfo userInfo);

    void onRoomInfoChange(RoomInfo roomInfo);

    /** A text message sent to this user only. */
    void onRecvC2CTextMsg(String fromUserId, String msg, RoomUserInfo userInfo);

    void onError(int errCode, String errMsg);

    /** The same account has logged in elsewhere, and this login has ended. */
    void onForceOffline();
}
