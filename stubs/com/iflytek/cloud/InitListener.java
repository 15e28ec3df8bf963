// Stand-in for the speech cloud, which is not rebuilt here.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
