/*
 * Four-tab bottom navigation bar, built by inflating a layout into this RelativeLayout and wiring
 * up four item containers and their labels. init looks up the views and tags each container with
 * its zero-based position. It fills the labels from titles and routes every click through one
 * shared listener, which reports the tag to an OnItemSelectedListener. Clicking does not change
 * the highlight by itself: the listener's owner must call selectTab, which recolours every label
 * and swaps its top icon between the normal and selected arrays. titles, normalIcons and
 * selectedIcons are indexed in parallel with labels, so all four must keep the same length and
 * order.
 */
package cn.torvovio.application.aqi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torvovio.application.aqi.R;

/**
 * 底部栏
 */

public class BottomBar extends RelativeLayout {

    private View rootView;
    private LinearLayout item1Layout;
    private LinearLayout item2Layout;
    private LinearLayout item3Layout;
    private LinearLayout item4Layout;

    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label4;


    /**
     * These are parallel arrays: index i gives the title, the unselected top icon and the selected
     * top icon for tab i, matching the tag set on the i-th container in init.
     */
    private int[] titles={R.string.aqi,R.string.rank,R.string.about,R.string.defance};
    private int[] normalIcons={R.drawable.icon_home_default,R.drawable.icon_rank_default,R.drawable.icon_about_default,R.drawable.icon_defense_default};
    private int[] selectedIcons={R.drawable.icon_home_select,R.drawable.icon_rank_select,R.drawable.icon_about_select,R.drawable.icon_defense_select};

    private Context context;

    //所有的TextView
    private TextView[] labels;
    //当前选中第几个Tab
    private int selectedIndex=0;

    public interface  OnItemSelectedListener{
        public void onItemSelected(int index);
    }

    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Reads back the Integer tag set in init, so tabs 0 to 3 reach the listener as 0 to 3; a view
     * without an Integer tag, or a missing listener, makes the click do nothing.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onItemSelectedListener!=null && (v.getTag() instanceof Integer)){
                onItemSelectedListener.onItemSelected((Integer) v.getTag());
            }
        }
    };


    public BottomBar(Context context){
        super(context);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context=context;

        // Inflating with this as root attaches the layout's views directly under the bar, which is
        // why the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_bottombar,this);

        rootView = findViewById(R.id.rootView);

        item1Layout = (LinearLayout) findViewById(R.id.ll_item1);
        item2Layout = (LinearLayout) findViewById(R.id.ll_item2);
        item3Layout = (LinearLayout) findViewById(R.id.ll_item3);
        item4Layout = (LinearLayout) findViewById(R.id.ll_item4);

        // These tags are the indices that tabClickListener delivers, and they must match positions
        // in the titles and icon arrays.
        item1Layout.setTag(0);
        item2Layout.setTag(1);
        item3Layout.setTag(2);
        item4Layout.setTag(3);

        label1 = (TextView) findViewById(R.id.tv_item1);
        label2 = (TextView) findViewById(R.id.tv_item2);
        label3 = (TextView) findViewById(R.id.tv_item3);
        label4 = (TextView) findViewById(R.id.tv_item4);

        labels = new TextView[] { label1, label2, label3, label4 };

        label1.setText(titles[0]);
        label2.setText(titles[1]);
        label3.setText(titles[2]);
        label4.setText(titles[3]);

        item1Layout.setOnClickListener(tabClickListener);
        item2Layout.setOnClickListener(tabClickListener);
        item3Layout.setOnClickListener(tabClickListener);
        item4Layout.setOnClickListener(tabClickListener);

        //初始化选中第1个
        selectTab(0);
    }

    /**
     * Highlights one tab and resets the rest. For example, selectTab(2) gives label 2 the orange
     * colour and its selected icon, and labels 0, 1 and 3 turn white with their normal icons. An
     * index outside 0 to 3 leaves every tab in the normal state. The text is reset from titles on
     * every call.
     */
    public void selectTab(int index){
        this.selectedIndex = index;
        for(int i=0;i<labels.length;i++){
            if(i==selectedIndex){
                labels[i].setTextColor(getResources().getColor(R.color.txt_orange));
                // The drawable goes in the top slot (the second argument), so the icon sits above
                // the label text.
                labels[i].setCompoundDrawablesWithIntrinsicBounds(0, selectedIcons[i], 0, 0);
            }else{
                labels[i].setTextColor(getResources().getColor(R.color.white));
                labels[i].setCompoundDrawablesWithIntrinsicBounds(0, normalIcons[i], 0, 0);
            }
            labels[i].setText(titles[i]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the Context reference that init stored, once the bar leaves the window.
        this.context=null;
        super.onDetachedFromWindow();
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through getResources before
     * being applied to the inflated root view, and nothing happens if the root view was not found.
     */
    public void setBgColor(int color){
        if(rootView!=null){
            rootView.setBackgroundColor(this.getResources().getColor(color));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
