// Stand-in for material's TabLayout (material components are not served): a scrollable row of tabs,
// each a text or a custom view; selecting one tells the listeners, and setupWithViewPager keeps the
// tabs in step with a ViewPager's adapter and current page.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its text or custom view, shown in a cell of the strip once a TabLayout makes it. */
    public static class Tab {
        private TabLayout parent;
        private FrameLayout cell;
        private TextView textView;
        private CharSequence text;
        private View customView;
        private int position = -1;

        public Tab() {
        }

        void attach(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            cell = new FrameLayout(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(padding, 0, padding, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            cell.addView(textView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            cell.setOnClickListener(v -> select());
            setText(text);
            setCustomView(customView);
        }

        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public Tab setCustomView(@Nullable View view) {
            if (cell != null && customView != null && customView.getParent() == cell) {
                cell.removeView(customView);
            }
            customView = view;
            if (cell == null) {
                return this;
            }
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                cell.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            textView.setVisibility(view == null ? View.VISIBLE : View.GONE);
            return this;
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    /**
     * Only onPageSelected is handled; the library also follows onPageScrolled, moving its
     * indicator and scroll position while the pager is dragged.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selected) {
                selectTab(tab);
            }
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> setPagerAdapter(newAdapter);

    public TabLayout(Context context) {
        this(context, null);
    }

    /**
     * No tab attribute of the layout XML (indicator, text colours, mode, gravity) is read here,
     * and no selected-tab indicator is drawn, unlike the library, which applies them and draws
     * one.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.attach(this);
        return tab;
    }

    public void addTab(Tab tab) {
        if (tab.cell == null) {
            tab.attach(this);
        }
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.cell, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.parent = null;
            tab.position = -1;
        }
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void selectTab(@Nullable Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            if (tab != null) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            }
            return;
        }
        // The strip is not scrolled to bring the selected tab into view here, while the library
        // scrolls to it.
        selected = tab;
        for (Tab t : tabs) {
            t.cell.setSelected(t == tab);
        }
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        if (tab != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
            if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
                viewPager.setCurrentItem(tab.position);
            }
        }
    }

    public void setupWithViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterChangeListener);
            setPagerAdapter(pager.getAdapter());
        } else {
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Unlike the library, which adds these tabs without selecting them and keeps the
            // pager's page, addTab selects the first tab, and selectTab then sets an attached
            // ViewPager to page 0; with the pager on page 2, it ends on page 0 and tab 0 stays
            // selected.
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        if (viewPager != null && count > 0) {
            Tab current = getTabAt(viewPager.getCurrentItem());
            if (current != null && current != selected) {
                selectTab(current);
            }
        }
    }
}
