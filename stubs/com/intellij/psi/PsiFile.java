// Host stand-in.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public class PsiFile extends PsiElement {
  private final VirtualFile virtualFile;
  public PsiFile(VirtualFile virtualFile) { super(virtualFile.getText(), null); this.virtualFile = virtualFile; }
  public VirtualFile getVirtualFile() { return virtualFile; }
}
