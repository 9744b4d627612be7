package app.compat;

import java.io.File;

public final class FileCacheKeyProvider implements CacheKeyProvider {
   public final boolean includeModified;

   public FileCacheKeyProvider(boolean includeModified) {
      this.includeModified = includeModified;
   }

   // Key is the file path, optionally suffixed with its last-modified time
   @Override
   public final String cacheKey(Object value, FetchOptions options) {
      File file = (File)value;
      // With includeModified, a rewritten file gets a new key, such as /a/b.png:1234. A missing
      // file yields ':0', since lastModified() returns 0.
      return this.includeModified?file.getPath() + ':' + file.lastModified():file.getPath();
   }
}
