/*
 * Holds the full profile of one decoration company under a single info object. It covers contact
 * and location data, accepted price and type, the score, image links, and three nested lists:
 * attribute name/content pairs, case summaries and customer comments. Only is_collect is numeric;
 * every other scalar, including coordinates and counts, is a String. The class is read-only, so
 * each getter returns what was filled in from outside, or null.
 */
package com.torvelio.yijiawang.ui.home.bean;

import java.util.List;

public class DecorationCompanyDetailsBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String accept_price;
        private String accept_type;
        private String address;
        /**
         * attr_list carries name/content pairs in list order. The set of attributes can therefore
         * vary without any change to this class.
         */
        private List<InfoBean.AttrListBean> attr_list;
        private String case_number;
        private List<InfoBean.CasesBean> cases;
        private List<InfoBean.CommentBean> comment;
        private String comment_number;
        private String contact_number;
        private String id;
        private List<String> images;
        /**
         * is_collect is the only int here, so a missing value reads as 0. Callers cannot tell an
         * absent value from a sent 0.
         */
        private int is_collect;
        /**
         * Coordinates are Strings and must be parsed before use as numbers. Double.parseDouble
         * throws on null or an empty string.
         */
        private String latitude;
        private String logo;
        private String longitude;
        private String merchant_id;
        private String name;
        private String score;
        private String service_area;

        public String getAccept_price() {
            return accept_price;
        }

        public String getAccept_type() {
            return accept_type;
        }

        public String getAddress() {
            return address;
        }

        public List<InfoBean.AttrListBean> getAttr_list() {
            return attr_list;
        }

        public String getCase_number() {
            return case_number;
        }

        public List<InfoBean.CasesBean> getCases() {
            return cases;
        }

        public List<InfoBean.CommentBean> getComment() {
            return comment;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLogo() {
            return logo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getService_area() {
            return service_area;
        }

        public static class AttrListBean {

            private String content;
            private String name;

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * CasesBean has the same four fields as DecorationCaseBean.ListBean (id, img,
         * introduction, title). It is a separate type that does not extend ViewTypeModel.
         */
        public static class CasesBean {

            private String id;
            private String img;
            private String introduction;
            private String title;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * CommentBean matches EvaluateListBean.ListBean field for field but does not extend
         * ViewTypeModel, so the two types are not interchangeable.
         */
        public static class CommentBean {

            private String add_time;
            private String avatar;
            private String content;
            private List<String> images;
            private String nickname;
            private String score;

            public String getAdd_time() {
                return add_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
