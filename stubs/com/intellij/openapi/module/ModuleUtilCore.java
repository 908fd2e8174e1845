// Host stand-in.
package com.intellij.openapi.module;

import com.intellij.psi.PsiElement;

import java.nio.file.Path;

public class ModuleUtilCore {
  /**
   * The module here is the folder above src, not IntelliJ's index.
   */
  public static Module findModuleForPsiElement(PsiElement element) {
    Path path = element.getContainingFile() == null ? null : element.getContainingFile().getVirtualFile().path();
    while (path != null && !path.endsWith("src")) path = path.getParent();
    return path == null ? null : new Module(path.getParent());
  }
}
