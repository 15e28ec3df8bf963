/*
 * Carries a ranking result: the RankItem rows, in the order RankListAdapter numbers them, plus an
 * integer ret_code that stays 0 if never set.
 */
package cn.torvovio.application.aqi.model.retrofit.result;

import cn.torvovio.application.aqi.model.retrofit.Response;
import cn.torvovio.application.aqi.model.retrofit.item.RankItem;

import java.util.List;

public class RePM25Rank extends Response {
    public static final String TAG = RePM25Rank.class.getSimpleName();

    /**
     * RankListAdapter reports zero rows for a null list.
     */
    private List<RankItem> list;
    private int ret_code;

    public List<RankItem> getList() {
        return list;
    }

    public int getRet_code() {
        return ret_code;
    }

    public void setList(List<RankItem> list) {
        this.list = list;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

}
