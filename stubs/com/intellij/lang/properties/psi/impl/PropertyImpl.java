// Host stand-in.
package com.intellij.lang.properties.psi.impl;

import com.intellij.lang.properties.IProperty;
import com.intellij.psi.PsiElement;

public class PropertyImpl extends PsiElement implements IProperty {
  private final String key;
  private final PsiElement valueElement;
  public PropertyImpl(String key, String value, PsiElement parent) { super(key + "=" + value, parent); this.key = key; valueElement = new PsiElement(value, this); }
  public String getKey() { return key; }
  public String getValue() { return valueElement.getText(); }
  public PsiElement getPsiElement() { return this; }
  public PsiElement getValueElement() { return valueElement; }
}
