/*
 * Lets the user edit their nickname. On load it fills the field from the cached user info, cut to
 * 15 characters, and a text watcher shows or hides the clear icon and recolours the rule text as
 * the length changes. The title-bar save button asks the presenter to update, and getNickname
 * supplies the trimmed field text for the NicknameView contract. On success, onNicknameSaved
 * writes the name into UserInfoCache, posts an UpdateNickNameEvent on the default EventBus and
 * closes the screen.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.teltevex.hrss.student.bean.event.UpdateNickNameEvent;
import com.teltevex.hrss.student.module.mine.widget.BaseEditText;

import app.presenter.NicknamePresenter;
import app.common.util.StatusBarUtil;
import app.common.util.LogUtil;
import app.net.LoadingDialogHelper;
import app.user.cache.UserInfoCache;
import app.view.NicknameView;

import org.greenrobot.eventbus.EventBus;

import uniform.custom.activity.BaseMVPActivity;

public class ModifyNickNameActivity extends BaseMVPActivity<NicknamePresenter> implements NicknameView {

    @BindView(R.id.et_nick_name)
    public BaseEditText mNickNameEt;
    @BindView(R.id.iv_delete_nick_name)
    public ImageView mDeleteNickNameIv;
    @BindView(R.id.tv_modify_nick_name_role)
    public TextView mModifyNickNameRoleTv;

    public NicknamePresenter presenter;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    public void onLoadData(Intent arg) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.color_f6f5fa);
        // The listener reads the presenter field when it is clicked, not when it is created, so
        // assigning presenter a few lines below is enough.
        setRightButton(getResources().getString(R.string.modify_nick_name_title), true, getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                presenter.updateNickname();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setRightTextStyle(getResources().getColor(R.color.color_31c1d7), 15);
        // Binding must happen before mNickNameEt is filled and before initListeners runs, because
        // until then the @BindView fields are null.
        ButterKnife.bind(this);
        presenter = createPresenter();
        UserInfoBean userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) {
            String name = userInfo.getNickname();
            if (!TextUtils.isEmpty(name)) {
                // Example: a cached 20-character nickname is shown as its first 15 characters.
                // setSelection then puts the cursor at index 15, the end of the shortened text,
                // which keeps the index in range.
                if (name.length() > 15) {
                    name = name.substring(0, 15);
                }
                LogUtil.error("nickname==================" + name);
                mNickNameEt.setText(name);
                mNickNameEt.setSelection(name.length());
            }
        }
        // Listeners are attached after the pre-fill, so the watcher reacts only to later edits,
        // not to the initial text.
        initListeners();
    }

    public void initListeners() {
        mNickNameEt.addTextChangedListener(nickNameWatcher);
        mDeleteNickNameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon and resets the
                // rule colour.
                mNickNameEt.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public NicknamePresenter createPresenter() {
        return new NicknamePresenter(this);
    }

    @Override
    public void onNicknameSaved() {
        // The name is read from the field again, trimmed, so the cache and the event carry the
        // same value the presenter saved.
        UserInfoCache.getInstance().getUserInfo().setNickname(getNickname());
        UpdateNickNameEvent event = new UpdateNickNameEvent();
        event.setNickname(getNickname());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public String getNickname() {
        // Only leading and trailing whitespace is stripped. For example, "  Amy " becomes "Amy".
        // Inner spaces are kept.
        return mNickNameEt.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    public TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than the Editable argument; both hold the same text here.
            if (!TextUtils.isEmpty(mNickNameEt.getText().toString())) {
                mDeleteNickNameIv.setVisibility(View.VISIBLE);
                // Only a length of exactly 15 switches the rule text to the other colour. With 14
                // characters it reverts, so the highlight marks the limit being reached. The
                // length counted here includes surrounding spaces.
                if (mNickNameEt.getText().toString().length() == 15) {
                    mModifyNickNameRoleTv.setTextColor(getResources().getColor(R.color.color_d92a2a));
                } else {
                    mModifyNickNameRoleTv.setTextColor(getResources().getColor(R.color.color_8b8b91));
                }
            } else {
                mDeleteNickNameIv.setVisibility(View.GONE);
                mModifyNickNameRoleTv.setTextColor(getResources().getColor(R.color.color_8b8b91));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The watcher is detached from the field before the reference is dropped, so the field no
        // longer points back into this activity.
        mNickNameEt.removeTextChangedListener(nickNameWatcher);
        nickNameWatcher = null;
        mNickNameEt.setOnEditorActionListener(null);
    }
}
