// Host stand-in.
package com.intellij.psi;

public class PsiClass extends PsiElement {
  public PsiClass(String qualifiedName) { super(qualifiedName, null); }
}
