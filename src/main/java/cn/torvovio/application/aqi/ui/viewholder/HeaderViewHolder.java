/*
 * Holder for a section header row whose single TextView the base constructor binds; setAlphaText
 * writes the given text, and does nothing if that view was not bound.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.torvovio.application.aqi.R;

public   class HeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_alpha)
    TextView tvAlpha;

    public HeaderViewHolder(Context context, View itemView) {
        super(context,itemView);
    }

    public void setAlphaText(String alpha){
        if(tvAlpha!=null){
            tvAlpha.setText(alpha);
        }
    }

}
