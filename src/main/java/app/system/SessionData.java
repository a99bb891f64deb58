package app.system;

/**
 * Static details recorded for a crash-reporting session.
 */
public abstract class SessionData {

  /**
   * The device's operating system, as OsData holds it.
   */
  public abstract static class OsInfo {
    public abstract String getOsRelease();

    public abstract String getOsCodeName();

    public abstract boolean isRooted();
  }
}
