// Host stand-in.
package com.intellij.openapi.module;

import java.nio.file.Path;

public record Module(Path path) {}
