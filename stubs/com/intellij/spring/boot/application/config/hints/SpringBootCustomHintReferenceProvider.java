// Host stand-in.
package com.intellij.spring.boot.application.config.hints;

public interface SpringBootCustomHintReferenceProvider {
  String getId();
}
