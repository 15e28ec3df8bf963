/*
 * Runs the platform speech recognizer through an intent: startRecognize launches it with request
 * code 1000, and the host activity must pass its onActivityResult calls here so the first
 * recognized phrase reaches the registered callback.
 */
package cn.torvovio.framework.speech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

/**
 * 语音识别帮助类，通过系统Intent进行语音识别
 */
public class SpeechIntentHelper {

	/**
	 * 语音识别回调接口
	 */
	public interface RecognizeCallback {
		void onResult(String result);

		void onFailure();
	}

	/**
	 * May be null, in which case results and failures are dropped.
	 */
	private RecognizeCallback callback;

	/**
	 * Activity回调
	 *
	 * @param requestCode 代码
	 * @param resultCode  结果
	 * @param data        数据
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1000:
				// A cancelled or failed result, or one with no data, calls neither callback
				// method.
				if (resultCode == Activity.RESULT_OK && null != data) {
					ArrayList<String> text = data
							.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					if (text != null && text.size() > 0) {
						// 识别成功
						if (this.callback != null) {
							// Only the first candidate in the returned list is passed on.
							this.callback.onResult(text.get(0));
						}
					} else {
						// 识别失败
						if (this.callback != null) {
							this.callback.onFailure();
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 启动系统语音识别
	 *
	 * @param activity 参考Activity
	 */
	public void startRecognize(Activity activity) {
		// 启动语音识别子Activity
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		try {
			activity.startActivityForResult(intent, 1000);
		} catch (ActivityNotFoundException e) {
			// A device with no recognizer activity reports failure through the callback instead of
			// throwing.
			if (this.callback != null) {
				this.callback.onFailure();
			}
		}
	}

	public void setCallback(RecognizeCallback callback) {
		this.callback = callback;
	}
}
