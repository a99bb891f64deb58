/*
 * Immutable holder of an OS release, code name and rooted flag, with equality, hashing and text
 * built from those three values.
 */
package app.system;

public final class OsData extends SessionData.OsInfo {

  public final String osRelease;
  public final String osCodeName;
  public final boolean isRooted;

  public OsData(String osRelease, String osCodeName, boolean isRooted) {
    // Rejecting nulls lets equals and hashCode use both strings without null checks.
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.isRooted = isRooted;
  }

  @Override public final boolean isRooted() {
    return isRooted;
  }

  @Override public final String getOsCodeName() {
    return osCodeName;
  }

  @Override public final String getOsRelease() {
    return osRelease;
  }

  @Override public final boolean equals(Object o) {
    if (o == this) return true;
    // Compares through the getters, so any OsInfo with the same three values is equal, not only an
    // OsData.
    if (o instanceof SessionData.OsInfo) {
      SessionData.OsInfo that = (SessionData.OsInfo) o;
      return (this.osRelease.equals(that.getOsRelease()))
          && (this.osCodeName.equals(that.getOsCodeName()))
          && (this.isRooted == that.isRooted());
    }
    return false;
  }

  @Override public final int hashCode() {
    // Each field is XORed in and the result multiplied by 1000003, so field order matters; 1231
    // and 1237 mirror Boolean.hashCode for true and false.
    int h = 1000003;
    h ^= this.osRelease.hashCode();
    h *= 1000003;
    h ^= this.osCodeName.hashCode();
    h *= 1000003;
    h ^= isRooted ? 1231 : 1237;
    return h;
  }

  @Override public final String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + isRooted
        + "}";
  }
}
