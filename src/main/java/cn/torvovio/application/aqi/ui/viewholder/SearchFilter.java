/*
 * Contract for narrowing displayed content by a query string; CitySectionAdapter implements it.
 */
package cn.torvovio.application.aqi.ui.viewholder;

public interface SearchFilter {
    public void filter(String query);
}
