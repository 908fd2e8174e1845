// Host stand-in.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

public class PsiTreeUtil {
  /**
   * Unlike the platform method, a null element throws here instead of giving null, and the search
   * does not stop when it reaches a file.
   */
  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> type) {
    PsiElement parent = element.getParent();
    return parent == null || type.isInstance(parent) ? type.cast(parent) : getParentOfType(parent, type);
  }
}
