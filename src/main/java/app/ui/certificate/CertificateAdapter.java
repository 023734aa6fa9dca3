/*
 * Binds each CertificateBean to one list row showing the certified time, the business name, an
 * optional issuer line and a logo. With no URL the logo falls back to a bundled default image.
 * Otherwise the downloaded bitmap goes to a custom target that crops tall images before showing
 * them.
 */
package app.ui.certificate;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CertificateBean;

import app.common.util.BitmapUtils;
import app.common.util.TimeUtil;
import app.imageload.ImageLoader;

import java.util.List;

public class CertificateAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CertificateBean, BaseViewHolder> {
    public CertificateAdapter(List<CertificateBean> users) {
        super(R.layout.item_certificate_item,users);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, CertificateBean item) {
        ImageView icon = helper.findView(R.id.iv_icon);
        helper.setText(R.id.tv_time, "获证时间: " + TimeUtil.formatDate(item.getCertifiedTime()));
        helper.setText(R.id.tv_title, item.getBusinessName());
        // The issuer view is explicitly shown or hidden on every bind. Rows can be reused for
        // other items, so a row that once showed an issuer would otherwise keep showing it.
        if( TextUtils.isEmpty(item.getIssuedBy())){
            helper.setVisible(R.id.tv_issued_by,false);
        }else{
            helper.setVisible(R.id.tv_issued_by,true);
            helper.setText(R.id.tv_issued_by, item.getIssuedBy());

        }

        if(TextUtils.isEmpty(item.getUrl())){
            ImageLoader.getInstance().loadResourceForView(getContext(),R.mipmap.ic_default_logo,icon,8);
        }else{
            // Overriding setResource lets the bitmap be reshaped before it reaches the ImageView,
            // instead of being set directly.
            ImageLoader.getInstance().loadUrlWithTarget(getContext(), item.getUrl(), icon, 8, new com.bumptech.glide.request.target.BitmapImageViewTarget(icon) {
                @Override
                public void setResource(Bitmap resource) {
                    if(icon == null || resource == null){
                        return;
                    }
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    // A portrait bitmap is cropped to full width and half height, so 300x800
                    // becomes 300x400, and is then given corners of radius 8. A square or
                    // landscape bitmap is shown unchanged. If cropBitmap returns null, the view
                    // keeps its previous image.
                    if(imgHeight > imgWidth){
                        //只截取高的一半
                        Bitmap bitmap = BitmapUtils.cropBitmap(resource,imgWidth,imgHeight/2);
                        if(bitmap != null){
                            bitmap = BitmapUtils.roundCorners(bitmap,8.0f);
                            icon.setImageBitmap(bitmap);
                        }
                    }else{
                        icon.setImageBitmap(resource);
                    }
                }
            });
        }
    }

}
