// Host stand-in.
package com.intellij.psi;

public class PsiElement {
  private final String text;
  private final PsiElement parent;
  public PsiElement(String text, PsiElement parent) { this.text = text; this.parent = parent; }
  public String getText() { return text; }
  public PsiElement getParent() { return parent; }
  public PsiFile getContainingFile() { return this instanceof PsiFile file ? file : parent == null ? null : parent.getContainingFile(); }
}
