/*
 * Binder for HeaderViewHolder: it finds the tv_alpha TextView in the source and stores it in
 * tvAlpha. unbind clears that field and then the target, so calling unbind twice throws
 * IllegalStateException.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;

public class HeaderViewHolder$$ViewBinder<T extends HeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends HeaderViewHolder> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Binding fails if the header layout lacks tv_alpha or if that view is not a TextView.
      target.tvAlpha = finder.findRequiredViewAsType(source, R.id.tv_alpha, "field 'tvAlpha'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAlpha = null;

      this.target = null;
    }
  }
}
