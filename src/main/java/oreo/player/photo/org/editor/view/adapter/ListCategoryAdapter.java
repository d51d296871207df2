/*
 * Shows a list of CategoryItemEntity values, binding each to a CategoryItemWidget created per
 * holder.
 */
package oreo.player.photo.org.editor.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.view.widget.CategoryItemWidget;

public class ListCategoryAdapter extends RecyclerView.Adapter<ListCategoryAdapter.ViewHolder> {
    private ArrayList<CategoryItemEntity> listCategories;
    public ListCategoryAdapter(ArrayList<CategoryItemEntity> listCategories) {
        // The list is kept by reference, so changes made by the caller show up after a notify
        // call. Null is swapped for an empty list so getItemCount returns 0.
        this.listCategories = listCategories;
        if (this.listCategories == null) this.listCategories = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryItemWidget widget = new CategoryItemWidget(parent.getContext());
        return new ViewHolder(widget);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryItemWidget items.
        CategoryItemWidget widget = (CategoryItemWidget) holder.itemView;
        widget.applyData(listCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    /**
     * Plain holder; the widget itself carries the bound data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
