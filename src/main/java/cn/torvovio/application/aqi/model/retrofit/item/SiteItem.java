/*
 * Adds one station's name to the fields inherited from RankItem; every value stays as text.
 */
package cn.torvovio.application.aqi.model.retrofit.item;

/**
 * One monitoring station of a city: its name and the readings of a ranking row.
 */
public class SiteItem extends RankItem {
    private String site_name;

    public String getSite_name() {
        return site_name;
    }
}
