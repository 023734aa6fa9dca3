/*
 * Network-settings help screen opened from the error view; shouldSkipNetworkCheck returning true
 * lets it load offline, and onLoadData styles the status bar with R.color.white and sets a title
 * with the back button shown.
 */
package uniform.custom.activity;

import android.content.Intent;

import app.common.util.StatusBarUtil;
import com.teltevex.hrss.student.R;

public class CheckNetSetActivity extends BaseAppCompatActivity {
    @Override
    public void onLoadData(Intent intent) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.white);
        setTitleText(getString(R.string.failed_connect_internet), true);
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_check_net_set;
    }

    @Override
    public boolean shouldSkipNetworkCheck() {
        return true;
    }
}
