// Host stand-in.
package com.intellij.util;

public interface PairProcessor<A, B> {
  boolean process(A first, B second);
}
