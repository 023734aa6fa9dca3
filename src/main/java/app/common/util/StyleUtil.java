package app.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class StyleUtil {
    /**
     * Created on the first getInstance call. It holds no state besides itself.
     */
    public static StyleUtil instance;

    public static void logError(String msg){
        Log.e("*考试模块StyleUtil日志*",msg);
    }

    public static StyleUtil getInstance(){
        if (instance == null){
            instance = new StyleUtil();
        }
        return instance;
    }

    /**
     * 设置圆角背景颜色
     * @param view 控件
     * @param attr 属性
     */
    public void setShapeBackground(View view, String attr) {
        // Only null is rejected here. Color.parseColor throws on text that is not a color string.
        if (attr == null) {
            logError("调用setShapeBackground颜色属性无效");
        } else {
            int color = Color.parseColor(attr);
            // The cast requires the view's background to be a GradientDrawable, such as one from a
            // shape resource. Any other background throws ClassCastException. mutate() keeps the
            // colour to this view: views inflated from one shape resource share its state.
            GradientDrawable bgDrawable = (GradientDrawable) view.getBackground().mutate();
            bgDrawable.setColor(color);
        }
    }

    /**
     * 设置圆角边框样式
     * @param view 控件
     */
    public void setShapeStroke(View view, int size,String color){
        // An empty string is rejected. A non-empty value still has to parse as a color.
        if (color.equals("")){
            logError("调用setShapeStyle颜色属性无效");
        }else{
            GradientDrawable bgDrawable = (GradientDrawable) view.getBackground().mutate();
            bgDrawable.setStroke(size,Color.parseColor(color));
        }
    }

    /**
     * 设置字体颜色
     * @param view 控件
     * @param color 颜色
     */
    public void setTextColor(View view, String color) {
        if (color == null) {
            logError("调用setTextStyle颜色属性无效");
        } else {
            // Button extends TextView, so both branches do the same thing. Other view types are
            // left unchanged.
            if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof TextView){
                ((TextView) view).setTextColor(Color.parseColor(color));
            }
        }
    }

    /**
     * 设置控件是否显示
     * @param view 控件
     * @param attr 属性
     */
    public void setVisible(View view, String attr){
        // Only the exact string "true" shows the view. Any other value, including "TRUE", hides it
        // with GONE.
        if (attr .equals("true")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
