/*
 * Template for the app's fragments: a subclass supplies the layout id and three setup steps, and
 * the base class calls them in a fixed order once the view exists. It keeps the root view for its
 * own findViewById and forwards loading requests to the host activity when that is a BaseActivity,
 * doing nothing otherwise.
 */
package cn.torvovio.framework.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torvovio.framework.activity.BaseActivity;

/**
 * Inflates getLayoutId(), then runs findViews(), bindViews() and init() once the view is created,
 * so a subclass that binds its views in onCreateView after super has them bound by then. The
 * loading calls show and hide the host BaseActivity's loading view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView; findViewById returns null until then.
     */
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void bindViews();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews runs first so that bindViews and init can use the fields it fills.
        findViews();
        bindViews();
        init();
    }

    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    public void showLoading() {
        // The instanceof check also covers a detached fragment, whose getActivity() is null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading("");
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void dismissLoadingDlg() {
        dismissLoading();
    }

    /**
     * Forwarded by the host activity; true consumes the key. A fragment consumes none by default.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Forwarded by the host activity.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
