/*
 * Empty serializable base type that the ranking, per-city PM2.5 and weather models extend.
 */
package cn.torvovio.application.aqi.model.retrofit;

import java.io.Serializable;

public class Response implements Serializable {
}
