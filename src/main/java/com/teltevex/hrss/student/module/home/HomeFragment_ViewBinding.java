/*
 * Connects a HomeFragment's view fields to views found by id under a root view, and sends taps on
 * five of those views to the fragment's onClicked. The constructor looks up each required view,
 * and ButterKnife's Utils throws if an id is missing or the view has the wrong type. It stores
 * every view on the target and keeps its own reference to each clickable one. unbind later uses
 * those references to detach the listeners after the fragment's fields are nulled. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.teltevex.hrss.student.module.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, where it is set to null; that null is how a repeated unbind
     * is detected.
     */
    public HomeFragment target;

    /**
     * These five view fields are kept apart from the target's fields so that unbind can still
     * reach the views to remove their click listeners.
     */
    public View orgSelectorView;

    public View recentStudyView;

    public View comingExamView;

    public View trainingOneView;

    public View trainingTwoView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.v_status, "field 'viewStatus'");
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'viewEmpty'", ViewStub.class);
        target.viewFull = Utils.findRequiredView(source, R.id.v_full, "field 'viewFull'");
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.ll_banner_dots_root = Utils.findRequiredViewAsType(source, R.id.ll_banner_dots_root, "field 'll_banner_dots_root'", LinearLayout.class);
        // The description names both the field and the method, so a lookup failure message points
        // at both bindings.
        view = Utils.findRequiredView(source, R.id.layout_coming_exam, "field 'layoutComingExam' and method 'onClicked'");
        // Reuses the view found just above and only checks that it is a RelativeLayout, so the
        // same view serves as both the field and the click source.
        target.layoutComingExam = Utils.castView(view, R.id.layout_coming_exam, "field 'layoutComingExam'", RelativeLayout.class);
        comingExamView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, which keeps a double tap from running onClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClicked, so the fragment must tell the
                // sources apart by the id of v.
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_training_one, "field 'layoutTrainingOne' and method 'onClicked'");
        target.layoutTrainingOne = Utils.castView(view, R.id.layout_training_one, "field 'layoutTrainingOne'", HomeTrainingItemView.class);
        trainingOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_training_two, "field 'layoutTrainingTwo' and method 'onClicked'");
        target.layoutTrainingTwo = Utils.castView(view, R.id.layout_training_two, "field 'layoutTrainingTwo'", HomeTrainingItemView.class);
        trainingTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.layoutLive = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layoutLive'", LinearLayout.class);
        target.layoutTraining = Utils.findRequiredViewAsType(source, R.id.layout_training, "field 'layoutTraining'", LinearLayout.class);
        target.tvMockExam = Utils.findRequiredViewAsType(source, R.id.tv_mock_exam, "field 'tvMockExam'", TextView.class);
        target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.tvExamLength = Utils.findRequiredViewAsType(source, R.id.tv_exam_length, "field 'tvExamLength'", TextView.class);
        target.trainingHeader = Utils.findRequiredViewAsType(source, R.id.training_header, "field 'trainingHeader'", AutoHomeHeaderView.class);
        target.viewOrgSelector = Utils.findRequiredView(source, R.id.v_org_selector, "field 'viewOrgSelector'");
        // The organisation name is the click target, as onClicked's switch expects.
        view = Utils.findRequiredView(source, R.id.tv_selected_org, "field 'tvSelectedOrg' and method 'onClicked'");
        target.tvSelectedOrg = Utils.castView(view, R.id.tv_selected_org, "field 'tvSelectedOrg'", TextView.class);
        orgSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_recent_study, "field 'layoutRecentStudy' and method 'onClicked'");
        target.layoutRecentStudy = Utils.castView(view, R.id.layout_recent_study, "field 'layoutRecentStudy'", HomeImmediateStudyItemView.class);
        recentStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference first, so the fragment is released even if a later
        // step fails.
        this.target = null;

        target.viewStatus = null;
        target.viewEmpty = null;
        target.viewFull = null;
        target.vpBanner = null;
        target.ll_banner_dots_root = null;
        target.layoutComingExam = null;
        target.layoutTrainingOne = null;
        target.layoutTrainingTwo = null;
        target.layoutLive = null;
        target.layoutTraining = null;
        target.tvMockExam = null;
        target.tvExamTitle = null;
        target.tvExamTime = null;
        target.tvExamLength = null;
        target.trainingHeader = null;
        target.tvSelectedOrg = null;
        target.viewOrgSelector = null;
        target.layoutRecentStudy = null;

        // Each anonymous listener captures target, so it is removed here to stop the views from
        // keeping the fragment reachable.
        comingExamView.setOnClickListener(null);
        comingExamView = null;
        trainingOneView.setOnClickListener(null);
        trainingOneView = null;
        trainingTwoView.setOnClickListener(null);
        trainingTwoView = null;
        orgSelectorView.setOnClickListener(null);
        orgSelectorView = null;
        recentStudyView.setOnClickListener(null);
        recentStudyView = null;
    }
}
