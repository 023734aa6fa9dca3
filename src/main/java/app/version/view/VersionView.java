/*
 * Receives the version data fetched by VersionPresenter.checkVersion so it can be displayed.
 */
package app.version.view;

import com.teltevex.hrss.student.bean.VersionBean;

import app.fragment.MvpView;

public interface VersionView extends MvpView {

    void showVersion(VersionBean versionBean);
}
