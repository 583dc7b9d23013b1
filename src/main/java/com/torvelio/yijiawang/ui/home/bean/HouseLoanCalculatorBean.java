/*
 * Carries the business_loan_rate and fund_loanrate lists as a Parcelable tree. The outer bean
 * wraps one ListBean, which holds two typed lists of entries, each with a name, a value and a
 * check flag. Writing goes top down, each level calling into the next. Reading mirrors it through
 * the CREATOR fields, so the writes and reads in each pair of methods must stay in the same order.
 */
package com.torvelio.yijiawang.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Loan rates from the server. Parcelable, so the calculator can hand it to the rate screens in a
 * Bundle ("rate_bean").
 */
public class HouseLoanCalculatorBean implements Parcelable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public HouseLoanCalculatorBean() {
    }

    /**
     * Passes ListBean's class loader so the platform can find ListBean's CREATOR. A null list
     * written below comes back as null.
     */
    protected HouseLoanCalculatorBean(Parcel in) {
        list = in.readParcelable(ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, and readParcelable in the
        // constructor above relies on that name.
        dest.writeParcelable(list, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the contents; the nested classes
        // return 0 for the same reason.
        return 0;
    }

    /**
     * The platform looks this field up by name to rebuild the object, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<HouseLoanCalculatorBean> CREATOR = new Creator<HouseLoanCalculatorBean>() {
        @Override
        public HouseLoanCalculatorBean createFromParcel(Parcel in) {
            return new HouseLoanCalculatorBean(in);
        }

        @Override
        public HouseLoanCalculatorBean[] newArray(int size) {
            return new HouseLoanCalculatorBean[size];
        }
    };

    public static class ListBean implements Parcelable {

        private List<BusinessLoanRateBean> business_loan_rate;
        private List<FundLoanrateBean> fund_loanrate;

        public List<BusinessLoanRateBean> getBusiness_loan_rate() {
            return business_loan_rate;
        }

        public List<FundLoanrateBean> getFund_loanrate() {
            return fund_loanrate;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            // The lists are read in the order writeToParcel writes them. Both entry types share
            // the same layout, so swapping the order would silently put each list's entries into
            // the other.
            business_loan_rate = in.createTypedArrayList(BusinessLoanRateBean.CREATOR);
            fund_loanrate = in.createTypedArrayList(FundLoanrateBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
            // marker back into null. A missing list therefore survives the round trip as null.
            dest.writeTypedList(business_loan_rate);
            dest.writeTypedList(fund_loanrate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public static class BusinessLoanRateBean implements Parcelable {

            private String name;
            private String value;
            /**
             * Selection flag set on the client, not sent by the server.
             */
            private boolean check_status;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isCheck_status() {
                return check_status;
            }

            /**
             * Only client code changes this flag. Because writeToParcel includes it, a selection
             * made before parceling is still set after the object is rebuilt.
             */
            public void setCheck_status(boolean check_status) {
                this.check_status = check_status;
            }

            public BusinessLoanRateBean() {
            }

            protected BusinessLoanRateBean(Parcel in) {
                name = in.readString();
                value = in.readString();
                // The boolean travels as one byte, 1 or 0, matching writeToParcel. Any non-zero
                // byte reads back as true.
                check_status = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
                // The write order is name, value, check flag, and the Parcel constructor above
                // must read in that same order.
                dest.writeByte((byte) (check_status ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<BusinessLoanRateBean> CREATOR = new Creator<BusinessLoanRateBean>() {
                @Override
                public BusinessLoanRateBean createFromParcel(Parcel in) {
                    return new BusinessLoanRateBean(in);
                }

                @Override
                public BusinessLoanRateBean[] newArray(int size) {
                    return new BusinessLoanRateBean[size];
                }
            };
        }

        /**
         * FundLoanrateBean repeats BusinessLoanRateBean field for field, including its parcel
         * layout. They are separate types, so a change to one is not reflected in the other.
         */
        public static class FundLoanrateBean implements Parcelable {

            private String name;
            private String value;
            /**
             * Selection flag set on the client, not sent by the server.
             */
            private boolean check_status;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public boolean isCheck_status() {
                return check_status;
            }

            public void setCheck_status(boolean check_status) {
                this.check_status = check_status;
            }

            public FundLoanrateBean() {
            }

            protected FundLoanrateBean(Parcel in) {
                name = in.readString();
                value = in.readString();
                check_status = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
                dest.writeByte((byte) (check_status ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<FundLoanrateBean> CREATOR = new Creator<FundLoanrateBean>() {
                @Override
                public FundLoanrateBean createFromParcel(Parcel in) {
                    return new FundLoanrateBean(in);
                }

                @Override
                public FundLoanrateBean[] newArray(int size) {
                    return new FundLoanrateBean[size];
                }
            };
        }
    }
}
