package typenames;

import df.b_2;

import java.util.Map;

public final class TypeNamesKt {
   private static final Map<b_2<?>, String> cache = dh.a_2.a.d();

   public static final String cachedName(b_2<?> $this$cachedName) {
      String name = cache.get($this$cachedName);
      // A miss computes the name and stores it; two threads missing at once may both compute it,
      // and the last write wins.
      if (name == null) {
         name = computeName($this$cachedName);
      }

      return name;
   }

   public static final String computeName(b_2<?> $this$computeName) {
      String name = dh.a_2.a.b($this$computeName);
      cache.put($this$computeName, name);
      return name;
   }
}
