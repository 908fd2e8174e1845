// Host stand-in.
package com.intellij.microservices.jvm.config;

public interface MetaConfigKey {
  String getName();
}
