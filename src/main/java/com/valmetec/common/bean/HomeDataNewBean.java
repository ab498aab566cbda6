/*
 * Home page data in layers: DataBean lists the course modules, and each CourseBean gives its type,
 * its heading and an untyped content. ContentBean is a module with a name, a style, a picture and
 * entries; ContentListBean is a category with its id, names, style and entries. Entries of
 * ContentBean also carry a route (path, path_type and the path_params fields) that has setters, so
 * callers can fill or rewrite where an entry leads. Both nested entry classes are named ListBean,
 * so code using both must qualify them by their outer class.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Home page modules (HomeService): each course entry has a type and a content that the home page parses by type into ContentBean or a list of ContentListBean.
 */
public class HomeDataNewBean {

    public static class DataBean {

        /**
         * course is returned as held and is null when the answer has no course list, so callers
         * check before looping.
         */
        private List<CourseBean> course;

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {

            private String type;
            private String name;
            /**
             * content is declared Object so one field can hold either a single object or an array;
             * before use it must be turned into ContentBean or a list of ContentListBean as the
             * type says, and until then it holds whatever the parser made of it.
             */
            private Object content;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public Object getContent() {
                return content;
            }

            public static class ContentBean {

                private String name;
                /**
                 * style is an int, so a missing value reads as 0.
                 */
                private int style;
                private String imgage;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public int getStyle() {
                    return style;
                }

                public String getImgage() {
                    return imgage;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Entries of a module: the display fields are read-only, while the name and route
                 * fields can be set.
                 */
                public static class ListBean {

                    private int id;
                    private String name;
                    private String title;
                    private String image;
                    private String url;
                    private String seotitle;
                    private String category_name;
                    private String category_img;
                    private String subject_name;
                    private String lecturer_image;
                    private String path;
                    private String path_name;
                    /**
                     * path_type is the only int in the route; the path_params fields are Strings
                     * even where they hold ids, so callers parse them as needed.
                     */
                    private int path_type;
                    private String path_params_id;
                    private String path_params_name;
                    private String path_params_study_id;
                    private String path_params_course_id;

                    /**
                     * Public no-argument constructor so code can build an entry by hand and fill
                     * its name and route through the setters.
                     */
                    public ListBean() {
                    }

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getSeotitle() {
                        return seotitle;
                    }

                    public String getCategory_name() {
                        return category_name;
                    }

                    public String getCategory_img() {
                        return category_img;
                    }

                    public String getSubject_name() {
                        return subject_name;
                    }

                    public String getLecturer_image() {
                        return lecturer_image;
                    }

                    public String getPath() {
                        return path;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public String getPath_name() {
                        return path_name;
                    }

                    public void setPath_name(String path_name) {
                        this.path_name = path_name;
                    }

                    public int getPath_type() {
                        return path_type;
                    }

                    public void setPath_type(int path_type) {
                        this.path_type = path_type;
                    }

                    public String getPath_params_id() {
                        return path_params_id;
                    }

                    public void setPath_params_id(String path_params_id) {
                        this.path_params_id = path_params_id;
                    }

                    public void setPath_params_name(String path_params_name) {
                        this.path_params_name = path_params_name;
                    }

                    public String getPath_params_study_id() {
                        return path_params_study_id;
                    }

                    public void setPath_params_study_id(String path_params_study_id) {
                        this.path_params_study_id = path_params_study_id;
                    }

                    public String getPath_params_course_id() {
                        return path_params_course_id;
                    }

                    public void setPath_params_course_id(String path_params_course_id) {
                        this.path_params_course_id = path_params_course_id;
                    }
                }
            }

            /**
             * A category module whose entries are media items with lecturer details, unlike
             * ContentBean's route entries; it has no setters, so it stays as read.
             */
            public static class ContentListBean {

                private int id;
                private String category_name;
                private String seotitle;
                private int style;
                private List<ListBean> list;

                public int getId() {
                    return id;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public String getSeotitle() {
                    return seotitle;
                }

                public int getStyle() {
                    return style;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Read-only item: id and title identify it, the lecturer fields describe the
                 * lecturer, and view_num is an int count that reads 0 when absent.
                 */
                public static class ListBean {

                    private int id;
                    private String title;
                    private String image;
                    private int lecturer_id;
                    private String lecturer_name;
                    private String lecturer_image;
                    /**
                     * upload_time stays text as sent; nothing here parses it.
                     */
                    private String upload_time;
                    private int view_num;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getImage() {
                        return image;
                    }

                    public int getLecturer_id() {
                        return lecturer_id;
                    }

                    public String getLecturer_name() {
                        return lecturer_name;
                    }

                    public String getLecturer_image() {
                        return lecturer_image;
                    }

                    public String getUpload_time() {
                        return upload_time;
                    }

                    public int getView_num() {
                        return view_num;
                    }
                }
            }
        }
    }
}
