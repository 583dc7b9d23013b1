package com.torvelio.yijiawang.ui.effect.bean;

import java.util.List;

public class WelfareBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
    }
}
