/*
 * Base for the app's screens: onCreate inflates the subclass layout into a shared frame holding a
 * root container and a loading view, runs the subclass hooks initView, initData and initListener
 * in that order, then sets up left-edge swipe-to-close and registers the page with
 * ActivityCollector. The lifecycle overrides forward pause, resume and destroy to the banner
 * helper, the analytics helper and, when statEnabled is set, the StatService library. Pressing on
 * the screen hides the soft keyboard.
 */
package cn.torvovio.framework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cn.torvovio.application.aqi.R;
import cn.torvovio.application.aqi.utils.analytics.AnalyticsHelper;
import cn.torvovio.application.aqi.utils.stats.BannerAdHelper;
import cn.torvovio.framework.view.swiptback.SwipeBackHelper;
import cn.torvovio.framework.view.swiptback.SwipeBackLayout;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

@SuppressLint("NewApi")
public abstract class BaseActivity extends AppCompatActivity implements
		android.view.View.OnClickListener {
	public String pageName;
	public static boolean statEnabled = false;
	public static boolean slideBackEnabled = true;

	/**
	 * 侧滑管理器
	 */
	private SwipeBackHelper swipeHelper;
	private SwipeBackLayout swipeBackLayout;

	/**
	 * 进度视图容器
	 */
	private View loadingView;

	/**
	 * 横幅管理器
	 */
	private BannerAdHelper pageHelper = new BannerAdHelper();

	/**
	 * 根视图容器
	 */
	private LinearLayout rootView;

	private void initSwipeBack() {
		this.swipeHelper = new SwipeBackHelper(this);
		this.swipeHelper.init();
		this.swipeBackLayout = this.getSwipeBackLayout();
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// Swipe-back is enabled only while a btn_back view is visible, so a page without a visible
		// back button cannot be closed by swiping.
		setSwipeEnabled(isBackButtonVisible());
	}

	/**
	 * 设置布局ID
	 */
	protected abstract int getLayoutId();

	public void bindRootLayout(LinearLayout rootLayout) {
		if (this.pageHelper != null) {
			this.pageHelper.loadBanner(this, rootLayout);
		}
	}

	public void showLoading(String msg) {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.getSwipeBackLayout().setEnableGesture(swipeEnabled);
	}

	/**
	 * 初始化视图
	 */
	protected abstract void initView();

	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 初始化监听器
	 */
	protected abstract void initListener();

	/**
	 * 判断返回键是否可见
	 */
	protected boolean isBackButtonVisible() {
		View backButton = this.findViewById(R.id.btn_back);
		// Uses this class's findViewById, so a back button reachable only through the swipe helper
		// is found as well.
		return backButton != null && (backButton.getVisibility() == View.VISIBLE);
	}

	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * 通过ID寻找视图
	 */
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// Views not found in the content tree are looked up through the swipe helper, but only
		// once initSwipeBack has created it.
		if (v == null && this.swipeHelper != null) {
			v = this.swipeHelper.findViewById(id);
		}
		return v;
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// If nothing has focus, getCurrentFocus returns null and the resulting exception is
			// caught and printed, leaving the keyboard as it was.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						getCurrentFocus().getApplicationWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initStatistics() {
		// Does nothing unless statEnabled was set first, the same flag that gates the StatService
		// calls in onPause and onResume.
		if (statEnabled) {
			//初始化百度统计
			StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
			StatService.setAppChannel("yingyongbao");
			StatService.setLogSenderDelayed(30);
			StatService.setOn(this, 1);
			StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 30,
					false);
			StatService.setSessionTimeOut(30);
		}
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeHelper.getSwipeBackLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageName = this.getClass().getSimpleName();
		// The ui_base frame must contain ll_rootView and view_loading; the loading view is
		// dereferenced below without a null check.
		this.setContentView(R.layout.ui_base);
		this.rootView = (LinearLayout) this.findViewById(R.id.ll_rootView);
		// A getLayoutId of 0 leaves the root container empty instead of inflating a subclass
		// layout.
		if (this.getLayoutId() != 0) {
			LayoutInflater.from(this).inflate(this.getLayoutId(), this.rootView);
		}
		this.loadingView = this.findViewById(R.id.view_loading);
		this.loadingView.setVisibility(View.GONE);
		// These hooks run before initSwipeBack, so swipeHelper is still null during them and
		// calling getSwipeBackLayout or setSwipeEnabled from initView, initData or initListener
		// throws.
		this.initView();
		this.initData();
		this.initListener();
		this.initSwipeBack();
		// Registered under the simple class name; onDestroy removes the same key.
		ActivityCollector.getInstance().addActivity(this);

		// 进行页面统计
		AnalyticsHelper.setup(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.pageHelper != null) {
			this.pageHelper.destroy();
		}
		ActivityCollector.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (statEnabled) {
			StatService.onPause(this);
		}
		if (this.pageHelper != null) {
			this.pageHelper.pause();
		}
		// 进行页面统计
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Relies on onCreate having already run initSwipeBack, which set swipeHelper.
		this.swipeHelper.onPostCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (statEnabled) {
			StatService.onResume(this);
		}
		if (this.pageHelper != null) {
			this.pageHelper.resume();
		}
		// 进行页面统计
		AnalyticsHelper.onResume(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press of a gesture hides the keyboard; the event still goes on to the
		// default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.hideKeyboard();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setSupportActionBar(@Nullable Toolbar toolbar) {
		super.setSupportActionBar(toolbar);
	}
}
