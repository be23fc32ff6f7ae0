/*
 * Defines the app's custom Android permission names as string constants, each formed by prefixing
 * the package name to a permission suffix.
 */
package com.mitatia.app6034102909140992;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.mitatia.app6034102909140992.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE="com.mitatia.app6034102909140992.permission.MAPS_RECEIVE";
    public static final String UA_DATA="com.mitatia.app6034102909140992.permission.UA_DATA";
  }
}
