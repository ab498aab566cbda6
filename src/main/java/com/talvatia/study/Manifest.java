package com.talvatia.study;

public final class Manifest {
  /**
   * Each value is a complete permission name, prefixed with the com.talvatia.study package.
   */
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.talvatia.study.permission.JPUSH_MESSAGE";
    public static final java.lang.String PROCESS_PUSH_MSG="com.talvatia.study.permission.PROCESS_PUSH_MSG";
    public static final java.lang.String PUSH_PROVIDER="com.talvatia.study.permission.PUSH_PROVIDER";
    public static final java.lang.String PUSH_WRITE_PROVIDER="com.talvatia.study.permission.PUSH_WRITE_PROVIDER";
  }
}
