// Host stand-in.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;
import java.util.stream.Stream;

public record ModuleRootManager(Module module) {
  public static ModuleRootManager getInstance(Module module) { return new ModuleRootManager(module); }
  /**
   * Fixed four folders, existing or not, unlike IntelliJ's configured source roots.
   */
  public List<VirtualFile> getSourceRoots(boolean includingTests) {
    return Stream.of("main/java", "main/resources", "test/java", "test/resources").limit(includingTests ? 4 : 2)
      .map(root -> new VirtualFile(module.path().resolve("src/" + root))).toList();
  }
  public ModuleRootManager getFileIndex() { return this; }
  public boolean isInTestSourceContent(VirtualFile file) { return file.path().startsWith(module.path().resolve("src/test")); }
}
