/*
 * Connects the five view fields of AuthenticationCompleteActivity to a view tree and releases them
 * on unbind, so the activity can write to its views through those fields.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AuthenticationCompleteActivity_ViewBinding implements Unbinder {
    public AuthenticationCompleteActivity target;

    public AuthenticationCompleteActivity_ViewBinding(AuthenticationCompleteActivity target,
                                                      View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.mAuthenticationNameTv = Utils.findRequiredViewAsType(source, R.id.mAuthenticationNameTv,
            "field 'mAuthenticationNameTv'", TextView.class);
        target.mAuthenticationIDNumberTv = Utils.findRequiredViewAsType(source, R.id.mAuthenticationIDNumberTv,
            "field 'mAuthenticationIDNumberTv'", TextView.class);
        // The cast is to com.makeramen's RoundedImageView, so the layout must use that class under
        // this id.
        target.mHeadImgRiv = Utils.findRequiredViewAsType(source, R.id.mHeadImgRiv, "field 'mHeadImgRiv'", RoundedImageView.class);
        target.authenticationIdStatusTv = Utils.findRequiredViewAsType(source, R.id.authenticationIdStatusTv, "field 'authenticationIdStatusTv'", TextView.class);
        target.authenticationHeadStatusTv = Utils.findRequiredViewAsType(source, R.id.authenticationHeadStatusTv, "field 'authenticationHeadStatusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationCompleteActivity target = this.target;
        // Nulling target before the fields are cleared makes unbind one-shot: the next call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so the view tree is
        // not held through them after unbind.
        target.mAuthenticationNameTv = null;
        target.mAuthenticationIDNumberTv = null;
        target.mHeadImgRiv = null;
        target.authenticationIdStatusTv = null;
        target.authenticationHeadStatusTv = null;
    }
}
