/*
 * Holds the interests and jobs a user can pick as two parallel lists of the same shape: an id, a
 * name and an isCheck flag. InterestDTO and WorkDTO are separate classes with identical fields, so
 * a change meant for both must be made in each.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Interests and jobs the user can pick; the whole object is the response data.
 */
public class UserLikeAndWork {
    private List<InterestDTO> interest;
    private List<WorkDTO> work;

    public List<InterestDTO> getInterest() {
        return interest;
    }

    public void setInterest(List<InterestDTO> interest) {
        this.interest = interest;
    }

    public List<WorkDTO> getWork() {
        return work;
    }

    public void setWork(List<WorkDTO> work) {
        this.work = work;
    }

    public static class InterestDTO {
        /**
         * A boxed Integer, so an absent id is null, and unboxing it into an int throws
         * NullPointerException; isCheck is a primitive and reads 0 instead.
         */
        private Integer id;
        private String name;
        private int isCheck;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }

    public static class WorkDTO {
        private Integer id;
        private String name;
        private int isCheck;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
