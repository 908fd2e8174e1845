// Host stand-in.
package com.intellij.microservices.jvm.config;

import com.intellij.openapi.module.Module;

public class MetaConfigKeyManager {
  public interface ConfigKeyNameBinder {
    MetaConfigKey bindsToKeyProperty(MetaConfigKey key, String property, String keyText);
  }
  public ConfigKeyNameBinder getConfigKeyNameBinder(Module module) {
    return (key, property, keyText) -> keyText.matches(key.getName().replace(".", "\\.") + "\\.[^.]+\\." + property) ? key : null;
  }
}
