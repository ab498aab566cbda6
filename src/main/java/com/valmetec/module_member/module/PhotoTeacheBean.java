/*
 * The single content field carries the whole page and stays null when the answer has none.
 */
package com.valmetec.module_member.module;

/**
 * A text page (MemberService.requestMemberPhoto): the shooting guide or the privacy agreement, as HTML.
 */
public class PhotoTeacheBean {

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
