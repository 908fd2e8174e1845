// Host stand-in.
package com.intellij.spring.boot.application.config;

public class SpringBootHintReferencesProvider {
  public static final String HINT_REFERENCES_CONFIG_KEY = "configKey";
  public static final String HINT_REFERENCES_CONFIG_KEY_TEXT = "configKeyText";
}
