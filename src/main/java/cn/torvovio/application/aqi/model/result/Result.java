/*
 * Base for response objects: success means error is null or empty, and each subclass supplies its
 * own staleness rule through needRefresh.
 */
package cn.torvovio.application.aqi.model.result;

import android.text.TextUtils;

/**
 * 
 * 返回结果实体基类 
 * 
 *
 */
public abstract class Result
{
    /**错误信息*/
    private String error;

    /**错误信息*/
    public String getError()
    {
        return error;
    }
    /**是否成功*/
    public boolean isSuccess()
    {
        return TextUtils.isEmpty(error);
    }
    /**是否需要刷新*/
    public abstract boolean needRefresh();

    public void setError(String error)
    {
        this.error = error;
    }
    
    
}
