// Host stand-in.
package com.intellij.psi;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.roots.ModuleRootManager;

public class JavaPsiFacade {
  /**
   * File-name match only; IntelliJ searches its class index.
   */
  public static PsiClass findClass(String qualifiedName, Module module, boolean includeTests) {
    String path = qualifiedName.replace('.', '/') + ".java";
    return ModuleRootManager.getInstance(module).getSourceRoots(includeTests).stream()
      .anyMatch(root -> root.findFileByRelativePath(path) != null) ? new PsiClass(qualifiedName) : null;
  }
}
