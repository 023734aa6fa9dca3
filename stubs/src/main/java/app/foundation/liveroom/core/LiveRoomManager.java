package app.foundation.liveroom.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in for the app's live-room wrapper, whose real implementation sits on Tencent's TRTC/IM
 * SDK (not available here). It keeps the login and room state the real wrapper keeps, answers
 * every call through its callback on the main thread (stopLinkMic at once), and carries no audio or
 * video: remote views stay empty. Nothing arrives from a room by itself; the deliver* methods
 * play the room's side (the teacher's messages, a login elsewhere), for tests.
 */
public class LiveRoomManager {

    private static LiveRoomManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RoomEventListener roomEventListener;
    private String loginUserId;
    /** 0 while no room is entered. */
    private int roomId;
    private final List<String> sentTextMessages = new ArrayList<>();

    private LiveRoomManager() {
    }

    public static synchronized LiveRoomManager getInstance(Context context) {
        if (instance == null) {
            instance = new LiveRoomManager();
        }
        return instance;
    }

    public void setRoomEventListener(RoomEventListener listener) {
        roomEventListener = listener;
    }

    public void login(int sdkAppId, String userId, String userSig, LoginParams params, RoomCallback callback) {
        loginUserId = userId;
        reply(callback, 0, "login success");
    }

    public void enterRoom(int roomId, RoomCallback callback) {
        if (loginUserId == null) {
            reply(callback, -1, "not logged in");
            return;
        }
        this.roomId = roomId;
        reply(callback, 0, "enter room success");
    }

    public void exitRoom(RoomCallback callback) {
        roomId = 0;
        reply(callback, 0, "exit room success");
    }

    /**
     * No video arrives, so the view stays empty.
     */
    public void startRemoteView(String userId, TXCloudVideoView view, RoomCallback callback) {
        reply(callback, 0, "");
    }

    public void stopRemoteView(String userId, RoomCallback callback) {
        reply(callback, 0, "");
    }

    /**
     * No audio arrives, so there is nothing to mute.
     */
    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void startLinkMic(String type, String userId, RoomCallback callback) {
        if (roomId == 0) {
            reply(callback, -1, "not in a room");
            return;
        }
        reply(callback, 0, "");
    }

    /**
     * Stopping a link that is not running leaves it stopped, which also counts as success. It
     * answers before it returns: the room screen stops the link as it closes and lets go of this
     * manager right after.
     */
    public void stopLinkMic(RoomCallback callback) {
        if (callback != null) {
            callback.onResult(0, "");
        }
    }

    /**
     * A message sent to the whole room. getSentTextMessages lists those that went out.
     */
    public void sendRoomTextMsg(String message, RoomCallback callback) {
        if (roomId == 0) {
            reply(callback, -1, "not in a room");
            return;
        }
        sentTextMessages.add(message);
        reply(callback, 0, "");
    }

    // ============ The room's side, for tests ============

    /**
     * A text message arrives in the room from fromUserId (null for a sender the room does not
     * name), as the teacher's link-mic commands 1001/1002/1003 do.
     */
    public void deliverTextMessage(String message, String fromUserId) {
        if (roomEventListener != null) {
            roomEventListener.onRecvRoomTextMsg(message, fromUserId == null ? null : new RoomUserInfo(fromUserId));
        }
    }

    /**
     * An anchor ("teacher-..." or "screen-...") enters the room.
     */
    public void deliverAnchorEnter(String userId) {
        if (roomEventListener != null) {
            roomEventListener.onAnchorEnter(userId);
        }
    }

    /**
     * A member's video starts or stops.
     */
    public void deliverUserVideoAvailable(String userId, boolean available) {
        if (roomEventListener != null) {
            roomEventListener.onUserVideoAvailable(userId, available);
        }
    }

    /**
     * The same account logs in elsewhere: this login ends and the room is left.
     */
    public void deliverForceOffline() {
        loginUserId = null;
        roomId = 0;
        if (roomEventListener != null) {
            roomEventListener.onForceOffline();
        }
    }

    public List<String> getSentTextMessages() {
        return sentTextMessages;
    }

    private void reply(final RoomCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, msg);
            }
        });
    }
}
