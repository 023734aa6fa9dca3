/*
 * Callbacks FaceRecognitionPresenter uses to report token, real-name and face comparison outcomes,
 * each with a message.
 */
package app.face.presenter;

import app.fragment.MvpView;

public interface FaceView extends MvpView {

    void showToken(String token);
    void showRealNameError(String message);
    void showRealNameSuccess(String message);
    void showFaceError(String message);
    void showFaceSuccess(String message);

}
