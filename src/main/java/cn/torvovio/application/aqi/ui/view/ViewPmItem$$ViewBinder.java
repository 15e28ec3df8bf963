/*
 * Binder for ViewPmItem: Binding looks up the value and name TextViews in the source by id and
 * stores them in the target's fields, and unbind clears them again.
 */
package cn.torvovio.application.aqi.ui.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;

public class ViewPmItem$$ViewBinder<T extends ViewPmItem> implements
        ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target,
                                   Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends ViewPmItem> implements Unbinder {
        protected T target;

        protected Binding(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if an id is absent from the source or the view is not a
            // TextView, so the bound layout must contain both ids as TextViews.
            target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind throws, because target was set to null at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvValue = null;
            target.tvName = null;

            this.target = null;
        }
    }
}
