/*
 * Holds one untyped result and the company row type; callers must cast or convert result
 * themselves, picking the row type by tab.
 */
package com.torvelio.yijiawang.ui.mine.fragment.bean;

import java.util.List;

public class CollectionBean {

    /**
     * Left untyped: the company tab reads it as a list of ResultBean, the house tabs as a list of
     * CollectionHouseBean.ResultBean.
     */
    private Object result;

    /**
     * Returns the raw Object, so any conversion to typed rows happens in the caller.
     */
    public Object getResult() {
        return result;
    }

    /**
     * Company row; distance and score are strings, and images is a list returned by reference.
     */
    public static class ResultBean {

        private String case_number;
        private String distance;
        private String id;
        private List<String> images;
        private String logo;
        private String name;
        private String score;

        public String getCase_number() {
            return case_number;
        }

        public String getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
