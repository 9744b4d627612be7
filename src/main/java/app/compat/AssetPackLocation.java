/*
 * Immutable pair of path and assetsPath compared by value: both fields take part in equals and
 * hashCode, and a null field matches only null. toString always reports packStorageMethod as 0.
 */
package app.compat;

public final class AssetPackLocation {
  public final String assetsPath;
  public final String path;

  public AssetPackLocation(String path, String assetsPath) {
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AssetPackLocation) {
      AssetPackLocation other = (AssetPackLocation) obj;
      other.getClass();
      if (this.path == null ? other.path == null : this.path.equals(other.path)) {
        if (this.assetsPath == null ? other.assetsPath == null : this.assetsPath.equals(other.assetsPath)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null path contributes 0. Its hash is XORed with the constant and multiplied, then XORed
    // with the assetsPath hash (0 if null).
    int pathHash = ((this.path == null ? 0 : this.path.hashCode()) ^ 0xd5009d89) * 1000003;
    return (this.assetsPath != null ? this.assetsPath.hashCode() : 0) ^ pathHash;
  }

  @Override
  public final String toString() {
    int pathLength = String.valueOf(this.path).length();
    int assetsPathLength = String.valueOf(this.assetsPath).length();
    // The capacity uses String.valueOf lengths, so a null field counts as the four characters of
    // "null", which is what append writes.
    StringBuilder sb = new StringBuilder(pathLength + 68 + assetsPathLength);
    sb.append("AssetPackLocation{packStorageMethod=");
    sb.append(0);
    sb.append(", path=");
    sb.append(this.path);
    sb.append(", assetsPath=");
    sb.append(this.assetsPath);
    sb.append("}");
    return sb.toString();
  }
}
