// Host stand-in.
package com.intellij.lang.properties;

import com.intellij.psi.PsiElement;

public interface IProperty {
  String getKey();
  String getValue();
  PsiElement getPsiElement();
}
