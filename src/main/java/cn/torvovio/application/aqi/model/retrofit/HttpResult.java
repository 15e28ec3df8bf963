/*
 * Generic envelope for a reply: the payload of type T sits in showapi_res_body beside a status
 * code string and an error text, and isSuccess turns the code into a yes or no answer.
 */
package cn.torvovio.application.aqi.model.retrofit;

import java.io.Serializable;

/**
 * 描述：
 * http请求基类
 */
public class HttpResult<T> implements Serializable {

    private T showapi_res_body;//结果

    private String showapi_res_code;//状态码，"0" 表示成功

    private String showapi_res_error;//错误

    public boolean isSuccess() {
        // Calling equalsIgnoreCase on the literal means a null code gives false instead of
        // throwing, so a reply without a code counts as a failure.
        return "0".equalsIgnoreCase(showapi_res_code);
    }

    public T getShowapi_res_body() {
        return showapi_res_body;
    }

    public String getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_body(T showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(String showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }
}
