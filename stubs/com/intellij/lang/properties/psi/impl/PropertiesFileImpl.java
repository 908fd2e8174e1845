// Host stand-in.
package com.intellij.lang.properties.psi.impl;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

import java.util.ArrayList;
import java.util.List;

public class PropertiesFileImpl extends PsiFile {
  private final List<PropertyImpl> properties = new ArrayList<>();

  public PropertiesFileImpl(VirtualFile file) {
    super(file);
    for (String line : getText().replaceAll("\\\\\\R\\s*", "").split("\\R")) {
      // This needs = or :, while IntelliJ also accepts a whitespace separator.
      String[] keyValue = line.strip().split("\\s*[=:]\\s*", 2);
      if (keyValue.length == 2 && !keyValue[0].matches("[#!].*")) properties.add(new PropertyImpl(keyValue[0], keyValue[1], this));
    }
  }

  public List<PropertyImpl> getProperties() { return properties; }
}
