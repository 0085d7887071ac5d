/*
 * Wraps a View as a refresh component and forwards layout callbacks to it when that view itself
 * implements LayoutEventListener. Most methods share one guard: they delegate only when wrapped is
 * non-null and not this component, casting wrapped to AbstractRefreshComponent, and otherwise do
 * nothing or fall back to the view's RefreshLayoutParams. When this and the wrapped view play
 * opposite roles, LayoutListener against ViewListener, the constructor flips a Scale-style view
 * and onStateChanged converts states to the wrapped side. The spinner style is resolved lazily and
 * cached.
 */
package app.refresh;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import kernel.RefreshKernel;
import kernel.RefreshLayoutParams;
import refreshstyle.SpinnerStyle;

import layout.LayoutEventListener;
import layout.LayoutHost;
import layout.LayoutListener;
import layout.ViewListener;

public abstract class AbstractRefreshComponent extends RelativeLayout implements LayoutEventListener {

    public final LayoutEventListener wrapped;
    public final View view;
    public SpinnerStyle spinnerStyle;

    public AbstractRefreshComponent(View view) {
        super(view.getContext(), null, 0);
        this.view = view;
        // wrapped is null for a plain View; the casts elsewhere assume any LayoutEventListener
        // view is also an AbstractRefreshComponent.
        wrapped = this.view instanceof LayoutEventListener ? ((LayoutEventListener) this.view) : null;
        // A Scale-style wrapped view in the opposite role is flipped with setScaleY(-1); the
        // return skips the reverse check below once a flip is done.
        if (this instanceof LayoutListener && wrapped instanceof ViewListener) {
            AbstractRefreshComponent component = (AbstractRefreshComponent) wrapped;
            if (component.getSpinnerStyle() == SpinnerStyle.Scale) {
                component.getView().setScaleY(-1);
                return;
            }
        }
        if (this instanceof ViewListener && wrapped instanceof LayoutListener) {
            AbstractRefreshComponent component = (AbstractRefreshComponent) wrapped;
            if (component.getSpinnerStyle() == SpinnerStyle.Scale) {
                component.getView().setScaleY(-1);
            }
        }
    }

    public final void onMoving(float percent, int offset, int extendHeight) {
        // The wrapped != this test keeps a component from delegating to itself.
        if (wrapped != null && wrapped != this) {
            ((AbstractRefreshComponent) wrapped).onMoving(percent, offset, extendHeight);
        }
    }

    public final void onReleasing(float percent, int offset, int extendHeight, int bounceHeight2, boolean bounce) {
        if (wrapped != null && wrapped != this) {
            ((AbstractRefreshComponent) wrapped).onReleasing(percent, offset, extendHeight, bounceHeight2, bounce);
        }
    }

    public final void attachToKernel(RefreshKernel kernel, int headerHeight, int extendHeight) {
        if (wrapped != null && wrapped != this) {
            ((AbstractRefreshComponent) wrapped).attachToKernel(kernel, headerHeight, extendHeight);
        } else {
            //noinspection ConstantConditions
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof RefreshLayoutParams) {
                    int pullSize = ((RefreshLayoutParams) lp).pullSize;
                    SmartRefreshLayout refreshLayout = kernel.refreshLayout;
                    // A Paint is created on the layout only when no Paint exists yet and this
                    // component declares a non-zero pullSize.
                    if (refreshLayout.H0 == null && pullSize != 0) {
                        refreshLayout.H0 = new Paint();
                    }
                    // equals matches by view identity, so this finds whether the component sits in
                    // the layout's E0 or F0 slot and stores pullSize in N0 or O0; a component in
                    // neither slot stores nothing.
                    if (equals(refreshLayout.E0)) {
                        refreshLayout.N0 = pullSize;
                    } else if (equals(refreshLayout.F0)) {
                        refreshLayout.O0 = pullSize;
                    }
                }
            }
        }
    }

    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Order of resolution: the cached value, then the wrapped component's style, then the
        // style in the layout params, then the first replaceable style for a MATCH_PARENT or zero
        // height, else Translate. Every path except delegation caches its result.
        if (this.spinnerStyle != null) {
            return spinnerStyle;
        }
        if (wrapped != null && wrapped != this) {
            return ((AbstractRefreshComponent) wrapped).getSpinnerStyle();
        }
        //noinspection ConstantConditions
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof RefreshLayoutParams) {
                this.spinnerStyle = ((RefreshLayoutParams) lp).spinnerStyle;
                if (this.spinnerStyle != null) {
                    return this.spinnerStyle;
                }
            }
            if (lp != null) {
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == 0) {
                    // Walks SpinnerStyle.values in order, so the first replaceable style wins; if
                    // none is replaceable it falls through to Translate.
                    for (SpinnerStyle style : SpinnerStyle.values) {
                        if (style.replaceable) {
                            this.spinnerStyle = style;
                            return this.spinnerStyle;
                        }
                    }
                }
            }
        }
        this.spinnerStyle = SpinnerStyle.Translate;
        return this.spinnerStyle;
    }

    @NonNull
    public View getView() {
        return view == null ? this : view;
    }

    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrapped != null && wrapped != this) {
            ((AbstractRefreshComponent) wrapped).setPrimaryColors(colors);
        }
    }

    @Override
    public void onItemChanged(LayoutHost host, int height, int bounces) {
        if (wrapped != null && wrapped != this) {
            //noinspection ConstantConditions
            wrapped.onItemChanged(host, height, bounces);
        }
    }

    @Override
    public void onItemRemoved(LayoutHost host, int height, int bounces) {
        if (wrapped != null && wrapped != this) {
            //noinspection ConstantConditions
            wrapped.onItemRemoved(host, height, bounces);
        }
    }

    @Override
    public int measureItem(LayoutHost host, boolean horizontal) {
        if (wrapped != null && wrapped != this) {
            //noinspection ConstantConditions
            return wrapped.measureItem(host, horizontal);
        }
        // Without a distinct wrapped component the measured size is 0.
        return 0;
    }

    public final boolean isDeepFooterEnabled(boolean footerList) {
        // False unless wrapped is a LayoutListener; then the wrapped component's answer is
        // returned.
        return wrapped instanceof LayoutListener && ((AbstractRefreshComponent) wrapped).isDeepFooterEnabled(footerList);
    }

    @Override
    public void onStateChanged(LayoutHost host, RefreshState oldState, RefreshState newState) {
        if (wrapped != null && wrapped != this) {
            // A header wrapping a footer (or the reverse) translates the states to the wrapped side
            if (this instanceof LayoutListener && wrapped instanceof ViewListener) {
                // Only states flagged for the other side are converted, so a state that is neither
                // isFooter nor isHeader is forwarded unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof ViewListener && wrapped instanceof LayoutListener) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            //noinspection ConstantConditions
            wrapped.onStateChanged(host, oldState, newState);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        //noinspection RedundantIfStatement
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof AbstractRefreshComponent) {
            AbstractRefreshComponent comp = (AbstractRefreshComponent) obj;
            // Two wrappers of the same view object compare equal, which attachToKernel relies on
            // to match a component against the layout's slots.
            if (getView() == comp.getView()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasWrappedComponent() {
        // This is the same guard that every delegating method checks inline.
        return wrapped != null && wrapped != this;
    }
}
