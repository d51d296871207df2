/*
 * Shows photo files from the presenter in a three-column grid. When one is tapped, it opens an
 * editor on that file through ImglyUseCase, then opens SavePhotoActivity with the edited file. The
 * category entity arrives as the "data" extra and is passed on to the editor. An interstitial ad
 * loads in onCreate and, when ready, is shown before the editor and again before the save screen,
 * with a fresh load started after each showing.
 */
package oreo.player.photo.org.editor.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.LogUtils;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.presenter.ChooserPhotoPresenter;
import oreo.player.photo.org.editor.presenter.LoadStickerPresenter;
import oreo.player.photo.org.editor.usecase.ImglyUseCase;
import oreo.player.photo.org.editor.usecase.ViewRecyclerUseCase;
import oreo.player.photo.org.editor.usecase.admob.AdmobFullScreenUseCase;
import oreo.player.photo.org.editor.view.adapter.GalleryGridAdapter;
import oreo.player.photo.org.editor.view.adapter.GalleryGridAdapterListener;

public class ChooserPhotoActivity extends BaseActivity<ChooserPhotoPresenter> implements
    ChooserPhotoPresenter.View, ViewRecyclerUseCase.RecyclerInterface, GalleryGridAdapterListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Spacing in pixels applied to each side of a grid cell.
   */
  private static int MARGIN_GRID = 2;
  /**
   * Stays null when the intent has no "data" extra; it is passed to the editor as it is.
   */
  private CategoryItemEntity itemEntity;
  private InterstitialAd interstitialAd;

  /**
   * The entity travels under the "data" key that initBundleFromIntent reads back.
   */
  public static void startActivity(Activity activity, CategoryItemEntity entity) {
    Intent intent = new Intent(activity, ChooserPhotoActivity.class);
    intent.putExtra("data", entity);
    activity.startActivity(intent);
  }


  @Override
  public void returnListFiles(ArrayList<File> arr) {
    // Each result builds a new adapter that replaces the previous one. The listener sends taps to
    // onClickMediaItem.
    GalleryGridAdapter adapter = new GalleryGridAdapter(getContext());
    adapter.setListener(this);
    adapter.setItems(arr);
    getRecyclerView().setAdapter(adapter);
  }

  @Override
  protected ChooserPhotoPresenter setupPresenter(Context currentContext) {
    ChooserPhotoPresenter presenter = new ChooserPhotoPresenter(currentContext);
    presenter.setView(this);
    return presenter;
  }

  @Override
  protected int getContainerId() {
    return 0;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.photo_chooser_fragment;
  }

  @Override
  protected void initBundleFromIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      itemEntity = intent.getParcelableExtra("data");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate binds recyclerView and reads itemEntity, so both are ready for the steps
    // below.
    super.onCreate(savedInstanceState);
//this is where we create the InterstitialAd
    interstitialAd= new InterstitialAd(this);
//add your AdUnitId
    interstitialAd.setAdUnitId(AdmobFullScreenUseCase.FullContent);

//start loading the AD
    interstitialAd.loadAd(new AdRequest.Builder().build());
    // The ad starts loading here so it has time to be ready by the first tap. This activity is its
    // own RecyclerInterface, whose getRvLayoutManager supplies the grid. The decoration is added
    // after setUp, and the photo request comes last; its files arrive in the returnListFiles
    // callback.
    ViewRecyclerUseCase.setUp(this);
    getRecyclerView().addItemDecoration(addItemDecoration());
    getPresenter().getPhoto();
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  public void doRefresh() {
  }

  @Override
  public void loadMore(int currentPage) {
  }

  @Override
  public LinearLayoutManager getRvLayoutManager() {
    // Returns a new 3-column grid on each call. The 3 must match the first-row check in
    // addItemDecoration.
    return new GridLayoutManager(getContext(), 3);
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return null;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public boolean isToolbarCollapse() {
    return false;
  }

  /**
   * Every item gets left, right and bottom spacing. Only layout positions 0 to 2, the first row,
   * also get top spacing.
   */
  private RecyclerView.ItemDecoration addItemDecoration() {
    return new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        //set space
        outRect.left = MARGIN_GRID;
        // Example with MARGIN_GRID 2: neighbors in a row end up 4 px apart (2 right plus 2 left),
        // and rows are separated by the upper item's 2 px bottom. Position 3 gets no top offset,
        // while positions 0 to 2 get 2 px. The >= 0 check skips views whose layout position is
        // NO_POSITION (-1).
        outRect.right = MARGIN_GRID;
        outRect.bottom = MARGIN_GRID;
        //add space on top of the first items
        if (parent.getChildLayoutPosition(view) >= 0 &&
            parent.getChildLayoutPosition(view) < 3) {
          outRect.top = MARGIN_GRID;
        }
      }
    };
  }

  /**
   * If an ad is ready, the editor opens only when the ad closes or fails, and the next ad starts
   * loading at once. That reload reports to the same listener, so the editor opens once, on the
   * first of the two. Otherwise the editor opens after a 200 ms delay.
   */
  @Override
  public void onClickMediaItem(final File file) {
    // setAdListener replaces any earlier listener, so each tap installs one tied to this file, and
    // the once-only flag lives in that listener instance.
    if (interstitialAd.isLoaded()) {
      interstitialAd.setAdListener(new AdListener() {
        private boolean editorOpened;

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          if (!editorOpened) {
            editorOpened = true;
            showImgly(file);
          }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
          super.onAdFailedToLoad(errorCode);
          if (!editorOpened) {
            editorOpened = true;
            showImgly(file);
          }
        }
      });
      interstitialAd.show();
      // Begun right after show, so another ad may be ready for the save screen or the next tap.
      interstitialAd.loadAd(new AdRequest.Builder().build());
    } else {
      // The Handler uses the calling thread's looper, so showImgly runs on that same thread 200 ms
      // later.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          showImgly(file);
        }
      }, 200);
    }
  }

  /**
   * Makes a Photo folder under the app cache for the editor's output. It then starts the editor
   * with the sticker folder from LoadStickerPresenter, with a slash appended, and the category
   * entity. 129 is the request code onActivityResult checks.
   */
  private void showImgly(File file) {
    String cachePath = getContext().getCacheDir().getAbsolutePath();
    File photoDir = new File(cachePath+"/Photo/");
    if (!photoDir.exists()) {
      photoDir.mkdirs();
    }
    String folderSticker = LoadStickerPresenter.getFolderSticker(this)+"/";
    ImglyUseCase.startEditor(this, file.getAbsolutePath(), photoDir.getAbsolutePath(), "netviet_",
        129, folderSticker, itemEntity);
  }

  /**
   * Handles only the editor's RESULT_OK for request 129. Moving to the save screen waits on a
   * ready ad the same way photo selection does, and also happens only once.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and cancelled edits get only BaseActivity's handling.
    if (requestCode == 129 && resultCode == Activity.RESULT_OK) {
      // Handle result from photo editor
      String mediaPath = data.getStringExtra(ImglyUseCase.SOURCE_IMAGE_PATH);
      // The source path is used only for the log. resultPath is final so the ad listener below can
      // pass it to SavePhotoActivity.
      final String resultPath = data.getStringExtra(ImglyUseCase.RESULT_IMAGE_PATH);
      LogUtils.logE("onActivityResult", "source: " + mediaPath +", result: "+resultPath);
      if (interstitialAd.isLoaded()) {
        interstitialAd.setAdListener(new AdListener() {
          private boolean saveScreenOpened;

          @Override
          public void onAdClosed() {
            super.onAdClosed();
            if (!saveScreenOpened) {
              saveScreenOpened = true;
              SavePhotoActivity.startActivity(ChooserPhotoActivity.this, resultPath);
            }
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            if (!saveScreenOpened) {
              saveScreenOpened = true;
              SavePhotoActivity.startActivity(ChooserPhotoActivity.this, resultPath);
            }
          }
        });
        interstitialAd.show();
        // This load keeps an ad ready for the next photo. Its outcome also reaches this listener,
        // and the flag ignores it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
      } else {
        SavePhotoActivity.startActivity(this, resultPath);
      }
    }
  }
}
