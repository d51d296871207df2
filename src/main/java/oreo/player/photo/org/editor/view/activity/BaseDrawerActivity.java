/*
 * Adds a start-side navigation drawer to the user-data base activity. It keeps the bound
 * DrawerLayout and a menu RecyclerView, gives the menu a vertical list layout, and lets subclasses
 * fill it through setupMenu.
 */
package oreo.player.photo.org.editor.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.presenter.BaseUserPresenter;

public abstract class BaseDrawerActivity <T extends BaseUserPresenter> extends BaseUserDataActivity<T> {
    private final String Tag = BaseDrawerActivity.class.getSimpleName();

    @BindView(R.id.drawer_layout)
    DrawerLayout dl_layout;

    @BindView(R.id.rv_menu) RecyclerView rv_menu;

    @Override
    protected void initView() {
        // BaseActivity.onCreate calls initView after ButterKnife binding, so rv_menu is already
        // set here. The layout manager is attached before setupMenu, so the menu can be filled
        // right away.
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_menu.setLayoutManager(layoutManager);
        setupMenu();
    }


    abstract void setupMenu();

    public void closeDrawer() {
        dl_layout.closeDrawer(Gravity.START);
    }

    public void toggleDrawerLayout() {
        if (dl_layout.isDrawerOpen(Gravity.START)) {
            dl_layout.closeDrawer(Gravity.START);
        } else {
            dl_layout.openDrawer(Gravity.START);
        }
    }

    public boolean isDrawerOpen() {
        return dl_layout.isDrawerOpen(Gravity.START);
    }
}
