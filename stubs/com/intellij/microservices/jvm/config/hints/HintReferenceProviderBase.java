// Host stand-in.
package com.intellij.microservices.jvm.config.hints;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.util.ProcessingContext;

import java.util.List;

public abstract class HintReferenceProviderBase {
  public List<PsiReference> getReferences(PsiElement element, List<TextRange> textRanges, ProcessingContext context) {
    return canProcess(element, textRanges, context) ? textRanges.stream().map(range -> createReference(element, range, context)).toList() : List.of();
  }
  protected abstract boolean canProcess(PsiElement element, List<TextRange> textRanges, ProcessingContext context);
  protected abstract PsiReference createReference(PsiElement element, TextRange textRange, ProcessingContext context);
}
