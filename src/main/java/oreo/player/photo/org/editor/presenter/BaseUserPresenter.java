/*
 * Generic base presenter for screens that deal with user data: the type parameter must be a View
 * offering callbacks for loading user data and for logging out. The constructor passes the context
 * to BasePresenter, and getUserData only writes a log entry.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.data.model.entity.UserDataEntity;

/**
 * All presenters extend this class have something relating to User
 *
 */
public class BaseUserPresenter<T extends BaseUserPresenter.View> extends BasePresenter<T> {
    private final String Tag = BaseUserPresenter.class.getSimpleName();
    public BaseUserPresenter(final Context context) {
        super(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getUserData() {
        LogUtils.logE(Tag,"getUserData");
    }

    private void setUserForRequest() {
    }

    public void logOut() {
    }

    public interface View extends BasePresenter.View {
        void getUserDataSuccess(UserDataEntity userData);

        void getUserDataFailed(String message);

        void logoutSuccess();

        void logoutFailed(String message);
    }

}
