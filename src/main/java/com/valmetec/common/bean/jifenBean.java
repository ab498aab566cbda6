package com.valmetec.common.bean;

import java.util.List;

/**
 * Points the user has and the rules to spend them (/api/Score/getScoreToMoney).
 */
public class jifenBean {

    public static class DataBean {

        private String user_score;
        private String rule_info;
        private List<RuleBean> rule;

        public String getUser_score() {
            return user_score;
        }

        public String getRule_info() {
            return rule_info;
        }

        public List<RuleBean> getRule() {
            return rule;
        }

        public static class RuleBean {

            private String more;
            private String money;
            private int score;
            private int is_select;

            public String getMore() {
                return more;
            }

            public String getMoney() {
                return money;
            }

            public int getScore() {
                return score;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
