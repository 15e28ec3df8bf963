/*
 * Binds each view field of FragmentIndex to its view by resource id, and clears those fields again
 * when the binding is released. bind creates a ViewsUnbinder whose constructor looks up every view
 * in the source through the Finder and stores it on the target. The unbind method of that returned
 * Unbinder sets the same fields back to null. The target reference held by the unbinder records
 * whether the bindings are still live.
 */
package cn.torvovio.application.aqi.ui.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.ui.view.ViewPmItem;
import cn.torvovio.framework.view.MyListView;

public class FragmentIndex$$ViewBinder<T extends FragmentIndex> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the views are assigned as soon as bind
    // returns.
    return new ViewsUnbinder<>(target, finder, source);
  }

  /** Assigns the target's views on creation and clears them again on unbind(). */
  protected static class ViewsUnbinder<T extends FragmentIndex> implements Unbinder {
    /**
     * Non-null from construction until unbind; the check at the start of unbind uses it to detect
     * a second call.
     */
    protected T target;

    protected ViewsUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a view that is missing from source or has a different class makes
      // the Finder fail, and the quoted field description names the field in that failure.
      target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
      target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
      target.tvAQI = finder.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tvAQI'", TextView.class);
      target.tvQuality = finder.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
      target.tvPrimaryPollutant = finder.findRequiredViewAsType(source, R.id.tv_primary_pollutant, "field 'tvPrimaryPollutant'", TextView.class);
      target.llAqi = finder.findRequiredViewAsType(source, R.id.ll_aqi, "field 'llAqi'", LinearLayout.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvPm25 = finder.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
      target.lvDetail = finder.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", MyListView.class);
      target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
      target.tvTempure = finder.findRequiredViewAsType(source, R.id.tv_tempure, "field 'tvTempure'", TextView.class);
      target.tvWeather = finder.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
      target.llOtherWeather = finder.findRequiredViewAsType(source, R.id.ll_other_weather, "field 'llOtherWeather'", LinearLayout.class);
      target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
      target.ivWeather = finder.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
      target.viewPm25 = finder.findRequiredViewAsType(source, R.id.view_pm25, "field 'viewPm25'", ViewPmItem.class);
      target.viewPm10 = finder.findRequiredViewAsType(source, R.id.view_pm10, "field 'viewPm10'", ViewPmItem.class);
      target.viewSo2 = finder.findRequiredViewAsType(source, R.id.view_so2, "field 'viewSo2'", ViewPmItem.class);
      target.viewNo2 = finder.findRequiredViewAsType(source, R.id.view_no2, "field 'viewNo2'", ViewPmItem.class);
      target.viewCo = finder.findRequiredViewAsType(source, R.id.view_co, "field 'viewCo'", ViewPmItem.class);
      target.viewO3 = finder.findRequiredViewAsType(source, R.id.view_o3, "field 'viewO3'", ViewPmItem.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields cleared here are the same ones assigned in the constructor, so no view
      // reference outlives the binding.
      target.tvPublishTime = null;
      target.tvCity = null;
      target.tvAQI = null;
      target.tvQuality = null;
      target.tvPrimaryPollutant = null;
      target.llAqi = null;
      target.tvName = null;
      target.tvPm25 = null;
      target.lvDetail = null;
      target.llContent = null;
      target.tvTempure = null;
      target.tvWeather = null;
      target.llOtherWeather = null;
      target.llRoot = null;
      target.ivWeather = null;
      target.viewPm25 = null;
      target.viewPm10 = null;
      target.viewSo2 = null;
      target.viewNo2 = null;
      target.viewCo = null;
      target.viewO3 = null;

      // The fragment itself is released as well, so the unbinder holds no reference after
      // unbinding.
      this.target = null;
    }
  }
}
