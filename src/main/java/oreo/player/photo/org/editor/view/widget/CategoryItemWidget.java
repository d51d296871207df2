/*
 * Category card that inflates its layout, binds four views with ButterKnife, and on applyData
 * shows an entity's icon, title, description and background color. A click on the card opens
 * LoadStickerActivity for that entity.
 */
package oreo.player.photo.org.editor.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import oreo.player.photo.org.editor.R;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.view.activity.LoadStickerActivity;

public class CategoryItemWidget extends FrameLayout {
    @BindView(R.id.imageThumb)
    SimpleDraweeView imageThumb;
    @BindView(R.id.titleView)
    CustomTextView titleView;
    @BindView(R.id.desView)
    CustomTextView desView;
    @BindView(R.id.background)
    View background;

    public CategoryItemWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public CategoryItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.category_item_widget, this);
        ButterKnife.bind(this);
    }

    public void applyData(final CategoryItemEntity itemEntity) {
        // A null entity leaves the views and any earlier click listener unchanged.
        if (itemEntity == null) return;
        imageThumb.setImageResource(itemEntity.getDrawableIcon());
        titleView.setText(itemEntity.getTitle());
        desView.setText(itemEntity.getDescription());
        // getColorBackgroundRes must be a drawable or color resource id, since it is set as a
        // background resource.
        background.setBackgroundResource(itemEntity.getColorBackgroundRes());

        // Each call replaces the listener, so the click always opens the most recently applied
        // entity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the widget's context to be the Activity itself; a wrapped
                // context would throw ClassCastException.
                LoadStickerActivity.startActivity((Activity) getContext(), itemEntity);
            }
        });
    }
}
