/*
 * Renders an HTML task brief into the bound tv_brief TextView when text arrives through the
 * TextCallback showText call; initData only runs the base setup.
 */
package com.teltevex.hrss.student.module.traintaskdetail.brief;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;

import app.menu.contract.TextCallback;
import app.common.util.HtmlImageGetter;
import app.fragment.BaseFragment;

public class TaskBriefFragment extends BaseFragment implements TextCallback{
    @BindView(R.id.tv_brief)
    public TextView tvBrief;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_brief;
    }

    @Override
    public void showText(String text) {
        // Empty or null text, or a call before the view is bound, leaves the view's current text
        // untouched.
        if (!TextUtils.isEmpty(text) && tvBrief != null) {
            // Images in the HTML are loaded through an HtmlImageGetter tied to this same TextView.
            tvBrief.setText(Html.fromHtml(text, new HtmlImageGetter(tvBrief), null));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }
}
