/*
 * Modal notice dialog with a description text and a single confirm button, which cannot be
 * dismissed by cancel, by an outside touch or by the back key. newInstance stores the text in the
 * arguments. showWithListener sets the confirm listener and adds the fragment in a transaction,
 * and onCreateDialog then wires that listener to the button. Closing the dialog is left entirely
 * to the listener.
 */
package app.ui.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;

public class LoginOutDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Set to the dialog most recently built by newInstance.
     */
    public static LoginOutDialog instance;

    public static LoginOutDialog newInstance(String description, androidx.fragment.app.FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        args.putString("description",description);
        instance = new LoginOutDialog();
        instance.setArguments(args);
        return instance;
    }

    public View.OnClickListener confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_login_out_tips, null);
        TextView title = view.findViewById(R.id.title);
        TextView btnSure = view.findViewById(R.id.btn_sure);
        // A missing description argument yields an empty title instead of an error.
        String description = getArguments().getString("description","");
        title.setText(description);
        btnSure.setOnClickListener(confirmListener);
        builder.setView(view);
        return builder.create();

    }

    /**
     * The fragment is added only if it is not already added. The transaction is committed either
     * way, and commit's identifier is returned.
     */
    public int showInTransaction(FragmentTransaction transaction, String tag) {
        //安全的dialog方式
        if (!isAdded()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(this, tag);
        }
        return transaction.commit();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Making the dialog non-cancelable stops the back key and outside touches from
                // cancelling it. The key listener below also consumes every back-key event, both
                // press and release.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true marks the back key as handled, while every other key
                        // returns false and follows normal processing.
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 设置确定的listener
     */
    public void showWithListener(androidx.fragment.app.FragmentManager manager, View.OnClickListener listener) {
        // The listener must be set first, because onCreateDialog reads it once when it builds the
        // view.
        this.confirmListener = listener;
        FragmentTransaction transaction = manager.beginTransaction();
        showInTransaction(transaction, "LoginOutDialogFragment");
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
