/*
 * Base class for RecyclerView holders: it keeps the Context and, on construction, binds the
 * annotated fields of the concrete subclass against the item view.
 */
package cn.torvovio.application.aqi.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder  extends RecyclerView.ViewHolder {
    protected Context context;
    public BaseViewHolder(Context context ,View itemView) {
        super(itemView);
        this.context=context;
        ButterKnife.bind(this,itemView);
    }
}
