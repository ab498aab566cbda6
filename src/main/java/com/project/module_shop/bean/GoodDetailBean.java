/*
 * Read-only response tree for a goods detail, filled by deserialization. DataBean holds the goods,
 * its spec options and its comments. For multi-spec goods, spec_attr lists the option groups and
 * their items. A chosen set of item ids, joined as spec_sku_id, finds its spec_list entry with
 * prices and stock. Prices stay strings throughout, so any arithmetic needs parsing first.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * Goods detail answer (data of the goods detail and certificate goods endpoints); field names are
 * the JSON keys.
 */
public class GoodDetailBean {

    public static class DataBean {
        private GoodsBean goods;
        private String share_title;
        /**
         * freight is a string here, unlike FreightBean's double fee.
         */
        private String freight;
        private SpecDataBean specData;
        /**
         * total is a separate count from list, so it need not equal list.size().
         */
        private CommentsBean comments;

        /**
         * Getters return the stored references without copying, so changing a returned list
         * changes the bean.
         */
        public GoodsBean getGoods() {
            return goods;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getFreight() {
            return freight;
        }

        public SpecDataBean getSpecData() {
            return specData;
        }

        public CommentsBean getComments() {
            return comments;
        }

        /**
         * imgs_url is a comma separated list of picture URLs; spec_type is "10" (single spec) or
         * "20" (several specs); isPickUp 1 offers self pickup.
         */
        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String goods_tltle;
            private String img_url;
            /**
             * img_url is one picture, while imgs_url must be split on commas before use; e.g.
             * "a.jpg,b.jpg" gives two pictures.
             */
            private String imgs_url;
            private String goods_video;
            private String content;
            /**
             * spec_type is a String, so it must be compared with "10" or "20" as text, not as a
             * number.
             */
            private String spec_type;
            private int payed_num;
            private int money_type;
            /**
             * An int flag rather than a boolean, so it is compared with 1.
             */
            private int isPickUp;
            /**
             * Price entries on the goods itself, separate from the per-combination forms in
             * SpecDataBean.spec_list.
             */
            private List<SpecBean> spec;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_tltle() {
                return goods_tltle;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImgs_url() {
                return imgs_url;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public String getContent() {
                return content;
            }

            public String getSpec_type() {
                return spec_type;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public int getMoney_type() {
                return money_type;
            }

            public int getIsPickUp() {
                return isPickUp;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * Prices come as numeric strings; your_price is what the buyer saves or earns.
             */
            public static class SpecBean {
                /**
                 * All four prices are strings: parse them before any arithmetic, and expect null
                 * when the key was absent from the JSON.
                 */
                private String goods_price;
                private String goods_share_price;
                private String line_price;
                private String your_price;

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_share_price() {
                    return goods_share_price;
                }

                public String getLine_price() {
                    return line_price;
                }

                public String getYour_price() {
                    return your_price;
                }
            }
        }

        public static class SpecDataBean {
            /**
             * spec_list has one entry per combination of item ids, and the order of the groups in
             * spec_attr fixes the order of ids in spec_sku_id.
             */
            private List<SpecListBean> spec_list;
            private List<SpecAttrBean> spec_attr;

            public List<SpecListBean> getSpec_list() {
                return spec_list;
            }

            public List<SpecAttrBean> getSpec_attr() {
                return spec_attr;
            }

            /**
             * spec_sku_id joins the item ids of the chosen values with "_" in group order, e.g. "12_40".
             */
            public static class SpecListBean {
                /**
                 * goods_spec_id identifies this combination, while spec_sku_id is the key built
                 * from the chosen item ids.
                 */
                private int goods_spec_id;
                private String spec_sku_id;
                private FormBean form;

                public int getGoods_spec_id() {
                    return goods_spec_id;
                }

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }

                public FormBean getForm() {
                    return form;
                }

                public static class FormBean {
                    private String goods_price;
                    private String line_price;
                    private String your_price;
                    private String goods_share_price;
                    /**
                     * Stock is the only numeric field in the form; the prices beside it are
                     * strings.
                     */
                    private int stock_num;

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getLine_price() {
                        return line_price;
                    }

                    public String getYour_price() {
                        return your_price;
                    }

                    public String getGoods_share_price() {
                        return goods_share_price;
                    }

                    public int getStock_num() {
                        return stock_num;
                    }
                }
            }

            public static class SpecAttrBean {
                private String group_name;
                private List<SpecItemsBean> spec_items;

                public String getGroup_name() {
                    return group_name;
                }

                public List<SpecItemsBean> getSpec_items() {
                    return spec_items;
                }

                public static class SpecItemsBean {
                    /**
                     * item_id is the number joined into spec_sku_id, and spec_value is the label
                     * shown; e.g. items 12 and 40 chosen in two groups give "12_40".
                     */
                    private int item_id;
                    private String spec_value;

                    public int getItem_id() {
                        return item_id;
                    }

                    public String getSpec_value() {
                        return spec_value;
                    }
                }
            }
        }

        public static class CommentsBean {
            /**
             * total is counted apart from list, so the two can differ.
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * star may be missing, so it is boxed.
             */
            public static class ListBean {
                private String content;
                private String avatar;
                private String nickname;
                private String created_at;
                /**
                 * Unboxing a null star throws NullPointerException, so check for null before using
                 * it as a float.
                 */
                private Float star;
                /**
                 * image is a list of URL strings, unlike the goods' comma-separated imgs_url.
                 */
                private List<String> image;

                public String getContent() {
                    return content;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public Float getStar() {
                    return star;
                }

                public List<String> getImage() {
                    return image;
                }
            }
        }
    }
}
