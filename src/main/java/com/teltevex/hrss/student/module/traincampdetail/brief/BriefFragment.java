/*
 * Shows a block of HTML text in one text view: the host pushes the text in through showText, which
 * renders it with an image getter tied to that same view.
 */
package com.teltevex.hrss.student.module.traincampdetail.brief;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;

import app.menu.contract.TextCallback;
import app.common.util.HtmlImageGetter;
import app.fragment.BaseFragment;

/**
 * <p>
 * 培训营班主页--》简介
 */
public class BriefFragment extends BaseFragment implements TextCallback {
    @BindView(R.id.tv_brief)
    public TextView tvBrief;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_camp_brief;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void showText(String about) {
        // Empty text is ignored, and so is a call made while tvBrief is null, before the view is
        // bound or after it is cleared.
        if (!TextUtils.isEmpty(about) && tvBrief != null) {
            tvBrief.setText(Html.fromHtml(about, new HtmlImageGetter(tvBrief), null));
        }
    }
}
