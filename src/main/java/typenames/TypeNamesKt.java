/*
 * Memoizes Koin class-name lookups per KClass in a map from KoinPlatformTools' safeHashMap.
 */
package typenames;

import kotlin.reflect.KClass;
import org.koin.mp.KoinPlatformTools;

import java.util.Map;

public final class TypeNamesKt {
   private static final Map<KClass<?>, String> cache = KoinPlatformTools.INSTANCE.safeHashMap();

   public static final String cachedName(KClass<?> clazz) {
      String name = cache.get(clazz);
      if (name == null) {
         // A miss computes the name and stores it, so later calls for the same class read the map.
         name = computeName(clazz);
      }

      return name;
   }

   public static final String computeName(KClass<?> clazz) {
      String name = KoinPlatformTools.INSTANCE.getClassName(clazz);
      cache.put(clazz, name);
      return name;
   }
}
