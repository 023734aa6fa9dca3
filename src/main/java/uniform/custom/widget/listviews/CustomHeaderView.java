package uniform.custom.widget.listviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The title bar of the base activity and fragment: a back button on the left, a centred title
 * with an optional subtitle under it (hidden until a caller shows it) and a text button on the
 * right. Built in code; it reads no attributes, so it can also be placed in a layout.
 * <p>
 * Screens written at different times reach the same views under different names: titleText and
 * tvTitle are titleTextView, backIcon and btnBack are backButton, actionText is rightTextView.
 */
public class CustomHeaderView extends FrameLayout {
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    public RelativeLayout rlContent;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public TextView rightTextView;
    public ImageView backButton;

    public TextView titleText;
    public TextView tvTitle;
    public ImageView backIcon;
    public ImageView btnBack;
    public TextView actionText;

    public CustomHeaderView(Context context) {
        this(context, null);
    }

    public CustomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        rlContent = new RelativeLayout(context);
        addView(rlContent, ViewGroup.LayoutParams.MATCH_PARENT, dp(48));

        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backButton.setPadding(dp(12), dp(12), dp(12), dp(12));
        Drawable arrow = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (arrow != null) {
            // The tint is on the drawable, so an icon set later by the screen keeps its own colours.
            arrow = DrawableCompat.wrap(arrow.mutate());
            DrawableCompat.setTint(arrow, COLOR_TEXT);
            backButton.setImageDrawable(arrow);
        }
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlContent.addView(backButton, backParams);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Equal margins keep the title centred whatever the side buttons show.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        rlContent.addView(titleLayout, titleParams);

        titleTextView = new TextView(context);
        titleTextView.setTextColor(COLOR_TEXT);
        titleTextView.setTextSize(18);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        subTitleTextView = new TextView(context);
        subTitleTextView.setTextColor(Color.parseColor("#999999"));
        subTitleTextView.setTextSize(12);
        subTitleTextView.setGravity(Gravity.CENTER);
        subTitleTextView.setSingleLine(true);
        subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleTextView.setVisibility(View.GONE);
        titleLayout.addView(subTitleTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(COLOR_TEXT);
        rightTextView.setTextSize(15);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(15), 0, dp(15), 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlContent.addView(rightTextView, rightParams);

        titleText = titleTextView;
        tvTitle = titleTextView;
        backIcon = backButton;
        btnBack = backButton;
        actionText = rightTextView;
    }

    /**
     * The bar itself, below any background set on this view.
     */
    public RelativeLayout getRlContent() {
        return rlContent;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
