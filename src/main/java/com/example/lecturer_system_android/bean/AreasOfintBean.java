/*
 * Parsed intended teaching areas. Three nested types with the same fields hold the first to third
 * choices, each with numeric province and city ids plus display names. can_update_num carries the
 * count of edits left this month.
 */
package com.example.lecturer_system_android.bean;

/**
 * 意向授课区域（/api/course_lecturer/teachingAreaDetail 的 data）：一、二、三级意向的省市和本月还能修改的次数。
 */
public class AreasOfintBean {

    public static class DataBean {

        /**
         * A choice level missing from the response stays null.
         */
        private AreaOneBean area_one;
        private AreaTwoBean area_two;
        private AreaThreeBean area_three;
        /**
         * A primitive int, so a missing key reads as 0 changes left.
         */
        private int can_update_num;

        public AreaOneBean getArea_one() {
            return area_one;
        }

        public AreaTwoBean getArea_two() {
            return area_two;
        }

        public AreaThreeBean getArea_three() {
            return area_three;
        }

        public int getCan_update_num() {
            return can_update_num;
        }

        /**
         * 一级意向：省、市的 id 和名称
         */
        public static class AreaOneBean {

            /**
             * The ids are ints and the names are strings; a missing id reads as 0.
             */
            private int province;
            private int city;
            private String province_name;
            private String city_name;

            public int getProvince() {
                return province;
            }

            public int getCity() {
                return city;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }
        }

        /**
         * 二级意向
         */
        public static class AreaTwoBean {

            /**
             * Same fields as AreaOneBean but a separate type, so the three levels cannot share one
             * handling method without copying fields across.
             */
            private int province;
            private int city;
            private String province_name;
            private String city_name;

            public int getProvince() {
                return province;
            }

            public int getCity() {
                return city;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }
        }

        /**
         * 三级意向
         */
        public static class AreaThreeBean {

            /**
             * Also a separate type with the same four fields; code that reads all three levels has
             * to repeat itself once per type.
             */
            private int province;
            private int city;
            private String province_name;
            private String city_name;

            public int getProvince() {
                return province;
            }

            public int getCity() {
                return city;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
