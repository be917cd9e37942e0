/*
 * Exposes one permission name constant, scoped under the app's package.
 */
package gooogle.tian.yidiantong;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "gooogle.tian.yidiantong.permission.JPUSH_MESSAGE";
  }

}
