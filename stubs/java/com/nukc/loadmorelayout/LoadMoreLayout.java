// Replacement for LoadMoreLayout (com.nukc.loadmorelayout, JitPack com.github.nukc:library),
// not served: a layout around a scrolling child that starts a "load more" when the user drags
// up past the end of the child, or when setRefreshing(true) is called; the refresh view is shown
// at the bottom while loading.
package com.nukc.loadmorelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadMoreLayout extends FrameLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * A refresh view that follows the load: told when a load starts, how far the user drags up
     * (0..1 of its height) and when the load ends.
     */
    public interface RefreshFooter {
        void onLoadMore();

        void onMove(float percent);

        void onLoadFinish();
    }

    private final int touchSlop;
    private OnLoadMoreListener onLoadMoreListener;
    private View refreshView;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private float downY;

    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Sets the view shown at the bottom while loading; it replaces an earlier one. */
    public void setRefreshView(View view) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        if (view != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            addView(view, params);
            view.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            setRefreshing(false);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** Same as isLoadMoreEnabled(), for callers that read the loadMoreEnabled property. */
    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** true starts a load (the listener is told) when enabled and not already loading; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || (refreshing && !loadMoreEnabled)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshView != null) {
            refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (refreshing && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        if (refreshView instanceof RefreshFooter) {
            if (refreshing) {
                ((RefreshFooter) refreshView).onLoadMore();
            } else {
                ((RefreshFooter) refreshView).onLoadFinish();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (loadMoreEnabled && !refreshing && refreshView instanceof RefreshFooter
                        && refreshView.getHeight() > 0 && downY > event.getY()) {
                    ((RefreshFooter) refreshView).onMove(
                            Math.min(1f, (downY - event.getY()) / refreshView.getHeight()));
                }
                if (loadMoreEnabled && !refreshing && downY - event.getY() > touchSlop) {
                    View content = contentView();
                    if (content != null && !content.canScrollVertically(1)) {
                        setRefreshing(true);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** The first child that is not the refresh view. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                return child;
            }
        }
        return null;
    }
}
