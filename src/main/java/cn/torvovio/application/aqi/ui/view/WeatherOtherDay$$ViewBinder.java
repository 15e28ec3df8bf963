/*
 * Binder for WeatherOtherDay: Binding resolves six views from the source by id (four TextViews, an
 * ImageView and a LinearLayout) and assigns them to the target's package-visible fields. unbind
 * nulls the same six fields and then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.torvovio.application.aqi.ui.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;

public class WeatherOtherDay$$ViewBinder<T extends WeatherOtherDay> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends WeatherOtherDay> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id, or a view of another class, makes binding fail, so
      // the layout bound here must carry all six ids with matching view types.
      target.tvTempreture = finder.findRequiredViewAsType(source, R.id.tv_tempreture, "field 'tvTempreture'", TextView.class);
      target.ivWeather = finder.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
      target.tvWeather = finder.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
      target.tvHightTempreture = finder.findRequiredViewAsType(source, R.id.tv_hight_tempreture, "field 'tvHightTempreture'", TextView.class);
      target.tvLowTempreture = finder.findRequiredViewAsType(source, R.id.tv_low_tempreture, "field 'tvLowTempreture'", TextView.class);
      target.llTitleBar = finder.findRequiredViewAsType(source, R.id.ll_titleBar, "field 'llTitleBar'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every field releases the view references held by the widget.
      target.tvTempreture = null;
      target.ivWeather = null;
      target.tvWeather = null;
      target.tvHightTempreture = null;
      target.tvLowTempreture = null;
      target.llTitleBar = null;

      this.target = null;
    }
  }
}
