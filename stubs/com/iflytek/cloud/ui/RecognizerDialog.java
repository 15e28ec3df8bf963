// Stand-in for the speech cloud, which is not rebuilt here. In place of the microphone, the
// utterance comes from RecognizerDialog.utterance, which a test sets, or from the system property
// speech.utterance on a run. Shown, the dialog hands its listener that utterance in the cloud's
// result form, one "ws" entry a word; with none supplied it reports an error.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecognizerDialog {
    public static String utterance = System.getProperty("speech.utterance");

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (utterance == null || utterance.trim().isEmpty()) {
            listener.onError(new SpeechError("No speech heard"));
            return;
        }
        try {
            JSONArray ws = new JSONArray();
            for (String word : utterance.trim().split("\\s+")) {
                JSONArray cw = new JSONArray().put(new JSONObject().put("w", word));
                ws.put(new JSONObject().put("cw", cw));
            }
            listener.onResult(new RecognizerResult(new JSONObject().put("ws", ws).toString()), true);
        } catch (Exception e) {
            listener.onError(new SpeechError(e.getMessage()));
        }
    }
}
