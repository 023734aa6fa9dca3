/*
 * Maps a known font name to a bundled asset file and builds a Typeface from it; only
 * DINAlternateBold is recognized and any other name yields null.
 */
package app.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * @Description: 字体加载工具类
 */
public class FontUtil {
    /**
     * 加载字体，未知字体返回null
     */
    public static Typeface loadTypeface(Context context, String typeface) {
        AssetManager mMgr = context.getAssets();
        String fontPath;
        Typeface font;
        switch (typeface) {
            case "DINAlternateBold":
                fontPath = "fonts/DINAlternateBold.ttf";
                break;
            default:
                return null;
        }
        font = Typeface.createFromAsset(mMgr, fontPath);
        return font;
    }
}
