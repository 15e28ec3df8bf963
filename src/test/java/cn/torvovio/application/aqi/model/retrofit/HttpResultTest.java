/*
 * Pins down HttpResult.isSuccess: an unset code, a negative code and "00" all fail, so only the
 * exact string "0" counts as success, not any value that is numerically zero.
 */
package cn.torvovio.application.aqi.model.retrofit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HttpResultTest {
    @Test
    public void onlyCodeZeroSucceeds() {
        HttpResult<String> result = new HttpResult<>();
        assertFalse(result.isSuccess());
        result.setShowapi_res_code("-1");
        assertFalse(result.isSuccess());
        result.setShowapi_res_code("00");
        assertFalse(result.isSuccess());
        result.setShowapi_res_code("0");
        assertTrue(result.isSuccess());
    }
}
