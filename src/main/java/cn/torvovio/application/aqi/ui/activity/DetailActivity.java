/*
 * Hosts a single fragment chosen at runtime. start packs the fragment's class name, argument
 * bundle and title into the intent. initListener recreates the fragment from that name by
 * reflection, gives it the bundle and places it in the root view. Window focus changes and key
 * presses are passed to the hosted fragment, which may consume keys.
 */
package cn.torvovio.application.aqi.ui.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toolbar;

import cn.torvovio.application.aqi.R;
import cn.torvovio.framework.activity.BaseActivity;
import cn.torvovio.framework.fragment.BaseFragment;

public class DetailActivity extends BaseActivity {

    /**
     * Overload that launches with an empty title.
     */
    public static void start(Context c, Class<? extends BaseFragment> cls, Bundle args) {
        start(c, cls, args, "");
    }

    public static void start(Context c, Class<? extends Fragment> cls, Bundle args, String title) {
        try {
            Intent in = new Intent(c, DetailActivity.class);
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. A null class is
            // sent as an empty name, whose later lookup throws and leaves the screen without a
            // fragment.
            if (!(c instanceof Activity)) {
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            in.putExtra("fragment_full_name", cls != null ? cls.getName() : "");
            in.putExtra("fragment_bundle", args);
            in.putExtra("fragment_title", title);
            c.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bundle arguments;
    private BaseFragment fragment;
    private String fullName;

    @Override
    protected int getLayoutId() {
        return R.layout.common_rootview;
    }

    @Override
    protected boolean isBackButtonVisible() {
        return true;
    }

    @Override
    public void setActionBar(@Nullable Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    @Nullable
    @Override
    public ActionBar getActionBar() {
        return super.getActionBar();
    }


    /**
     * replace removes whatever fragment was in rootView; commitAllowingStateLoss lets the change
     * run even after state is saved, though it can be lost if the activity is restored.
     */
    public void showFragment(BaseFragment f) {
        fragment = f;
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        arguments = getIntent().getBundleExtra("fragment_bundle");


        fullName = getIntent().getStringExtra("fragment_full_name");
        try {
            // The class needs a public no-argument constructor; an instance that is not a
            // BaseFragment is created but never shown.
            Object instance = Class.forName(fullName).newInstance();
            if (instance instanceof BaseFragment) {
                BaseFragment newFragment = (BaseFragment) instance;
                newFragment.setArguments(arguments);
                showFragment(newFragment);
            }
            // Hiding the action bar is skipped when instantiation throws, since the exception
            // jumps straight to the catch.
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (fragment != null) {
            fragment.onWindowFocusChanged(hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first chance at each key; if it returns true, default handling
        // such as back does not run.
        if ((fragment != null) && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }
}
