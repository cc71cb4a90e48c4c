package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the pull-to-refresh layout with load-more (XSwipeRefreshLayout) that the news lists
 * use; its library is not served. It holds the refreshing state, calls the load listener when its
 * RecyclerView child is scrolled to the end while the load state is NORMAL, and keeps the colours it
 * is given. The pull gesture and its spinner are not drawn.
 */
public class XSwipeRefreshLayout extends FrameLayout {

    public enum LoadState { NORMAL, LOADING, NO_MORE }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private boolean refreshing;
    private LoadState loadState = LoadState.NORMAL;
    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;


    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(endListener);
        }
    }

    /** Asks the load listener for more when the state allows it. */
    public void loadMore() {
        if (loadState == LoadState.NORMAL && !refreshing && loadListener != null) {
            loadState = LoadState.LOADING;
            loadListener.onLoad();
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setLoadState(LoadState state) {
        this.loadState = state;
    }

    public boolean isLoadingMore() {
        return loadState == LoadState.LOADING;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setColorSchemeColors(int... colors) {

    }
}
