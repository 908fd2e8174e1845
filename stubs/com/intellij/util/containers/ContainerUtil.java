// Host stand-in.
package com.intellij.util.containers;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class ContainerUtil {
  public static <T> T find(List<T> list, Predicate<T> condition) { return list.stream().filter(condition).findFirst().orElse(null); }
  public static <T, R> List<R> mapNotNull(List<T> list, Function<T, R> mapping) { return list.stream().map(mapping).filter(Objects::nonNull).toList(); }
}
