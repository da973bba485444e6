/*
 * Integer ids of data binding variables; generated bindings refer to variables by these numbers,
 * so each id must stay unique.
 */
package com.x.fitness;

/**
 * Binding variable ids, numbered as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * In data binding change notifications, _all (0) stands for every variable at once.
   */
  public static final int _all = 0;
  public static final int bindInfo = 1;
  public static final int courseInfo = 2;
  public static final int device = 3;
  public static final int groupInfo = 4;
  public static final int handler = 5;
  public static final int listPlayedTimeStr = 6;
  public static final int listTotalTimeStr = 7;
  public static final int medalInfo = 8;
  public static final int option = 9;
  public static final int planInfo = 10;
  public static final int programInfo = 11;
  public static final int progress = 12;
  public static final int rankingInfo = 13;
  public static final int recordInfo = 14;
  public static final int sceneInfo = 15;
  public static final int state = 16;
  public static final int stepInfo = 17;
  public static final int weekInfo = 18;
}
