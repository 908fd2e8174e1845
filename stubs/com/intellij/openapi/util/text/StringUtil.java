// Host stand-in.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static String substringAfter(String text, String separator) { return text.contains(separator) ? text.substring(text.indexOf(separator) + separator.length()) : null; }
  public static String substringBefore(String text, String separator) { return text.contains(separator) ? text.substring(0, text.indexOf(separator)) : null; }
}
