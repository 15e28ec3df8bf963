// Stand-in for the speech cloud, which is not rebuilt here.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String message) {
        super(message);
    }
}
