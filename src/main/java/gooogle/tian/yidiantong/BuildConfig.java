package gooogle.tian.yidiantong;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
