/*
 * Builds the men's and women's category lists from CategoryItemEntity's static factories and hands
 * both to the attached View in one callback.
 */
package oreo.player.photo.org.editor.presenter;

import android.content.Context;

import java.util.ArrayList;

import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;

public class MainPresenter extends BasePresenter<MainPresenter.View> {

    public MainPresenter(Context context) {
        super(context);
    }

    public interface View extends BasePresenter.View {
        void returnListCategories(ArrayList<CategoryItemEntity> listMen, ArrayList<CategoryItemEntity> listWomen);
    }

    public void loadListCategories() {
        ArrayList<CategoryItemEntity> listMen = CategoryItemEntity.getListCategoriesForMen();
        ArrayList<CategoryItemEntity> listWomen = CategoryItemEntity.getListCategoriesForWomen();
        // Runs synchronously, so the View has both lists before loadListCategories returns.
        getView().returnListCategories(listMen, listWomen);
    }

}
