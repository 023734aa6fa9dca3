/*
 * Wraps each subclass layout in a vertical LinearLayout under a hidden header bar, and swaps that
 * content for a retry view while the device is offline. onAttach stores the host activity,
 * onCreateView builds the wrapper through createContentView, and onActivityCreated then runs
 * initViews and showContentOrNetError. showContentOrNetError runs the subclass hooks
 * processArguments and initData only when online. needsLoad records that an offline pass skipped
 * loading, so the next successful pass calls loadData; onResume also calls loadData when online.
 * Lifecycle overrides also report visibility and click events to the analytics tracking helper.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.net.NetworkHelper;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.teltevex.hrss.student.R;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

public abstract class BaseFragment extends Fragment {
    /**
     * Host context, set in onAttach to the attaching Activity; showErrorView, createContentView
     * and navigateTo use it.
     */
    public Context activity;
    public View contentView;
    public CustomHeaderView headerView;
    public ImageView leftIcon;
    public LinearLayout linearLayout;
    /**
     * Created on the first offline pass and appended below contentView in linearLayout, then
     * reused by later passes.
     */
    public CustomNetErrorView netErrorView;
    /**
     * Cleared when an offline pass skips loading; the next online pass of showContentOrNetError
     * sets it back and calls loadData once.
     */
    public boolean needsLoad = true;
    public TextView rightButton;
    public TextView titleView;

    /**
     * Layout resource inflated into contentView by onCreateView.
     */
    public abstract int getLayoutId();

    public void initData(Bundle bundle) {
    }

    public void initViews() {
    }

    public boolean isNetHeaderShown() {
        return false;
    }

    public void processArguments(Bundle bundle) {
    }

    public boolean skipNetworkCheck() {
        return false;
    }

    public final void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        // The views from onCreateView exist by now, so contentView and linearLayout are set as the
        // check below needs.
        showContentOrNetError();
    }

    // Shows a retry view instead of the content while offline.
    public final void showContentOrNetError() {
        // Treated as offline unless the subclass opts out through skipNetworkCheck.
        if (!skipNetworkCheck() && !NetworkHelper.isNetworkConnected(getContext())) {
            this.needsLoad = false;
            this.contentView.setVisibility(View.GONE);
            if (this.netErrorView == null) {
                this.netErrorView = new CustomNetErrorView(getContext());
                // isNetHeaderShown is read only when the error view is created, so later changes
                // to its result are not applied.
                if (isNetHeaderShown()) {
                    this.netErrorView.setNetHeaderVisibility(View.VISIBLE);
                } else {
                    this.netErrorView.setNetHeaderVisibility(View.GONE);
                }
                this.linearLayout.addView(this.netErrorView);
            }
            this.netErrorView.setVisibility(View.VISIBLE);
            // Set on each offline pass, replacing the previous listener; a tap reruns this method,
            // so the retry view stays until the network check passes.
            this.netErrorView.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    BaseFragment.retryLoad(BaseFragment.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Returning here skips processArguments, initData and loadData until a later pass
            // finds a connection.
            return;
        }
        this.contentView.setVisibility(View.VISIBLE);
        if (this.netErrorView != null) {
            this.netErrorView.setVisibility(View.GONE);
        }
        // Online path: the subclass hooks run in the order initViews, processArguments, initData,
        // the last two given the fragment arguments.
        initViews();
        processArguments(getArguments());
        initData(getArguments());
        // Example: an offline pass sets needsLoad false; tapping retry once online reaches here,
        // sets it true and calls loadData; a pass that never went offline finds it true and skips
        // the call.
        if (!this.needsLoad) {
            this.needsLoad = true;
            loadData();
        }
    }

    /**
     * Static entry used by the retry click listener; it reruns the connectivity check on the given
     * fragment.
     */
    public static void retryLoad(BaseFragment baseFragment) {
        baseFragment.showContentOrNetError();
    }

    /**
     * Hides view and shows view2; -1 for i or i2 picks the default no-network icon or error text.
     * Only a TextView view2 gets the icon, drawn above its text, and the text; any other view is
     * just made visible.
     */
    public void showErrorView(View view, View view2, int i, int i2) {
        view.setVisibility(View.GONE);
        view2.setVisibility(View.VISIBLE);
        if (i == -1) {
            i = R.mipmap.nonet;
        }
        Drawable drawable = ContextCompat.getDrawable(this.activity, i);
        if (i2 == -1) {
            i2 = R.string.custom_net_error;
        }
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText(i2);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // An offline resume only records the analytics event; an online one calls loadData first.
        if (!skipNetworkCheck() && !NetworkHelper.isNetworkConnected(getContext())) {
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        loadData();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return createContentView(layoutInflater, viewGroup, getLayoutId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the fragment root: a vertical LinearLayout holding the header, then the inflated
     * layout filling the remaining space.
     */
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, int layoutId) {
        this.linearLayout = new LinearLayout(getActivity());
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The header fields must be assigned before setBackButtonClickListener, which reads
        // leftIcon.
        this.headerView = new CustomHeaderView(this.activity);
        this.titleView = this.headerView.titleText;
        this.leftIcon = this.headerView.backIcon;
        this.rightButton = this.headerView.actionText;
        setBackButtonClickListener(null);
        this.linearLayout.addView(this.headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // attachToRoot is false because the view is added to linearLayout below with its own
        // match-parent params.
        this.contentView = layoutInflater.inflate(layoutId, viewGroup, false);
        // Binding is scoped to contentView, so annotated fields resolve only to views of the
        // subclass layout.
        ButterKnife.bind(this, this.contentView);
        this.linearLayout.addView(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The header starts hidden; a subclass makes it visible to use titleView, leftIcon and
        // rightButton.
        this.headerView.setVisibility(View.GONE);
        return this.linearLayout;
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(this.activity, cls));
    }

    /**
     * A null listener installs the default, which calls onBackPressed on the host activity.
     */
    public void setBackButtonClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.leftIcon.setOnClickListener(onClickListener);
        } else {
            this.leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    BaseFragment.this.getActivity().onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Each tracked override calls super first, then reports the event to the analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }
}
