// Stand-in for the statistics service, which is not rebuilt here.
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
