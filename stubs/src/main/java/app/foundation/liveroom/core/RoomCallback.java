package app.foundation.liveroom.core;

/**
 * Part of a stand-in for the live-room wrapper, whose real implementation sits on Tencent's
 * TRTC/IM SDK (not available here). Code 0 means success.
 */
public interface RoomCallback {

    void onResult(int code, String msg);
}
