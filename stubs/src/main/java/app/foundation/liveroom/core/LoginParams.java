package app.foundation.liveroom.core;

/**
 * Part of a stand-in for the live-room wrapper, whose real implementation sits on Tencent's
 * TRTC/IM SDK (not available here). Options for login.
 */
public class LoginParams {

    /** Play the room's streams through the CDN instead of joining the room's call. */
    public final boolean useCdnPlay;
    /** Where the room's streams are recorded; null when the room does not record. */
    public final String recordId;

    public LoginParams(boolean useCdnPlay, String recordId) {
        this.useCdnPlay = useCdnPlay;
        this.recordId = recordId;
    }
}
