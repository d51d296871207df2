/*
 * Binds ChooserPhotoActivity's recyclerView field to the view with id recyclerView. The binding is
 * undone by unbind, which clears the field and may run only once per binding.
 */
package oreo.player.photo.org.editor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oreo.player.photo.org.editor.R;

public class ChooserPhotoActivity_ViewBinding implements Unbinder {
  private ChooserPhotoActivity target;

  @UiThread
  public ChooserPhotoActivity_ViewBinding(ChooserPhotoActivity target) {
    // Searches the whole window, so the view must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooserPhotoActivity_ViewBinding(ChooserPhotoActivity target, View source) {
    this.target = target;

    // Throws when no view with that id exists or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooserPhotoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view.
    target.recyclerView = null;
  }
}
