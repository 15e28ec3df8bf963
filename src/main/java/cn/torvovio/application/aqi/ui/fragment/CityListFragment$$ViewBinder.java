/*
 * Connects a CityListFragment to the views of its layout. The binder's bind method creates a
 * FragmentUnbinder, whose constructor looks up each view by id in the source and stores it in the
 * matching fragment field. The unbind method later sets those same fields back to null. A required
 * view that is missing or has the wrong type fails during construction, and unbind can run only
 * once per binding.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;
import cn.torvovio.framework.view.QuickAlphabeticBar;

public class CityListFragment$$ViewBinder<T extends CityListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new CityListFragment$$ViewBinder.FragmentUnbinder(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends CityListFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes a description such as "field 'toolbar'", which Butter Knife places in its
     * error message if the id is missing or the view has another type.
     */
    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.alphabeticBar = finder.findRequiredViewAsType(source, R.id.fast_scroller, "field 'alphabeticBar'", QuickAlphabeticBar.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.fastPosition = finder.findRequiredViewAsType(source, R.id.fast_position, "field 'fastPosition'", TextView.class);
      target.tvSearchNoResult = finder.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvSearchNoResult'", TextView.class);
      target.llNoResult = finder.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
      target.llAd = finder.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks the binding as spent, so a second unbind call reaches this throw
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.alphabeticBar = null;
      target.recyclerview = null;
      target.fastPosition = null;
      target.tvSearchNoResult = null;
      target.llNoResult = null;
      target.llAd = null;

      // Dropping the reference releases the fragment and makes any later unbind call fail at the
      // null check above.
      this.target = null;
    }
  }
}
