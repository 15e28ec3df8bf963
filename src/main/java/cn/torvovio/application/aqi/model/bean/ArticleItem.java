/*
 * A plain holder of two strings, written through its setters and read through its getters; both
 * stay null until set.
 */
package cn.torvovio.application.aqi.model.bean;

/**
 * One article of about.json or data.json: its title and its page under the assets.
 */
public class ArticleItem
{
    private String title;

    private String uri;

    public String getTitle()
    {
        return title;
    }

    public String getUri()
    {
        return uri;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }
}
