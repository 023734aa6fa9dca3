/*
 * Offline placeholder inflated from custom_common_net_error into itself. Its header has a left
 * icon that finishes the hosting Activity and a link that opens CheckNetSetActivity. The retry
 * button gets no listener here: the host reaches it through getRetryBtn, and
 * setNetHeaderVisibility shows or hides the header bar.
 */
package uniform.custom.widget.autoviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.teltevex.hrss.student.R;
import uniform.custom.activity.CheckNetSetActivity;

public class CustomNetErrorView extends RelativeLayout {
    public View rootView;
    public ImageView leftIcon;
    public TextView checkNetSetView;
    public RelativeLayout headerLayout;
    public Button retryButton;

    public CustomNetErrorView(Context context) {
        super(context);
        // All three constructors go through initViews, so the child fields are bound however the
        // view is created.
        initViews(context);
    }


    public final void initViews(final Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView is this object and
        // the children are looked up inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_common_net_error, this, true);
        headerLayout = rootView.findViewById(R.id.net_error_title_rl);
        leftIcon = rootView.findViewById(R.id.net_error_iv_left);
        retryButton = rootView.findViewById(R.id.retry_btn);
        checkNetSetView = rootView.findViewById(R.id.check_net_set_tv);
        // Both listeners cast the context to Activity, so the view must be created with an
        // Activity context.
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((Activity) context).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        checkNetSetView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((Activity) context).startActivity(new Intent(context, CheckNetSetActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public Button getRetryBtn() {
        return retryButton;
    }

    public void setNetHeaderVisibility(int visibility) {
        headerLayout.setVisibility(visibility);
    }

    public CustomNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomNetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
