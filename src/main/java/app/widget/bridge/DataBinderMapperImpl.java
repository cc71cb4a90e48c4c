/*
 * Turns an inflated view into the binding class for its layout, and a root tag back into its
 * layout id, for the news module's twenty layouts. getDataBinder first matches the layout id, then
 * requires the root's tag to equal exactly the literal for that layout. getLayoutId reads the same
 * table the other way. The two tables have to stay in step, with the same layouts and the same tag
 * strings.
 */
package app.widget.bridge;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.widget.bridge.binding.ImageItemBinding;
import app.core.widget.bridge.binding.TextItemBinding;
import app.core.widget.bridge.binding.ContentItemBinding;
import app.core.widget.bridge.binding.FeedItemBinding;
import app.databinding.HeaderItemBinding;
import app.feed.databinding.SecondaryItemBinding;
import app.modules.feed.ui.databinding.ShareItemBinding;
import app.widget.bridge.databinding.CardItemBinding;
import app.widget.bridge.databinding.GridCardBinding;
import app.widget.bridge.settings.SettingsFragmentBinding;
import app.feed.ui.home.databinding.PhotoItemBinding;
import app.feed.ui.home.databinding.TextCardBinding;

/** Binder mapper of the news module (cards and native-ad templates): its layouts by id and by root tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A feed_text_item root tagged layout/feed_text_item_0 yields a TextItemBinding. The same
     * layout id on a root with a null tag throws, and the message ends in "Received: null".
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is read once and compared by calling equals on the literal, so a null tag fails
        // the match without throwing there.
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_settings) {
            if ("layout/fragment_settings_0".equals(tag)) {
                return new SettingsFragmentBinding(bindingComponent, view);
            }
            // Once a layout id has matched, a wrong tag throws rather than falling through. A
            // known id is therefore never bound to a view whose root does not carry that layout's
            // tag.
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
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
        if (layoutId == R.layout.feed_image_item) {
            if ("layout/feed_image_item_0".equals(tag)) {
                return new ImageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_image_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_text_item) {
            if ("layout/feed_text_item_0".equals(tag)) {
                return new TextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_text_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_video_item) {
            if ("layout/feed_video_item_0".equals(tag)) {
                return new ContentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_video_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_link_item) {
            if ("layout/feed_link_item_0".equals(tag)) {
                return new FeedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_link_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.share_item) {
            if ("layout/share_item_0".equals(tag)) {
                return new ShareItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_content_item) {
            if ("layout/feed_content_item_0".equals(tag)) {
                // Written in full because the imported ContentItemBinding, from another package,
                // already serves feed_video_item. The two classes share a simple name.
                return new app.feed.databinding.ContentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_content_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_secondary_item) {
            if ("layout/feed_secondary_item_0".equals(tag)) {
                return new SecondaryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_secondary_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_text_card) {
            if ("layout/feed_text_card_0".equals(tag)) {
                return new TextCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_text_card is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_list_row) {
            if ("layout/feed_list_row_0".equals(tag)) {
                // feed_list_row binds with the same TextCardBinding class as feed_text_card, so
                // both layouts expose the same view fields.
                return new TextCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_list_row is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.feed_photo_item) {
            if ("layout/feed_photo_item_0".equals(tag)) {
                return new PhotoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feed_photo_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_list) {
            if ("layout/item_list_0".equals(tag)) {
                return new app.databinding.ItemListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.hot_input) {
            if ("layout/hot_input_0".equals(tag)) {
                // hot_input, and the branches after it, name their binding classes in full because
                // those classes are not imported.
                return new app.common.widget.bridge.binding.HotInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_input is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_web_page) {
            if ("layout/activity_web_page_0".equals(tag)) {
                return new app.core.feature.browser.databinding.ActivityWebPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.news_list) {
            if ("layout/news_list_0".equals(tag)) {
                // news_list's binding is the AdRequestParams class, which holds the channel's
                // refresh layout, list and empty view.
                return new app.widget.bridge.databinding.AdRequestParams(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.news_fragment_tabs) {
            if ("layout/news_fragment_tabs_0".equals(tag)) {
                return new app.main.feature.content.databinding.StringExtensions(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_fragment_tabs is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.news_tab) {
            if ("layout/news_tab_0".equals(tag)) {
                return new news.databinding.NewsTabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_tab is invalid. Received: " + tag);
        }
        // An id outside the table returns null, telling the caller this mapper has no binding for
        // it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a layout with exactly one root view is handled, by passing that view to the
        // single-view form. Any other number of roots returns null.
        return views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    /**
     * Maps a root tag to its layout id. It checks the same literals, in the same order, as
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_settings_0".equals(tag)) {
            return R.layout.fragment_settings;
        }
        if ("layout/header_item_0".equals(tag)) {
            return R.layout.header_item;
        }
        if ("layout/item_image_grid_card_0".equals(tag)) {
            return R.layout.item_image_grid_card;
        }
        if ("layout/item_image_text_card_0".equals(tag)) {
            return R.layout.item_image_text_card;
        }
        if ("layout/feed_image_item_0".equals(tag)) {
            return R.layout.feed_image_item;
        }
        if ("layout/feed_text_item_0".equals(tag)) {
            return R.layout.feed_text_item;
        }
        if ("layout/feed_video_item_0".equals(tag)) {
            return R.layout.feed_video_item;
        }
        if ("layout/feed_link_item_0".equals(tag)) {
            return R.layout.feed_link_item;
        }
        if ("layout/share_item_0".equals(tag)) {
            return R.layout.share_item;
        }
        if ("layout/feed_content_item_0".equals(tag)) {
            return R.layout.feed_content_item;
        }
        if ("layout/feed_secondary_item_0".equals(tag)) {
            return R.layout.feed_secondary_item;
        }
        if ("layout/feed_text_card_0".equals(tag)) {
            return R.layout.feed_text_card;
        }
        if ("layout/feed_list_row_0".equals(tag)) {
            return R.layout.feed_list_row;
        }
        if ("layout/feed_photo_item_0".equals(tag)) {
            return R.layout.feed_photo_item;
        }
        if ("layout/item_list_0".equals(tag)) {
            return R.layout.item_list;
        }
        if ("layout/hot_input_0".equals(tag)) {
            return R.layout.hot_input;
        }
        if ("layout/activity_web_page_0".equals(tag)) {
            return R.layout.activity_web_page;
        }
        if ("layout/news_list_0".equals(tag)) {
            return R.layout.news_list;
        }
        if ("layout/news_fragment_tabs_0".equals(tag)) {
            return R.layout.news_fragment_tabs;
        }
        if ("layout/news_tab_0".equals(tag)) {
            return R.layout.news_tab;
        }
        // An unknown or null tag yields 0, which is never a valid resource id.
        return 0;
    }
}
