/*
 * Builds the row in code: a fixed 72dp icon, then a text column that takes the rest of the width.
 * All visible state comes from one ViewAttribute. setViewAttribute copies its fields into the
 * child views and keeps the object, so the next call can compare icon urls and skip an unchanged
 * load. initViews creates the views that setViewAttribute writes to, so it must run first.
 */
package uniform.custom.widget.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.imageload.ImageLoader;

/**
 * A header row: a rounded icon loaded from a url on the left; on the right a title, a subtitle and
 * a progress line (text plus bar, 0-100) that shows only when asked for. The content is described
 * by a {@link ViewAttribute}: take it with getViewAttribute, change it and hand it back with
 * setViewAttribute, which redraws the row.
 */
public class CustomCommonRows19 extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView progressTextView;
    public ProgressBar progressBar;
    /**
     * Starts as an empty attribute, so the first setViewAttribute has a previous url to compare
     * with. Each setViewAttribute replaces this reference with the object it is given.
     */
    public ViewAttribute viewAttribute = new ViewAttribute();

    public CustomCommonRows19(Context context) {
        this(context, null);
    }

    public CustomCommonRows19(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(15), dp(15), dp(15), dp(15));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView, new LayoutParams(dp(72), dp(72)));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets the text column fill whatever the icon and its 12dp margin
        // leave.
        LayoutParams textParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = dp(12);
        addView(textLayout, textParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        subtitleView = addTextLine(textLayout, "#999999", 13);
        progressTextView = addTextLine(textLayout, "#666666", 12);

        // The horizontal style is needed for a bar that shows progress; the default ProgressBar
        // style is an indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LayoutParams progressParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(4));
        progressParams.topMargin = dp(4);
        textLayout.addView(progressBar, progressParams);

        // Applies the empty default: a blank title, the subtitle and progress line hidden, and no
        // image load, since both urls are null.
        setViewAttribute(viewAttribute);
    }

    /**
     * The attribute the row shows now; changes to it show after setViewAttribute.
     */
    public ViewAttribute getViewAttribute() {
        return viewAttribute;
    }

    /**
     * Shows the attribute. The icon is loaded again only when its url changed.
     */
    public void setViewAttribute(ViewAttribute attribute) {
        // A null attribute is treated as an empty one, which clears the texts and hides the
        // optional lines.
        if (attribute == null) {
            attribute = new ViewAttribute();
        }
        // This is read before the reference is replaced. If the caller hands back the same object,
        // it still holds the url the row last showed, not the url just set on it.
        String shownIconUrl = this.viewAttribute.shownIconUrl;
        this.viewAttribute = attribute;
        titleView.setText(attribute.title);
        subtitleView.setText(attribute.subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(attribute.subtitle) ? View.GONE : View.VISIBLE);
        int progressVisibility = attribute.progressVisible ? View.VISIBLE : View.GONE;
        progressTextView.setVisibility(progressVisibility);
        progressBar.setVisibility(progressVisibility);
        progressTextView.setText(attribute.progressText);
        progressBar.setProgress(attribute.progress);
        // Example: shown a.png and new a.png skips the load; new b.png loads it; a new null or
        // empty url clears the image.
        if (!TextUtils.equals(attribute.iconUrl, shownIconUrl)) {
            if (TextUtils.isEmpty(attribute.iconUrl)) {
                iconView.setImageDrawable(null);
            } else {
                ImageLoader.getInstance().loadUrl(getContext(), attribute.iconUrl, iconView, 8);
            }
        }
        // Records what the row now shows, so the next call compares against it.
        attribute.shownIconUrl = attribute.iconUrl;
    }

    /** A one-line text under the title, 6dp below the view before it. */
    private TextView addTextLine(LinearLayout textLayout, String color, int sizeSp) {
        TextView line = new TextView(getContext());
        line.setTextColor(Color.parseColor(color));
        line.setTextSize(sizeSp);
        line.setSingleLine(true);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        textLayout.addView(line, params);
        return line;
    }

    /**
     * Converts dp to pixels by the screen density, rounded to the nearest pixel: at density 2.75,
     * 15dp is 41.25, so 41px.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * What the row shows. The progress line is hidden until setProgressVisible(true).
     */
    public static class ViewAttribute {
        /**
         * These fields have setters only; the enclosing row reads them directly, which Java allows
         * for a nested class's private members.
         */
        private String title;
        private String subtitle;
        private String iconUrl;
        private String shownIconUrl;
        private boolean progressVisible;
        private String progressText;
        private int progress;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setProgressVisible(boolean progressVisible) {
            this.progressVisible = progressVisible;
        }

        public void setProgressText(String progressText) {
            this.progressText = progressText;
        }

        /**
         * Percent, 0 to 100.
         */
        public void setProgress(int progress) {
            // Stored as given; the bar draws it against the max of 100 set in initViews, so 50
            // shows half full.
            this.progress = progress;
        }
    }
}
