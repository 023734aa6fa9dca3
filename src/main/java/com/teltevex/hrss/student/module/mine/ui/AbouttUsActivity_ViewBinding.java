/*
 * Connects AbouttUsActivity's one view field to a view tree and clears it again; ButterKnife.bind
 * finds this class from the target's class name plus the _ViewBinding suffix.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class AbouttUsActivity_ViewBinding implements Unbinder {
    public AbouttUsActivity target;

    public AbouttUsActivity_ViewBinding(AbouttUsActivity target, View source) {
        this.target = target;

        target.mCompanyProfileTv = Utils.findRequiredViewAsType(source, R.id.mCompanyProfileTv, "field 'mCompanyProfileTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AbouttUsActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyProfileTv = null;
    }
}
