/*
 * Shows a course introduction as HTML in one text view, with inline images resolved by an
 * HtmlImageGetter tied to that view. getInstance hands out the fragment created when
 * InstanceHolder is first loaded, for as long as its soft reference survives. After the garbage
 * collector clears it, each call builds a new fragment that is not stored anywhere.
 */
package com.teltevex.hrss.student.module.course.courseIntro;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;

import java.lang.ref.SoftReference;

import app.common.util.HtmlImageGetter;
import app.fragment.BaseFragment;

public class CourseIntroFragment extends BaseFragment {
    @BindView(R.id.tv_intro)
    public TextView tvIntro;

    public static class InstanceHolder {
        public static final SoftReference<CourseIntroFragment> instance =
                new SoftReference(new CourseIntroFragment());

        public static SoftReference getReference() {
            return instance;
        }
    }

    /**
     * Returns a new fragment once the soft reference has been cleared.
     */
    public static CourseIntroFragment getInstance() {
        CourseIntroFragment fragment = (CourseIntroFragment) InstanceHolder.getReference().get();
        return fragment != null ? fragment : new CourseIntroFragment();
    }
    /**
     *  必须是public的无参数构造函数
     */
    public CourseIntroFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }


    public void setIntro(String intro) {
        // tvIntro stays null until view binding runs, so a call made before then is silently
        // dropped and the text is not kept for later.
        if (tvIntro != null) {
            Html.ImageGetter imageGetter = new HtmlImageGetter(tvIntro);
            tvIntro.setText(Html.fromHtml(intro, imageGetter, null));
        }
    }
}
