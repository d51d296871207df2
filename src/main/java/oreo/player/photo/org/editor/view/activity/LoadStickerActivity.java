/*
 * Receives a category entity as the "data" extra and hands it to LoadStickerPresenter, then calls
 * moveStickerToSdcard on the presenter. The layout is download_sticker_fragment.
 */
package oreo.player.photo.org.editor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.presenter.LoadStickerPresenter;

public class LoadStickerActivity  extends  BaseActivity<LoadStickerPresenter>
    implements LoadStickerPresenter.View {
  private CategoryItemEntity itemEntity;

  public static void startActivity(Context context, CategoryItemEntity itemEntity) {
    Intent intent = new Intent(context, LoadStickerActivity.class);
    intent.putExtra("data", itemEntity);
    context.startActivity(intent);
  }

  @Override
  protected int getContainerId() {
    return 0;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.download_sticker_fragment;
  }

  @Override
  protected LoadStickerPresenter setupPresenter(Context currentContext) {
    LoadStickerPresenter presenter = new LoadStickerPresenter(currentContext);
    presenter.setView(this);
    return presenter;
  }

  @Override
  protected void initBundleFromIntent() {
    // Runs inside super.onCreate, before the presenter calls in onCreate below. itemEntity is null
    // when the extra is absent.
    itemEntity = getIntent().getParcelableExtra("data");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The category must be set before moveStickerToSdcard. Both calls follow super.onCreate, which
    // has already created the presenter and read itemEntity.
    getPresenter().setCategoryItem(itemEntity);
    getPresenter().moveStickerToSdcard();
  }
}
