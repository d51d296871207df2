/*
 * Home screen with two horizontal RecyclerViews of categories, one for the men list and one for
 * the women list. Both are filled from MainPresenter.loadListCategories through
 * returnListCategories. Three buttons each open the store with a fixed search string, and the back
 * key shows a rating dialog.
 */
package oreo.player.photo.org.editor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.app.utils.AndroidUtils;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.presenter.MainPresenter;
import oreo.player.photo.org.editor.usecase.ViewRecyclerUseCase;
import oreo.player.photo.org.editor.usecase.admob.fragment.RateDialogFragment;
import oreo.player.photo.org.editor.view.adapter.ListCategoryAdapter;

public class MainActivity extends BaseActivity<MainPresenter> implements MainPresenter.View {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerViewMen;
  @BindView(R.id.recyclerView2)
  RecyclerView recyclerViewWomen;

  /**
   * RecyclerInterface for the first list. getRecyclerView reads the field when called, so it
   * returns the bound view even though this object is built before onCreate binds it. Refresh and
   * load-more do nothing, there is no SwipeRefreshLayout and the toolbar never collapses.
   */
  ViewRecyclerUseCase.RecyclerInterface recyclerForMen = new ViewRecyclerUseCase.RecyclerInterface() {
    @Override public void doRefresh() {
    }

    @Override public void loadMore(int currentPage) {
    }

    @Override public RecyclerView getRecyclerView() {
      return recyclerViewMen;
    }

    // Returns a fresh horizontal, non-reversed manager on each call, so the two lists do not share
    // one.
    @Override public LinearLayoutManager getRvLayoutManager() {
      return new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
      return null;
    }

    @Override public Context getContext() {
      return MainActivity.this;
    }

    @Override public boolean isToolbarCollapse() {
      return false;
    }
  };

  /**
   * Same as recyclerForMen, but over recyclerViewWomen.
   */
  ViewRecyclerUseCase.RecyclerInterface recyclerForWomen = new ViewRecyclerUseCase.RecyclerInterface() {
    @Override public void doRefresh() {
    }

    @Override public void loadMore(int currentPage) {
    }

    @Override public RecyclerView getRecyclerView() {
      return recyclerViewWomen;
    }

    @Override public LinearLayoutManager getRvLayoutManager() {
      return new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
      return null;
    }

    @Override public Context getContext() {
      return MainActivity.this;
    }

    @Override public boolean isToolbarCollapse() {
      return false;
    }
  };

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected MainPresenter setupPresenter(Context currentContext) {
    MainPresenter presenter = new MainPresenter(currentContext);
    presenter.setView(this);
    return presenter;
  }

  @Override
  protected int getContainerId() {
    return 0;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.main_fragment;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set up after super.onCreate has bound both RecyclerViews. Categories are requested last, so
    // both lists are set up before adapters arrive.
    ViewRecyclerUseCase.setUp(recyclerForMen);
    ViewRecyclerUseCase.setUp(recyclerForWomen);
    getPresenter().loadListCategories();
  }

  @Override
  protected void initBundleFromIntent() {
  }

  /**
   * Each call replaces both adapters: men go to recyclerView and women to recyclerView2.
   */
  @Override public void returnListCategories(ArrayList<CategoryItemEntity> men, ArrayList<CategoryItemEntity> women) {
    ListCategoryAdapter stickerAdapterMen = new ListCategoryAdapter(men);
    recyclerForMen.getRecyclerView().setAdapter(stickerAdapterMen);
    ListCategoryAdapter stickerAdapterWomen = new ListCategoryAdapter(women);
    recyclerForWomen.getRecyclerView().setAdapter(stickerAdapterWomen);
  }


  /**
   * Back only shows RateDialogFragment. super is not called, so this method itself never finishes
   * the activity.
   */
  @Override
  public void onBackPressed() {
    RateDialogFragment.showDialog(this);
  }

  /**
   * These ids must match the three bound in MainActivity_ViewBinding; any other id falls through
   * the switch and does nothing.
   */
  @OnClick({R.id.btnFreeApp, R.id.btnMoreApp, R.id.btnAppToday})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnFreeApp:
        AndroidUtils.openStore(this, "Netviet+Star");
        break;
      case R.id.btnMoreApp:
        AndroidUtils.openStore(this, "Venus+Star");
        break;
      case R.id.btnAppToday:
        AndroidUtils.openStore(this, "Netviet+Tech");
        break;
    }
  }
}
