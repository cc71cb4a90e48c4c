package app.widget.bridge;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HeaderItemBinding;
import app.widget.bridge.databinding.CardItemBinding;
import app.widget.bridge.databinding.GridCardBinding;

/** Binder mapper of the news module: its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.header_item) {
            if ("layout/header_item_0".equals(tag)) {
                return new HeaderItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_image_grid_card) {
            if ("layout/item_image_grid_card_0".equals(tag)) {
                return new GridCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_image_grid_card is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_image_text_card) {
            if ("layout/item_image_text_card_0".equals(tag)) {
                return new CardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_image_text_card is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/header_item_0".equals(tag)) {
            return R.layout.header_item;
        }
        if ("layout/item_image_grid_card_0".equals(tag)) {
            return R.layout.item_image_grid_card;
        }
        if ("layout/item_image_text_card_0".equals(tag)) {
            return R.layout.item_image_text_card;
        }
        return 0;
    }
}
