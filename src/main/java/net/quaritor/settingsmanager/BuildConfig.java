package net.quaritor.settingsmanager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.quaritor.settingsmanager";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202601107;
  public static final String VERSION_NAME = "2026.1.1 Build7";
  public static final boolean IS_INTERNAL = false;
}
