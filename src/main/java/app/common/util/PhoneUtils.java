package app.common.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * 账号（手机号、邮箱、身份证号、用户名）的校验与显示
 */
public class PhoneUtils {
    /** 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** A mainland mobile number: 1, then 3-9, then 9 digits. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 18-character ID card number: area, birth date (yyyyMMdd), sequence and check character. */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    /** A letter, then 3 to 19 letters, digits or underscores. */
    private static final Pattern ACCOUNT_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");

    public static boolean isPhone(String text) {
        return !TextUtils.isEmpty(text) && PHONE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && PHONE_NUMBER.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    public static boolean isIdCard(String text) {
        return !TextUtils.isEmpty(text) && ID_CARD.matcher(text).matches();
    }

    public static boolean isAccountName(String text) {
        return !TextUtils.isEmpty(text) && ACCOUNT_NAME.matcher(text).matches();
    }

    /**
     * 13812345678 becomes 138****5678. Text that is not 11 characters long is returned unchanged.
     */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Keeps the first character of the name and the whole domain: abcde@example.com becomes
     * a****@example.com. Text without a name before @ is returned unchanged.
     */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        if (at < 1) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(at);
    }

    /**
     * Masks the text like maskPhoneNumber when it is a phone number; any other account (email, ID
     * card, name) is returned unchanged.
     */
    public static String hidePhoneNumber(String phone) {
        if (isPhone(phone)) {
            return maskPhoneNumber(phone);
        }
        return phone;
    }

    /**
     * 13812345678 becomes "138 1234 5678". Text that is not a phone number is returned unchanged.
     */
    public static String formatPhone(String phone) {
        if (!isPhone(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * Draws the first occurrence of keyword inside content in color (for example "#3760ff"). When
     * keyword does not occur, the content comes back without colour.
     */
    public static CharSequence highlightText(String content, String keyword, String color) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = content.indexOf(keyword);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
