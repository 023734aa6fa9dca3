/*
 * Wraps an EditText in a FrameLayout with a clear button and an optional show/hide-password
 * toggle. The three-argument constructor sets it up once: it reads the XML styled attributes,
 * inflates the child layout, looks up the children and wires the clear and toggle clicks. The
 * one-argument constructor does none of this, so its child fields stay null. setTouchListener must
 * be called afterwards to get text callbacks. It stores tag on the EditText, reports every text
 * change with that tag, shows the clear button only while the field holds text, and hides it when
 * focus leaves.
 */
package com.teltevex.hrss.student.module.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.teltevex.hrss.student.R;

import app.listener.ResultListener;

/**
 * 自动监听的文本输入框
 */

public class AutoEditTextView extends FrameLayout {

    public ImageView clearButton;
    public EditText editText;
    public View divider;
    public ImageView toggleButton;
    public String hint;
    /**
     * Defaults to -1 when the XML attribute is absent; setTouchListener hands it back through
     * ResultListener with each change.
     */
    public int tag;      //标识值，用于区分是哪个输入框
    /**
     * Starts true whatever passwordMode is, so the first toggle tap always switches to plain text.
     */
    public boolean passwordHidden = true;
    public boolean passwordMode;
    public boolean showToggle;
    public String digits;
    public Context context;
    /**
     * A value of zero or less, including the default -1, leaves the length unlimited.
     */
    public int maxLength;
    /**
     * Builds only the FrameLayout, so editText and the buttons stay null; the other methods need
     * one of the attribute-based constructors.
     */
    public AutoEditTextView(Context context) {
        super(context);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 2130903100);
    }

    public AutoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The TypedArray is read by index into the EditTextWithDeleteView styleable and recycled
        // as soon as the values are copied into fields.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteView, defStyleAttr, 0);
        passwordMode = attributes.getBoolean(4, false);
        showToggle = attributes.getBoolean(5, false);
        hint = attributes.getString(3);
        digits = attributes.getString(0);
        tag = attributes.getInt(2, -1);
        maxLength = attributes.getInt(1, -1);
        attributes.recycle();
        // Inflating with this as root attaches the child layout directly, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(2131427423, this);
        clearButton = findViewById(R.id.iv_clean);
        editText = findViewById(R.id.et_input);
        toggleButton = findViewById(R.id.iv_toggle);
        divider = findViewById(R.id.divider);
        if (passwordMode) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        if (showToggle) {
            toggleButton.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        } else {
            toggleButton.setVisibility(GONE);
            divider.setVisibility(GONE);
        }
        editText.setHint(hint);
        // A missing or empty digits attribute keeps the default key listener; otherwise only the
        // listed characters can be typed.
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // setFilters replaces the whole filter array, so any filters the inflated layout put on
        // the field are dropped.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
        // Clearing the text fires the TextWatcher added by setTouchListener, which reports the
        // empty string and hides this button.
        clearButton.setOnClickListener(v -> {
            editText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        toggleButton.setOnClickListener(v -> {
            // Flips the hidden state, then applies the matching transformation and swaps the
            // toggle's background between two drawables.
            passwordHidden = !passwordHidden;
            if (passwordHidden) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                toggleButton.setBackground(context.getTheme().getDrawable(2131493068));
            } else {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                toggleButton.setBackground(context.getTheme().getDrawable(2131493066));
            }
            // Puts the cursor back at the end of the text after the transformation swap.
            editText.setSelection(getEditTextContent().length());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    /**
     * Changes only the transformation: passwordHidden and the toggle drawable stay as they were,
     * so the next toggle tap flips from the old state.
     */
    public void setPwdInputType(boolean pwdHidden){
        if (pwdHidden) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Each call adds another TextWatcher, so calling it twice reports every change twice, while
     * the focus listener is simply replaced.
     */
    public void setTouchListener(ResultListener listener){
        // The tag is boxed to Integer here and cast back in afterTextChanged, so storing a tag of
        // another type on this EditText would throw ClassCastException there.
        editText.setTag(tag);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                listener.onResult(s.toString(), (Integer) editText.getTag());
                // INVISIBLE, unlike GONE, keeps the button's space, so the row keeps its layout
                // size.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(INVISIBLE);
                } else {
                    clearButton.setVisibility(VISIBLE);
                }
            }
        });
        // On focus the clear button appears only if there is text; on focus loss it is hidden even
        // with text, until the next edit shows it again.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (getEditTextContent().length() > 0) {
                    if (clearButton.getVisibility() != VISIBLE) {
                        clearButton.setVisibility(VISIBLE);
                    }
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
            } else {
                clearButton.setVisibility(INVISIBLE);
            }
        });
    }


}
