package typenames;

import kotlin.reflect.KClass;
import org.koin.mp.KoinPlatformTools;

import java.util.Map;

public final class TypeNamesKt {
   private static final Map<KClass<?>, String> cache = KoinPlatformTools.INSTANCE.safeHashMap();

   public static final String cachedName(KClass<?> $this$cachedName) {
      String name = cache.get($this$cachedName);
      // A miss computes the name and stores it; two threads missing at once may both compute it,
      // and the last write wins.
      if (name == null) {
         name = computeName($this$cachedName);
      }

      return name;
   }

   public static final String computeName(KClass<?> $this$computeName) {
      String name = KoinPlatformTools.INSTANCE.getClassName($this$computeName);
      cache.put($this$computeName, name);
      return name;
   }
}
