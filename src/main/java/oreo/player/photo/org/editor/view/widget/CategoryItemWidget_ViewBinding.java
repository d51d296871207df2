/*
 * ButterKnife binding for CategoryItemWidget that fills its four view fields from a source view
 * and clears them on unbind. Each required lookup fails with an exception if the id is missing or
 * the view has the wrong type.
 */
package oreo.player.photo.org.editor.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import oreo.player.photo.org.editor.R;

public class CategoryItemWidget_ViewBinding implements Unbinder {
  private CategoryItemWidget target;

  @UiThread
  public CategoryItemWidget_ViewBinding(CategoryItemWidget target) {
    // Uses the widget itself as the view tree to search, matching ButterKnife.bind(this) in
    // CategoryItemWidget.
    this(target, target);
  }

  @UiThread
  public CategoryItemWidget_ViewBinding(CategoryItemWidget target, View source) {
    this.target = target;

    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.imageThumb, "field 'imageThumb'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CustomTextView.class);
    target.desView = Utils.findRequiredViewAsType(source, R.id.desView, "field 'desView'", CustomTextView.class);
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemWidget target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding holds no reference to the widget
    // afterwards.
    this.target = null;

    target.imageThumb = null;
    target.titleView = null;
    target.desView = null;
    target.background = null;
  }
}
