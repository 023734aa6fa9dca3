/*
 * Dialog for rating a course with stars. In judge mode it shows the user's earlier score
 * read-only. Otherwise the user picks a rating, and the confirm button is enabled only while the
 * rating is non-zero. newInstance stores the arguments in a Bundle and onCreateDialog reads them
 * back. The click listener is copied onto the buttons when the view is built, so it must be set
 * through showWithListener or setPositiveCallback beforehand. The lifecycle overrides forward to
 * the analytics helpers.
 */
package app.ui.course;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;

public class CourseJudgeDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Holds the dialog most recently created by newInstance, and each call replaces it.
     */
    public static CourseJudgeDialog instance;

    public static CourseJudgeDialog newInstance(int myscore, boolean isJudge) {
        Bundle args = new Bundle();
        args.putInt("myscore", myscore);
        args.putBoolean("isJudge", isJudge);
        instance = new CourseJudgeDialog();
        instance.setArguments(args);
        return instance;
    }

    public View.OnClickListener positiveListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_view_judge, null);
        TextView title = view.findViewById(R.id.title);
        TextView btnSure = view.findViewById(R.id.btn_sure);
        int myscore = getArguments().getInt("myscore", 0);
        RatingBar rbScore = view.findViewById(R.id.rb_score);
        // The chosen rating is stored as the confirm button's tag, so the value travels with the
        // clicked view. Clearing the stars back to 0 disables the button again.
        rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                btnSure.setTag(rating);
                updateButtonState(rating != 0,btnSure);
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
            }
        });
        boolean isJudge = getArguments().getBoolean("isJudge", false);
        ImageView close = view.findViewById(R.id.iv_close);
        // In judge mode the bar is a read-only indicator showing myscore and the confirm button is
        // hidden, leaving only the close icon.
        if (isJudge) {
            title.setText(getString(R.string.label_my_judge));
            rbScore.setIsIndicator(true);
            rbScore.setRating(myscore);
            btnSure.setVisibility(View.GONE);
        } else {
            btnSure.setVisibility(View.VISIBLE);
            rbScore.setIsIndicator(false);
            title.setText(getString(R.string.label_submit_judge));
            // The button starts disabled because no rating has been picked yet.
            updateButtonState(false,btnSure);
        }
        // The confirm button and the close icon share one listener, which has to tell them apart
        // by the clicked view. A null listener leaves both without a click action.
        btnSure.setOnClickListener(positiveListener);
        close.setOnClickListener(positiveListener);
        builder.setView(view);
        return builder.create();

    }

    /**
     * Gives a dimmed, disabled look (alpha 0.3 with clicks off) or a full-alpha, clickable look.
     */
    public void updateButtonState(boolean state, TextView btnSure) {
        if (state) {
            btnSure.setAlpha(1);
            btnSure.setEnabled(true);
        } else {
            btnSure.setAlpha(0.3f);
            btnSure.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own shape show. Touches outside
            // the dialog do not close it, but the back key still can.
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * The fragment is added only if it is not already added, so a second call does not add it
     * twice. The transaction is committed either way, and commit's identifier is returned.
     */
    public int showInTransaction(FragmentTransaction transaction, String tag) {
        //安全的dialog方式
        if (!isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(this, tag);
        }
        return transaction.commit();
    }

    /**
     * 设置确定的listener
     */
    public void showWithListener(androidx.fragment.app.FragmentManager manager, View.OnClickListener listener) {
        this.positiveListener = listener;
        FragmentTransaction transaction = manager.beginTransaction();
        showInTransaction(transaction, "CourseJudgeDialogFragment");
    }

    /**
     * Replaces the listener without showing the dialog. The new listener takes effect only if it
     * is set before onCreateDialog runs.
     */
    public void setPositiveCallback(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
