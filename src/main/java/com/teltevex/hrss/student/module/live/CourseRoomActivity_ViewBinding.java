/*
 * Assigns fourteen views of a layout to CourseRoomActivity's fields and releases them again. The
 * constructor looks up each view by id in source and checks that it exists and has the declared
 * class; three of them are TXCloudVideoView fields, and the rest are layouts, images and text
 * views. unbind clears the stored target and every one of those fields, and it may run only once
 * per binding.
 */
package com.teltevex.hrss.student.module.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class CourseRoomActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    public CourseRoomActivity target;

    /**
     * Any required view that is absent or of another class makes this constructor throw, so the
     * layout ids and field types must stay in step.
     */
    public CourseRoomActivity_ViewBinding(CourseRoomActivity target, View source) {
        this.target = target;
        target.mScreenShareAreaRl = Utils.findRequiredViewAsType(source, 2131231554, "field 'mScreenShareAreaRl'", RelativeLayout.class);
        target.mVideoScreenShareViewAnchor = Utils.findRequiredViewAsType(source, 2131231961, "field 'mVideoScreenShareViewAnchor'", TXCloudVideoView.class);
        target.mVideoViewAnchor = Utils.findRequiredViewAsType(source, 2131231977, "field 'mVideoViewAnchor'", TXCloudVideoView.class);
        target.mVideoViewAudience = Utils.findRequiredViewAsType(source, 2131231978, "field 'mVideoViewAudience'", TXCloudVideoView.class);
        target.mScreenShareTipsTv = Utils.findRequiredViewAsType(source, 2131231840, "field 'mScreenShareTipsTv'", TextView.class);
        target.mCourseRoomTitleFl = Utils.findRequiredViewAsType(source, 2131231156, "field 'mCourseRoomTitleFl'", FrameLayout.class);
        target.mCourseRoomTitleBackIv = Utils.findRequiredViewAsType(source, 2131231219, "field 'mCourseRoomTitleBackIv'", ImageView.class);
        target.mCourseRoomTitleTv = Utils.findRequiredViewAsType(source, 2131231838, "field 'mCourseRoomTitleTv'", TextView.class);
        target.mCourseRoomLinkMicArea = Utils.findRequiredViewAsType(source, 2131231546, "field 'mCourseRoomLinkMicArea'", RelativeLayout.class);
        target.mCourseRoomLinkMicTimeTv = Utils.findRequiredViewAsType(source, 2131231837, "field 'mCourseRoomLinkMicTimeTv'", TextView.class);
        target.mCourseRoomLinkMicRingOffIv = Utils.findRequiredViewAsType(source, 2131231218, "field 'mCourseRoomLinkMicRingOffIv'", ImageView.class);
        target.mCourseRoomLiveChatAreaLl = Utils.findRequiredViewAsType(source, 2131231335, "field 'mCourseRoomLiveChatAreaLl'", LinearLayout.class);
        target.mCourseRoomLiveAreaLl = Utils.findRequiredViewAsType(source, 2131231334, "field 'mCourseRoomLiveAreaLl'", LinearLayout.class);
        target.mCourseRoomChatAreaLl = Utils.findRequiredViewAsType(source, 2131231333, "field 'mCourseRoomChatAreaLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the fields still be cleared through it after
        // this.target is nulled.
        CourseRoomActivity target = this.target;
        if (target == null) {
            // A second unbind on the same binding ends here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this.target first marks the binding as released before the activity's fields
            // are cleared.
            this.target = null;
            target.mScreenShareAreaRl = null;
            target.mVideoScreenShareViewAnchor = null;
            target.mVideoViewAnchor = null;
            target.mVideoViewAudience = null;
            target.mScreenShareTipsTv = null;
            target.mCourseRoomTitleFl = null;
            target.mCourseRoomTitleBackIv = null;
            target.mCourseRoomTitleTv = null;
            target.mCourseRoomLinkMicArea = null;
            target.mCourseRoomLinkMicTimeTv = null;
            target.mCourseRoomLinkMicRingOffIv = null;
            target.mCourseRoomLiveChatAreaLl = null;
            target.mCourseRoomLiveAreaLl = null;
            target.mCourseRoomChatAreaLl = null;
        }
    }
}
