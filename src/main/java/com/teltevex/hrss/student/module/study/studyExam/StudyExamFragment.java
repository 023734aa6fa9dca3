/*
 * A fragment that, in initView, creates a StudyExamPresenter and passes itself in as the view.
 * getInstance hands out one cached fragment, held through a soft reference in Holder.
 */
package com.teltevex.hrss.student.module.study.studyExam;

import android.os.Bundle;

import app.shared.student.core.base.ui.BaseFragment;
import app.shared.student.core.feature.study.exam.StudyExamPresenter;
import app.shared.student.core.feature.study.exam.StudyExamView;

import java.lang.ref.SoftReference;

public class StudyExamFragment extends BaseFragment implements StudyExamView {
    /**
     * Builds a new fragment once that reference has been cleared; until then every call gets the
     * same fragment.
     */
    public static StudyExamFragment getInstance() {
        StudyExamFragment fragment = StudyExamFragment.Holder.reference().get();
        if (fragment == null) {
            fragment = new StudyExamFragment();
            StudyExamFragment.Holder.instance = new SoftReference<>(fragment);
        }
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is not kept in a field here; it only receives this fragment as its
        // constructor argument.
        new StudyExamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131427496;
    }

    public static class Holder {
        /**
         * Filled with a new fragment as soon as Holder is loaded, so the first getInstance call
         * finds that fragment unless the reference has already been cleared.
         */
        public static SoftReference<StudyExamFragment> instance = new SoftReference<>(new StudyExamFragment());

        public static SoftReference<StudyExamFragment> reference() {
            return instance;
        }
    }
}
