// Host stand-in.
package com.intellij.openapi.util;

/**
 * Unlike the platform TextRange, this stub does not check the offsets when it is built, so a
 * negative or reversed range only fails later, in substring.
 */
public record TextRange(int start, int end) {
  public String substring(String text) { return text.substring(start, end); }
}
