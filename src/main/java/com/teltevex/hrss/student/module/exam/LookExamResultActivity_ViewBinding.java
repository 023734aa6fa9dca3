/*
 * Connects the activity's annotated fields to views found under the given source view. It also
 * routes clicks on the back image, the card and the two bottom buttons to onViewClicked through
 * debouncing listeners. The constructor fills every field, or fails if a required view is missing
 * or has the wrong type. unbind reverses this once by nulling the fields and detaching the
 * listeners, and throws if it is called again.
 */
package com.teltevex.hrss.student.module.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.wight.MyViewPager;

public class LookExamResultActivity_ViewBinding implements Unbinder {
    private LookExamResultActivity target;
    /**
     * The four click-target views are kept so unbind can detach their listeners.
     */
    private View backImgClickView;
    private View cardClickView;
    private View lastClickView;
    private View nextClickView;

    public LookExamResultActivity_ViewBinding(LookExamResultActivity activity, View source) {
        this.target = activity;

        // findRequiredView fails with the given description when the id is absent. castView then
        // checks the view's type.
        View viewLookExamBackImg = Utils.findRequiredView(source, R.id.look_exam_back_img, "field 'lookExamBackImg' and method 'onViewClicked'");
        activity.lookExamBackImg = Utils.castView(viewLookExamBackImg, R.id.look_exam_back_img, "field 'lookExamBackImg'", ImageView.class);
        backImgClickView = viewLookExamBackImg;
        // The debouncing listener filters out rapid repeat clicks before it calls doClick.
        viewLookExamBackImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        // Views without a click handler are found and type-checked in a single call.
        activity.lookExamCurrentNum = Utils.findRequiredViewAsType(source, R.id.look_exam_currentNum, "field 'lookExamCurrentNum'", TextView.class);
        activity.lookExamSumText = Utils.findRequiredViewAsType(source, R.id.look_exam_sumText, "field 'lookExamSumText'", TextView.class);
        activity.rvLookExamHead = Utils.findRequiredViewAsType(source, R.id.rv_look_exam_head, "field 'rvLookExamHead'", RelativeLayout.class);
        activity.lookExamViewPager = Utils.findRequiredViewAsType(source, R.id.look_exam_view_pager, "field 'lookExamViewPager'", MyViewPager.class);

        View viewLookExamCard = Utils.findRequiredView(source, R.id.look_exam_card, "field 'lookExamCard' and method 'onViewClicked'");
        activity.lookExamCard = Utils.castView(viewLookExamCard, R.id.look_exam_card, "field 'lookExamCard'", TextView.class);
        cardClickView = viewLookExamCard;
        viewLookExamCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        View viewLookBottomLast = Utils.findRequiredView(source, R.id.look_bottom_exam_last, "field 'lookBottomExamLast' and method 'onViewClicked'");
        activity.lookBottomExamLast = Utils.castView(viewLookBottomLast, R.id.look_bottom_exam_last, "field 'lookBottomExamLast'", Button.class);
        lastClickView = viewLookBottomLast;
        viewLookBottomLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        View viewLookBottomNext = Utils.findRequiredView(source, R.id.look_bottom_exam_next, "field 'lookBottomExamNext' and method 'onViewClicked'");
        activity.lookBottomExamNext = Utils.castView(viewLookBottomNext, R.id.look_bottom_exam_next, "field 'lookBottomExamNext'", Button.class);
        nextClickView = viewLookBottomNext;
        viewLookBottomNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.lookExamScore = Utils.findRequiredViewAsType(source, R.id.look_exam_score, "field 'lookExamScore'", TextView.class);
        activity.lookExamTitle = Utils.findRequiredViewAsType(source, R.id.look_exam_title, "field 'lookExamTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LookExamResultActivity activity = this.target;
        // target is cleared below, so a second unbind throws instead of running twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.lookExamBackImg = null;
            activity.lookExamCurrentNum = null;
            activity.lookExamSumText = null;
            activity.rvLookExamHead = null;
            activity.lookExamViewPager = null;
            activity.lookExamCard = null;
            activity.lookBottomExamLast = null;
            activity.lookBottomExamNext = null;
            activity.lookExamScore = null;
            activity.lookExamTitle = null;

            // Removing the listeners means the views no longer hold the anonymous classes that
            // reference the activity.
            this.backImgClickView.setOnClickListener(null);
            this.backImgClickView = null;

            this.cardClickView.setOnClickListener(null);
            this.cardClickView = null;

            this.lastClickView.setOnClickListener(null);
            this.lastClickView = null;

            this.nextClickView.setOnClickListener(null);
            this.nextClickView = null;
        }
    }
 }
