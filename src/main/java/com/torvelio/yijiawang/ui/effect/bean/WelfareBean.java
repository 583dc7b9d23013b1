/*
 * Gson target for the welfare response: a results list of items, each with a desc text and an
 * image url. Fields missing from the JSON stay null.
 */
package com.torvelio.yijiawang.ui.effect.bean;

import java.util.List;

public class WelfareBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String desc;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
