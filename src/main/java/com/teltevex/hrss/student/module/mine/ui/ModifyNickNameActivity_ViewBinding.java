/*
 * Connects the three @BindView fields of ModifyNickNameActivity to views in the inflated layout.
 * findRequiredViewAsType throws if an id is absent or the view has a different type. unbind nulls
 * those fields and its own target, so a second unbind fails fast.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.mine.widget.BaseEditText;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
    public ModifyNickNameActivity target;

    public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
        this.target = target;

        target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mNickNameEt'", BaseEditText.class);
        target.mDeleteNickNameIv = Utils.findRequiredViewAsType(source, R.id.iv_delete_nick_name, "field 'mDeleteNickNameIv'", ImageView.class);
        target.mModifyNickNameRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_modify_nick_name_role, "field 'mModifyNickNameRoleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyNickNameActivity target = this.target;
        // A second unbind throws here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNickNameEt = null;
        target.mDeleteNickNameIv = null;
        target.mModifyNickNameRoleTv = null;
    }
}
