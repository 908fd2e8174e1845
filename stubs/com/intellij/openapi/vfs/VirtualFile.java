// Host stand-in.
package com.intellij.openapi.vfs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record VirtualFile(Path path) {
  public String getName() { return path.getFileName().toString(); }
  public VirtualFile findFileByRelativePath(String relativePath) { Path file = path.resolve(relativePath); return Files.exists(file) ? new VirtualFile(file) : null; }
  public String getText() { try { return Files.readString(path); } catch (IOException e) { throw new UncheckedIOException(e); } }
}
