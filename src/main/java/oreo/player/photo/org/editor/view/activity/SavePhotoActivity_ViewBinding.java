/*
 * Connects SavePhotoActivity's image view and four buttons to their layout views, and routes every
 * button's click to onViewClicked, which tells them apart by view id. Each button is kept in its
 * own field so unbind can detach its listener and drop the reference.
 */
package oreo.player.photo.org.editor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import oreo.player.photo.org.editor.R;

public class SavePhotoActivity_ViewBinding implements Unbinder {
  private SavePhotoActivity target;

  private View view7f0a005c;

  private View view7f0a005e;

  private View view7f0a005d;

  private View view7f0a005b;

  @UiThread
  public SavePhotoActivity_ViewBinding(SavePhotoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavePhotoActivity_ViewBinding(final SavePhotoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the layout lacks the id, so a missing view fails at bind
    // time rather than on first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_instagram, "method 'onViewClicked'");
    view7f0a005c = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before its re-enable
    // runs on the main thread, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view7f0a005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0a005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'onViewClicked'");
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePhotoActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f0a005c.setOnClickListener(null);
    view7f0a005c = null;
    view7f0a005e.setOnClickListener(null);
    view7f0a005e = null;
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
