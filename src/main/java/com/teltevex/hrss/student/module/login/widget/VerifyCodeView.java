/*
 * Shows a code of codeLength (6) characters as separate digit boxes with underlines, fed by one
 * EditText with a hidden cursor from the inflated layout. Each text change copies the whole input
 * into editContent and tells the optional InputCompleteListener whether the length has reached
 * codeLength. It then redraws every box: filled positions show their character and one underline
 * colour, and the rest are blank with the other colour. codeLength and the six fixed view ids must
 * agree, since the arrays are sized by one and filled from the other.
 */
package com.teltevex.hrss.student.module.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

/**
 * 自定义验证码输入
 */
public class VerifyCodeView extends RelativeLayout{
    /**
     * Shared by all instances; it sizes both arrays, bounds the redraw loop and sets the length
     * that counts as complete.
     */
    public static int codeLength = 6;

    public TextView[] digitViews;
    public View[] underlineViews;
    public EditText codeInput;

    public InputCompleteListener inputListener;

    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    public String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View verifyCodeContainer = inflate(context, 2131427630, this);
        digitViews = new TextView[codeLength];
        digitViews[0] = verifyCodeContainer.findViewById(R.id.tv_digit0);
        digitViews[1] = verifyCodeContainer.findViewById(R.id.tv_digit1);
        digitViews[2] = verifyCodeContainer.findViewById(R.id.tv_digit2);
        digitViews[3] = verifyCodeContainer.findViewById(R.id.tv_digit3);
        digitViews[4] = verifyCodeContainer.findViewById(R.id.tv_digit4);
        digitViews[5] = verifyCodeContainer.findViewById(R.id.tv_digit5);
        underlineViews = new View[codeLength];
        underlineViews[0] = verifyCodeContainer.findViewById(R.id.v_underline0);
        underlineViews[1] = verifyCodeContainer.findViewById(R.id.v_underline1);
        underlineViews[2] = verifyCodeContainer.findViewById(R.id.v_underline2);
        underlineViews[3] = verifyCodeContainer.findViewById(R.id.v_underline3);
        underlineViews[4] = verifyCodeContainer.findViewById(R.id.v_underline4);
        underlineViews[5] = verifyCodeContainer.findViewById(R.id.v_underline5);
        codeInput = verifyCodeContainer.findViewById(R.id.et_vericode_input);
        // If the layout has no input field, no watcher is attached and the boxes never update.
        if (codeInput != null) {
            codeInput.setCursorVisible(false);//将光标隐藏
            watchCodeInput();
        }
    }

    public String getEditContent() {
        return editContent;
    }

    /**
     * 监听用户输入，更新文字和下划线颜色
     */
    public final void watchCodeInput(){
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than the changed range, so a paste or a deletion
                // anywhere still redraws consistently.
                editContent = codeInput.getText().toString();
                // Consulted on every change, so onInputComplete fires again for each edit while
                // the length stays at or above codeLength.
                if (inputListener != null) {
                    if(editContent.length() >= codeLength){   //输入完成
                        inputListener.onInputComplete();
                    }else{  //输入未完成
                        inputListener.onInputIncomplete();
                    }
                }
                // Characters past codeLength are not drawn. For input "482", boxes 0 to 2 show 4,
                // 8 and 2 with the first colour, and boxes 3 to 5 are blank with the second.
                for(int i=0; i < codeLength; i++){
                    if(i < editContent.length()){
                        digitViews[i].setText(String.valueOf(editContent.charAt(i)));
                        underlineViews[i].setBackgroundColor(getResources().getColor(2131034212));
                    }else{
                        digitViews[i].setText("");
                        underlineViews[i].setBackgroundColor(getResources().getColor(2131034271));
                    }
                }
            }
        });
    }

    /**
     * The listener is consulted only on the next change, so text already entered is not reported
     * when it is set.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onInputComplete();
        void onInputIncomplete();
    }
}
