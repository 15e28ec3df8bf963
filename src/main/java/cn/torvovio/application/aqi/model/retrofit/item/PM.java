/*
 * Adds the so2 reading, kept as text, to everything RankItem carries.
 */
package cn.torvovio.application.aqi.model.retrofit.item;

/**
 * The air quality of a city: the readings of a ranking row, and so2.
 */
public class PM extends RankItem {
    private String so2;

    public String getSo2() {
        return so2;
    }
}
