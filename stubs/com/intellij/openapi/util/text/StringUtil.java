// Host stand-in.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static String substringAfter(String text, String separator) { int index = text.indexOf(separator); return index < 0 ? null : text.substring(index + separator.length()); }
  public static String substringBefore(String text, String separator) { int index = text.indexOf(separator); return index < 0 ? null : text.substring(0, index); }
}
