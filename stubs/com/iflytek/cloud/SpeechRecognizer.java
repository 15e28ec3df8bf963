// Stand-in for the speech cloud, which is not rebuilt here.
// It keeps its parameters; the stand-in dialog does the recognising.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        listener.onInit(0);
        return new SpeechRecognizer();
    }

    /** A null name with a null value clears every parameter. */
    public boolean setParameter(String name, String value) {
        if (value == null) {
            parameters.clear();
        } else {
            parameters.put(name, value);
        }
        return true;
    }
}
