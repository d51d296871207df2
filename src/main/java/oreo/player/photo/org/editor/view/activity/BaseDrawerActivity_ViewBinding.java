/*
 * Connects BaseDrawerActivity's rv_menu and dl_layout fields to the views with ids rv_menu and
 * drawer_layout, and clears them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package oreo.player.photo.org.editor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oreo.player.photo.org.editor.R;

public class BaseDrawerActivity_ViewBinding implements Unbinder {
  private BaseDrawerActivity target;

  @UiThread
  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
    this.target = target;

    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.dl_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dl_layout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDrawerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    // After unbind both view fields are null, so the drawer methods must not run then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menu = null;
    target.dl_layout = null;
  }
}
