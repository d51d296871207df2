/*
 * RecyclerView holder that keeps its item view typed, so getView returns it without a cast; only
 * this package can create one.
 */
package oreo.player.photo.org.editor.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder{

    private final V view;

    ViewWrapper(final V view){
        super(view);
        this.view = view;
    }

    public V getView(){
        return this.view;
    }

}
