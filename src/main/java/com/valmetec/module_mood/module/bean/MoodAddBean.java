/*
 * Empty response type returned when a new mood post is added.
 */
package com.valmetec.module_mood.module.bean;

public class MoodAddBean {

}
