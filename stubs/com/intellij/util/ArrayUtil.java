// Host stand-in.
package com.intellij.util;

import java.util.Collection;

public class ArrayUtil {
  public static Object[] toObjectArray(Collection<?> collection) { return collection.toArray(); }
}
