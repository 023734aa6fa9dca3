/*
 * An EditText for code entry that keeps the cursor pinned at the end of the text and swallows a
 * touch-down that comes within 500 ms of the previous one.
 */
package com.teltevex.hrss.student.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {

    /**
     * Time in milliseconds of the last ACTION_DOWN, kept by onTouchEvent.
     */
    public long lastTouchTime = 0;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Moves any cursor or range selection to the end, so a tap that puts the cursor at 2 in a
        // four-character code moves it to 4.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // A consumed touch still updates lastTouchTime, so taps stay swallowed while each gap
            // is under 500 ms: for downs at 0, 300 and 700 ms, only the first reaches the base
            // class.
            if(currentTime - lastTouchTime < 500){
                lastTouchTime = currentTime;
                return true;
            }
            lastTouchTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
