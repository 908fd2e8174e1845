// Host stand-in.
package com.intellij.util;

import java.util.HashMap;

public class ProcessingContext extends HashMap<String, Object> {
  public <T> T get(String key) { return (T)super.get(key); }
}
