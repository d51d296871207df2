/*
 * Connects MainActivity to its layout. It fills recyclerViewMen and recyclerViewWomen from ids
 * recyclerView and recyclerView2, and routes clicks on the three store buttons to onViewClicked.
 * It keeps each button so unbind can remove the listeners. BaseActivity's onDestroy calls unbind
 * through the Unbinder that ButterKnife.bind returned.
 */
package oreo.player.photo.org.editor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oreo.player.photo.org.editor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnFreeApp;

  private View viewBtnMoreApp;

  private View viewBtnAppToday;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewMen = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewMen'", RecyclerView.class);
    target.recyclerViewWomen = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerViewWomen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnFreeApp, "method 'onViewClicked'");
    viewBtnFreeApp = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreApp, "method 'onViewClicked'");
    viewBtnMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAppToday, "method 'onViewClicked'");
    viewBtnAppToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMen = null;
    target.recyclerViewWomen = null;

    // Removing each listener drops its captured reference to the activity. Nulling the field stops
    // this binding from holding the view.
    viewBtnFreeApp.setOnClickListener(null);
    viewBtnFreeApp = null;
    viewBtnMoreApp.setOnClickListener(null);
    viewBtnMoreApp = null;
    viewBtnAppToday.setOnClickListener(null);
    viewBtnAppToday = null;
  }
}
