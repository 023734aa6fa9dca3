/*
 * Shows a web page whose address comes from the launching intent's "url" extra, closes the screen
 * when an exit is requested, and supplies no bridge or document name.
 */
package com.teltevex.hrss.student.module.study.studyEvaluation;

import com.teltevex.hrss.student.module.course.BaseWebViewActivity;

public class CheckEvaluationWebActivity extends BaseWebViewActivity {
    @Override
    public void onExitRequested() {
        finish();
    }

    @Override
    public void onPageFullyLoaded() {

    }

    @Override
    public String getPageUrl() {
        return getIntent().getExtras().getString("url");
    }

    @Override
    public String getBridgeName() {
        return null;
    }

    @Override
    public String getDocName() {
        return null;
    }
}
