/*
 * Attaches its view at construction. On checkVersion it asks VersionApi for version data and
 * passes the response to VersionView.showVersion. Errors go only to the superclass handler and
 * never reach the view.
 */
package app.version.presenter;

import com.teltevex.hrss.student.bean.VersionBean;

import app.api.version.VersionApi;
import e.b.b.d_2;
import app.fragment.BasePresenter;
import app.version.view.VersionView;

/**
 * 更新版本
 */
public class VersionPresenter extends BasePresenter<VersionView> {
    public VersionApi model = new VersionApi();

    public VersionPresenter(VersionView view) {
        attachView(view);
    }


    public void checkVersion() {
        model.checkVersion(new d_2<VersionBean>() {
            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onResponse(VersionBean s) {
                super.onResponse(s);
                getView().showVersion(s);
            }
        });
    }
}
