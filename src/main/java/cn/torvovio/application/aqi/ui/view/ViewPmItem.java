/*
 * Compound view showing one name and value pair. Every constructor funnels into the three-argument
 * one, which inflates item_pm_co under this view and binds tvValue and tvName.
 */
package cn.torvovio.application.aqi.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvovio.application.aqi.R;

public class ViewPmItem extends LinearLayout {

    @BindView(R.id.tv_value)
    TextView tvValue;

    @BindView(R.id.tv_name)
    TextView tvName;
    public ViewPmItem(Context context) {
        this(context, null);
    }

    public ViewPmItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPmItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Binding must come after inflation, because the bound ids only exist once the layout has
        // been inflated under this view.
        LayoutInflater.from(context).inflate(R.layout.item_pm_co,this);
        ButterKnife.bind(this);
    }
    /**
     * Both views are set on every call; the fields are usable only after initView has bound them.
     */
    public void setNameAndValue(String name,String value){
        tvName.setText(name);
        this.tvValue.setText(value);
    }
}
