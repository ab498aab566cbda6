/*
 * Holds the parsed data for the city picker. first_key gives the order of the initials, and
 * city_list gives, for each initial, its city list through the getter of the same letter. hot_city
 * is shown separately and can take entries the picker builds itself through the setters. A reader
 * walks first_key and fetches each initial's list by letter, and a letter the answer left out
 * gives null.
 */
package com.valmetec.module_member.module;

import com.welberix.android.libBaseCommon.widget.CityBean;

import java.util.List;

/**
 * The city picker's data (MemberService.requestCityData): the initials in list order, the cities
 * under each initial, and the hot cities.
 */
public class MemberCityBean {

    public static class DataBean {
        /**
         * Each entry is an initial, and its cities are reached through the CityListBean getter of
         * the same letter.
         */
        private List<String> first_key;
        private CityListBean city_list;
        private List<HotCityBean> hot_city;

        public List<String> getFirst_key() {
            return first_key;
        }

        public CityListBean getCity_list() {
            return city_list;
        }

        public List<HotCityBean> getHot_city() {
            return hot_city;
        }

        /**
         * Cities by initial; there are no lists for I, O, U and V.
         */
        public static class CityListBean {
            /**
             * A letter the answer leaves out keeps its field null, so callers check each list
             * before iterating.
             */
            private List<CityBean> A;
            private List<CityBean> B;
            private List<CityBean> C;
            private List<CityBean> D;
            private List<CityBean> E;
            private List<CityBean> F;
            private List<CityBean> G;
            private List<CityBean> H;
            private List<CityBean> J;
            private List<CityBean> K;
            private List<CityBean> L;
            private List<CityBean> M;
            private List<CityBean> N;
            private List<CityBean> P;
            private List<CityBean> Q;
            private List<CityBean> R;
            private List<CityBean> S;
            private List<CityBean> T;
            private List<CityBean> W;
            private List<CityBean> X;
            private List<CityBean> Y;
            private List<CityBean> Z;

            /**
             * Each getter returns the parsed list itself, not a copy, so changes to it show
             * through to every reader.
             */
            public List<CityBean> getA() {
                return A;
            }

            public List<CityBean> getB() {
                return B;
            }

            public List<CityBean> getC() {
                return C;
            }

            public List<CityBean> getD() {
                return D;
            }

            public List<CityBean> getE() {
                return E;
            }

            public List<CityBean> getF() {
                return F;
            }

            public List<CityBean> getG() {
                return G;
            }

            public List<CityBean> getH() {
                return H;
            }

            public List<CityBean> getJ() {
                return J;
            }

            public List<CityBean> getK() {
                return K;
            }

            public List<CityBean> getL() {
                return L;
            }

            public List<CityBean> getM() {
                return M;
            }

            public List<CityBean> getN() {
                return N;
            }

            public List<CityBean> getP() {
                return P;
            }

            public List<CityBean> getQ() {
                return Q;
            }

            public List<CityBean> getR() {
                return R;
            }

            public List<CityBean> getS() {
                return S;
            }

            public List<CityBean> getT() {
                return T;
            }

            public List<CityBean> getW() {
                return W;
            }

            public List<CityBean> getX() {
                return X;
            }

            public List<CityBean> getY() {
                return Y;
            }

            public List<CityBean> getZ() {
                return Z;
            }
        }

        /**
         * A hot city; the picker also builds one itself for the whole country (id -1).
         */
        public static class HotCityBean {
            /**
             * The id stays 0 until it is set.
             */
            private int id;
            private String name;

            /**
             * This constructor and the setters let code build an entry and fill it field by field;
             * the other beans in this file can only be read.
             */
            public HotCityBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
