/*
 * Wraps the iFlytek dictation SDK behind one shared instance: init creates the recognizer, its
 * dialog and a settings store, and startListening points output at an EditText, applies the stored
 * settings and shows the dialog. applyParameters copies language, silence timeouts, punctuation
 * and audio path from the settings into the recognizer before each session. Recognized text
 * arrives through the dialog listener and is appended to that EditText.
 */
package cn.torvovio.framework.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 语音识别器的封装类，这是一个单例类
 */
public class SpeechRecognizerManager {

	/**
	 * Lazy and unsynchronized. init must run before startListening or applyParameters, or
	 * recognizer and preferences are still null.
	 */
	private static SpeechRecognizerManager instance;

	private SpeechRecognizer recognizer;
	private RecognizerDialog dialog;
	private SharedPreferences preferences;
	/**
	 * Set by startListening and written by the dialog listener; it stays referenced after the
	 * session ends.
	 */
	private EditText targetEditText;

	private InitListener initListener = new InitListener() {

		@Override
		public void onInit(int code) {
			// Only logs the result code.
			Log.d("SpeechRecognized", "SpeechRecognizer init() code = " + code);
		}
	};

	/**
	 * 语音识别回调类
	 */
	private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = IflytekResultParser.parseSpeechResult(results.getResultString());
			// Each result chunk is appended rather than replacing the text, so a multi-part result
			// builds up in the box; isLast is not consulted.
			targetEditText.append(text);
			// Keeps the cursor after the newly added text.
			targetEditText.setSelection(targetEditText.length());
		}

		@Override
		public void onError(SpeechError error) {
		}
	};

	private SpeechRecognizerManager() {
	}

	public static SpeechRecognizerManager getInstance() {
		if (instance == null) {
			instance = new SpeechRecognizerManager();
		}
		return instance;
	}

	/**
	 * 初始化语音配置内容及实例
	 */
	public void init(Context context) {
		SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
		// 创建SpeechRecognizer对象
		this.recognizer = SpeechRecognizer.createRecognizer(context, this.initListener);
		// 初始化听写Dialog
		this.dialog = new RecognizerDialog(context, initListener);
		// Settings are read from this private store on every startListening, so changes apply to
		// the next session.
		this.preferences = context.getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);
	}

	/**
	 * 开始监听
	 */
	public void startListening(EditText target) {
		// 目标编辑框为空时将不会进行监听
		if (target == null) {
			return;
		}
		this.targetEditText = target;
		// Clearing first means each session's text replaces whatever the box held before.
		this.targetEditText.setText(null);
		// 应用默认监听参数配置
		this.applyParameters();
		// Defaults to true when the setting was never stored.
		boolean isShowDialog = this.preferences.getBoolean("iat_show", true);
		if (isShowDialog) {
			// 显示听写对话框
			dialog.setListener(this.dialogListener);
			dialog.show();
		}
	}

	/**
	 * 应用默认监听参数配置
	 */
	@SuppressLint("SdCardPath")
	public void applyParameters() {
		// 清空参数
		recognizer.setParameter("params", null);
		String language = preferences.getString("iat_language_preference",
				"mandarin");
		// Any value other than "en_us" is treated as a Chinese accent: the default "mandarin" sets
		// language zh_cn with accent mandarin.
		if (language.equals("en_us")) {
			// 设置语言
			recognizer.setParameter("language", "en_us");
		} else {
			// 设置语言
			recognizer.setParameter("language", "zh_cn");
			// 设置语言区域
			recognizer.setParameter("accent", language);
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		recognizer.setParameter("vad_bos", preferences.getString(
				"iat_vadbos_preference", "4000"));
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		recognizer.setParameter("vad_eos", preferences.getString(
				"iat_vadeos_preference", "1000"));
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		recognizer.setParameter("asr_ptt", preferences.getString(
				"iat_punc_preference", "0"));
		// 设置音频保存路径
		recognizer.setParameter(
				"asr_audio_path",
				Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
	}
}
