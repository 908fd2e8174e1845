// Host stand-in.
package com.intellij.spring.boot.application.metadata;

import com.intellij.microservices.jvm.config.MetaConfigKeyManager;

public class SpringBootApplicationMetaConfigKeyManager {
  public static MetaConfigKeyManager getInstance() { return new MetaConfigKeyManager(); }
}
