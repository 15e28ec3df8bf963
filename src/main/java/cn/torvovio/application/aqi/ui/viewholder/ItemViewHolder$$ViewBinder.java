/*
 * Binder for ItemViewHolder: besides storing the name, size and container views in the target, it
 * attaches a debouncing click listener to the container that forwards to the target's onClick. The
 * container is also kept in containerView, so unbind can detach that listener after nulling the
 * target's fields.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;

public class ItemViewHolder$$ViewBinder<T extends ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends ItemViewHolder> implements Unbinder {
    protected T target;

    private View containerView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
      view = finder.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
      // The view found above is cast to LinearLayout, so the container id must belong to a
      // LinearLayout.
      target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
      containerView = view;
      // DebouncingOnClickListener lets one click through and drops clicks that arrive in quick
      // succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvName = null;
      target.tvSize = null;
      target.container = null;

      // Removing the listener stops clicks from reaching a target whose fields are already null.
      containerView.setOnClickListener(null);
      containerView = null;

      this.target = null;
    }
  }
}
