/*
 * Non-cancelable transparent dialog that plays a frame animation while it is on screen. The
 * constructor inflates the layout and takes the animation from the image background, show starts
 * the animation and dismiss stops it.
 */
package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

public class LoadingGifDialog extends Dialog {
    public AnimationDrawable animation;

    public ImageView gifView;
    public TextView tipView;

    public LoadingGifDialog(Context context) {
        super(context, R.style.TransparentDialog);
        setCancelable(false);
        setContentView(R.layout.loading_gif_layout);
        initViews();
    }

    public final void initViews() {
        gifView = findViewById(R.id.loading_gif_layout_iv);
        tipView = findViewById(R.id.loading_gif_layout_tv);
        gifView.setBackgroundResource(R.drawable.anim_loading_gif);
        // The cast holds only while anim_loading_gif is an animation-list drawable.
        animation = (AnimationDrawable) gifView.getBackground();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopped after dismissal so the frames do not keep running once the dialog is hidden.
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    @Override
    public void show() {
        super.show();
        if (animation != null) {
            animation.start();
        }
    }
}
