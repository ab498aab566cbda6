/*
 * Serializable holder of one order's display fields, all public and mutable; most strings start
 * empty, but order_status and goods_price start null, and goods_num starts at 1.
 */
package com.valmetec.module_my.module;

import java.io.Serializable;

public class DeliverySerOrderBean implements Serializable {
    public int order_id; //订单id
    public int isPickUp=0;  //产看物流按钮
    public boolean showTuihuo=false;
    public int goods_num=1; //商品数量
    public String order_no="";//订单编号
    public String order_status ; //订单状态


    public String goods_img=""; //商品图片
    public String goods_type="";//商品类型
    public String goods_name="";//商品名称
    public String goods_price;//标准价
    public String pay_price="";
    public String remark=""; //备注
}
