package app.compat;

public final class AssetPackLocation {
  public final String assetsPath;
  public final String path;

  /**
   * The first argument is path and the second is assetsPath, the reverse of the field order.
   */
  public AssetPackLocation(String str, String str2) {
    this.path = str;
    this.assetsPath = str2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AssetPackLocation) {
      AssetPackLocation assetPackState = (AssetPackLocation) obj;
      assetPackState.getClass();
      String str = this.path;
      String str2 = assetPackState.path;
      // Either field may be null, and two nulls count as equal.
      if (str == null ? str2 == null : str.equals(str2)) {
        String str3 = this.assetsPath;
        String str4 = assetPackState.assetsPath;
        if (str3 == null ? str4 == null : str3.equals(str4)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    String str = this.path;
    // Null fields hash as 0, which keeps hashCode consistent with equals treating two nulls as
    // equal.
    int i = ((str == null ? 0 : str.hashCode()) ^ 0xd5009d89) * 1000003;
    String str2 = this.assetsPath;
    return (str2 != null ? str2.hashCode() : 0) ^ i;
  }

  @Override
  public final String toString() {
    String str = this.path;
    int length = String.valueOf(str).length();
    String str2 = this.assetsPath;
    int length2 = String.valueOf(str2).length();
    // The capacity is only a hint: both lengths plus 68 for the fixed text. String.valueOf counts
    // a null field as 4 characters.
    StringBuilder sb = new StringBuilder(length + 68 + length2);
    sb.append("AssetPackLocation{packStorageMethod=");
    sb.append(0);
    sb.append(", path=");
    sb.append(str);
    sb.append(", assetsPath=");
    sb.append(str2);
    sb.append("}");
    return sb.toString();
  }
}
