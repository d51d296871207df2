/*
 * Caches the signed-in user's data from presenter callbacks. A successful fetch stores it in
 * userEntity, a logout success or a failed fetch resets it to null, and a failed logout leaves it
 * unchanged.
 */
package oreo.player.photo.org.editor.view.activity;

import oreo.player.photo.org.editor.data.model.entity.UserDataEntity;
import oreo.player.photo.org.editor.presenter.BaseUserPresenter;

public abstract class BaseUserDataActivity <T extends BaseUserPresenter> extends BaseActivity<T> implements BaseUserPresenter.View {

    protected UserDataEntity userEntity;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void logoutSuccess() {
        userEntity = null;
    }

    @Override
    public void logoutFailed(String msg) {

    }

    @Override
    public void getUserDataSuccess(UserDataEntity userData) {
        this.userEntity = userData;
    }

    @Override
    public void getUserDataFailed(String msg) {
        userEntity = null;
    }
}
