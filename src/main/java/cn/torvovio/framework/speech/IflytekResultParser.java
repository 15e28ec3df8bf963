/*
 * Joins the words of one recognition-result JSON object into a single string.
 */
package cn.torvovio.framework.speech;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class IflytekResultParser {
	public static String parseSpeechResult(String jsonBuffer) {
		StringBuffer resultBuffer = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(jsonBuffer);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			// Expects {"ws":[{"cw":[{"w":...}]}]}; two entries whose first candidates are "你" and
			// "好" give "你好". Any parse error is printed and the words read so far are returned.
			for (int i = 0; i < words.length(); i++) {
				// 转写结果词，默认使用第一个结果
				JSONArray jsonArray = words.getJSONObject(i).getJSONArray("cw");
				JSONObject joWord = jsonArray.getJSONObject(0);
				resultBuffer.append(joWord.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultBuffer.toString();
	}
}
