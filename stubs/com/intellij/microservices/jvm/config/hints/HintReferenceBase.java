// Host stand-in.
package com.intellij.microservices.jvm.config.hints;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;

public abstract class HintReferenceBase implements PsiReference {
  private final PsiElement element;
  private final TextRange range;
  protected HintReferenceBase(PsiElement element, TextRange range) { this.element = element; this.range = range; }
  public PsiElement getElement() { return element; }
  public String getValue() { return range.substring(element.getText()); }
  public PsiElement resolve() { return doResolve(); }
  public Object[] getVariants() { return getHintVariants(); }
  protected abstract PsiElement doResolve();
  public abstract Object[] getHintVariants();
}
