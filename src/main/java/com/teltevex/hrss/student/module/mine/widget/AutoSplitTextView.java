/*
 * Text view that re-wraps its own text character by character so that each line fills the
 * available width, rather than relying on the framework's line breaking. onMeasure runs splitText
 * only when both measure specs are EXACTLY, the view already has a non-zero size and the flag is
 * on. The result replaces the text through setText. Paragraphs that fit keep their original form,
 * and longer ones get newlines inserted wherever the next character would overflow.
 */
package com.teltevex.hrss.student.module.mine.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {

    /**
     * When false, onMeasure leaves the text exactly as set.
     */
    public boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String splitText(TextView textView) {
        String text = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        // Uses the current width minus horizontal padding. Before the first layout getWidth is 0,
        // which is why onMeasure requires a positive width.
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // 文本按换行符分隔
        String[] paragraphs = text.replaceAll("\r", "").split("\n");
        StringBuilder fixedText = new StringBuilder();
        //重新排列文本,满屏显示
        for (String originParagraph : paragraphs) {
            if (textPaint.measureText(originParagraph) <= textViewWidth) {
                // 这一段没有超出屏幕宽度，直接追加
                fixedText.append(originParagraph);
            } else {
                // 这一段超出了屏幕宽度，将其打散然后重排
                float lineWidth = 0;
                // Example: width 100, every character 30 wide, paragraph "ABCDE". A, B and C sum
                // to 90 and are appended. D would reach 120, so a newline goes in and D is retried
                // from width 0. The result is "ABC\nDE".
                for (int cnt = 0; cnt != originParagraph.length(); ++cnt) {
                    char ch = originParagraph.charAt(cnt);
                    float charWidth = textPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // A character that is wider than the view on its own still takes a line alone.
                    if (lineWidth <= textViewWidth || lineWidth == charWidth) {
                        fixedText.append(ch);
                    } else {
                        fixedText.append("\n");
                        // Stepping back makes the loop's ++cnt revisit the same character on the
                        // new line. After the reset, lineWidth equals that character's width, so
                        // the retry always appends it and the loop cannot repeat forever.
                        --cnt;
                        lineWidth = 0;
                    }
                }
            }
            // Every paragraph, including the last, gets a trailing newline here.
            fixedText.append("\n");
        }
        // 移除多余的换行符
        if (!text.endsWith("\n")) {
            // The trailing newline added after the last paragraph is removed unless the source
            // text itself ended with one.
            fixedText.deleteCharAt(fixedText.length() - 1);
        }
        return fixedText.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 判断宽度和高度是否已经确定，如果已经确定再调用splitText
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
            String fixedText = splitText(this);
            // An empty result keeps the current text. Otherwise the wrapped text replaces it
            // before the framework measures.
            if (!TextUtils.isEmpty(fixedText)) {
                setText(fixedText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }
}
