/*
 * Screen contract that CatalogPresenter drives: each request has one success method and one error
 * method. Results arrive as the presenter received them, with showPlayAuth's brief flag taken from
 * the presenter's showOnly argument.
 */
package app.course.catalog;

import com.teltevex.hrss.student.bean.CourseItemInfo;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.bean.ResourcePlayAuth;

import app.fragment.MvpView;

import java.util.List;

public interface CatalogView extends MvpView {

    /**
     * CatalogPresenter.loadCatalog passes null for selectedItem.
     */
    void showCatalog(List<ItemBean> catalog, ItemBean selectedItem, boolean brief);

    void showCatalogError(String message);

    void showError(String message);

    void showPlayAuth(ResourcePlayAuth auth, ItemBean item, boolean brief);

    void showPlayAuthError(String message);

    void showPreview(String url, String token, ItemBean item);

    void showPreviewError(String message);

    void showItemInfo(ItemBean item, CourseItemInfo courseInfo);

    void showItemError(String message);

    void showTrainTimeResult(ItemBean item,String isTrainTimePassed);

    void showPracticeJoined(boolean result,String time);

    void showLiveResult(boolean isSuccessfull,String message);

    /**
     * 打开资源以查看具体内容
     *
     * @param url       资源访问地址
     * @param extraInfo 额外信息
     * @param info      目录对象
     */
    void openResource(String url, String extraInfo, ItemBean info);
}
