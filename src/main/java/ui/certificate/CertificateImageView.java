/*
 * Inflates a certificate panel into the given RelativeLayout, loads an image URL into it, sizes
 * the view to the bitmap's aspect ratio, and saves the loaded bitmap to the gallery on a single
 * background thread. show() must run before saving: it records imagePath, creates the executor
 * and, once loading finishes, stores the bitmap that saveImage writes. The object registers itself
 * as its own LoadingView callback, so the save result comes back through setLoading, which hides
 * the panel and shuts the executor down on success. Closing the panel also shuts the executor down
 * and clears imagePath.
 */
package ui.certificate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltevex.hrss.student.R;

import app.ui.certificate.LoadingView;
import app.common.util.BitmapUtils;
import app.common.util.ScreenUtil;
import app.common.util.ToastUtil;
import app.imageload.ImageLoader;
import app.net.LoadingDialogHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniform.custom.activity.BaseAppCompatActivity;

/**
 * 证书展示dialog
 *
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class CertificateImageView implements LoadingView {

    public final Context context;
    public final RelativeLayout container;
    public final ImageView imageView;
    public String imagePath;
    public Bitmap bitmap;
    public ExecutorService executor = null;
    public LoadingView callback;
    public final int wideImageWidth;
    public final int tallImageWidth;
    public final RelativeLayout parentLayout;
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public CertificateImageView(Context context, RelativeLayout container) {

        this.context = context;
        this.container = container;
        View view = LayoutInflater.from(context).inflate(R.layout.index_certificate_dialog, container, false);
        imageView = view.findViewById(R.id.iv_image_view);
        Button saveBtn = view.findViewById(R.id.bt_save_photo);
        LinearLayout closeBtn = view.findViewById(R.id.bt_close);
        parentLayout = container;
        saveBtn.setOnClickListener(v -> {
            checkPermissionAndSave();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeBtn.setOnClickListener(v -> {
            container.setVisibility(View.GONE);
            releaseExecutor();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        container.addView(view);
        setCallback(this);
        parentLayout.setOnClickListener(null);
        // Screen width minus a 15dp margin on each side; for example, a 1080 px screen where
        // dp2px(15) gives 45 yields 1080 - 90 = 990.
        wideImageWidth = ScreenUtil.getRealScreenWidth() - ScreenUtil.dp2px(15.0F) * 2;
        tallImageWidth = ScreenUtil.getRealScreenWidth() - ScreenUtil.dp2px(38.0F) * 2;
    }

    @Override
    public void setLoading(boolean success) {
        // Runs on the thread that calls setLoading, which is the executor thread when saveImage
        // triggers it; only the toast and visibility work is posted to the UI thread.
        LoadingDialogHelper.dismissLoading();
        ((BaseAppCompatActivity)this.context).runOnUiThread(() -> {
            if (success) {
                parentLayout.setVisibility(View.GONE);
                releaseExecutor();
                ToastUtil.showShortToast("证书保存成功");
            } else {
                ToastUtil.showShortToast("证书保存失败");
            }
        });
    }

    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap = null;
        }
    }

    /**
     * shutdown() lets an already queued save finish. Clearing imagePath makes any later saveImage
     * return early until show() runs again.
     */
    private void releaseExecutor() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        imagePath = null;
    }

    //判断是否已经给过权限
    public void checkPermissionAndSave() {
        // Only the write permission is checked, but both are requested under request code 1; this
        // branch saves nothing itself.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, STORAGE_PERMISSIONS, 1);
        } else {
            saveImage();
        }
    }

    public void setImageSize(int width, int bitmapWidth, int bitmapHeight) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height keeps the bitmap's aspect ratio: a 600x800 bitmap shown at width 900 gets 800 *
        // 1.5 = 1200.
        int height = Math.round(bitmapHeight * ((float) width / bitmapWidth));
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    public void setCallback(LoadingView callback) {
        this.callback = callback;
    }

    public void show(String url) {
        container.setVisibility(View.VISIBLE);
        this.imagePath = url;
        // One executor is reused across repeated show() calls and is recreated only after
        // releaseExecutor() has nulled it.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        try {
            ImageLoader.getInstance().buildUrlRequest(context,
                    url,
                    context.getResources().getDrawable(2131165356)).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void setResource(Bitmap resource) {
                    if (container == null || resource == null) {
                        return;
                    }
                    // saveImage writes whatever bitmap holds when it runs, so a save issued before
                    // this callback uses the earlier value.
                    bitmap = resource;
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // Images taller than wide get the narrower tallImageWidth.
                    if (height > width) {
                        setImageSize(tallImageWidth, width, height);
                    } else {
                        setImageSize(wideImageWidth, width, height);
                    }
                    imageView.setImageBitmap(resource);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveImage() {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        LoadingDialogHelper.showLoading(context);
        executor.execute(() -> {
            String path = this.imagePath;
            // Uses the last path segment as the file name, so "a/b/cert.png" becomes "cert.png". A
            // string made only of slashes splits into an empty array, and the guard then keeps the
            // whole path.
            String[] titles = path.split("/");
            if (titles.length > 0) {
                path = titles[titles.length - 1];
            }
            // The gallery write runs on the executor thread, and its boolean result goes to the
            // callback, which is this object unless setCallback replaced it.
            this.callback.setLoading(BitmapUtils.saveImageToGallery(context, bitmap, path));
        });
    }
}
