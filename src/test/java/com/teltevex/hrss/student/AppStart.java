package com.teltevex.hrss.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevex.hrss.student.module.home.HomeFragment;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The app's start (README): the stub server on a free port, then the launcher under Robolectric;
 * it follows the screens the app opens, logs in with the seeded account on the login screen and
 * prints each screen it reaches with its visible texts. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends StubServerTest {

    @Test
    public void start() {
        Activity start = open(StartPageActivity.class, null).get();
        print(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(start, LoginActivity.class);
        print(login);
        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText(PASSWORD);
        login.mLoginTv.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        // the home page's loads: its trainings and the coming exam
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.layoutTrainingTwo.getTag() != null && home.layoutComingExam.getVisibility() == View.VISIBLE);
        print(main);
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("=== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
