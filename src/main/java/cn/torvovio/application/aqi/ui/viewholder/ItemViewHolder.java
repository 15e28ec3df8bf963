/*
 * Holder for one city row. setCity stores the city and shows its name, and setListener stores the
 * callback. A click on the container reports the stored city to that callback.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.model.bean.CityInfo;
import cn.torvovio.application.aqi.ui.fragment.CityInfoListener;

public class ItemViewHolder extends BaseViewHolder {

    private CityInfo city;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_size)
    TextView tvSize;

    private CityInfoListener listener;


    public ItemViewHolder(Context context, View itemView) {
        super(context,itemView);
    }

    public void setCity(CityInfo city) {
        this.city = city;
        // With a null city the name text is left unchanged, and later clicks report nothing.
        if (city != null) {
            tvName.setText(city.getCityName());
        }
    }

    public void setListener(CityInfoListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container:
                // Nothing is reported until both a city and a listener have been set.
                if (city != null && listener != null) {
                    listener.onCityInfo(city);
                }
                break;
            default:
                break;
        }
    }

}
