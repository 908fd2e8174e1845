/*
 * Collects binder classes for a module. Every source root is searched for META-INF/spring.binders,
 * and each property's value there is read as a comma-separated list of class names. Each name
 * found as a class in the module is handed to the processor together with its property, in root
 * order and then file order. getInstance builds a fresh instance on each call, and no state is
 * kept between calls.
 */
package com.intellij.spring.boot.cloud.stream.spi;

import com.intellij.lang.properties.IProperty;
import com.intellij.lang.properties.psi.impl.PropertiesFileImpl;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.util.PairProcessor;

import org.jetbrains.annotations.NotNull;

/** Reads the binders that {@code META-INF/spring.binders} files list. */
public class SpringCloudStreamSpiManager {
  public static @NotNull SpringCloudStreamSpiManager getInstance() {
    return new SpringCloudStreamSpiManager();
  }

  /** Returns false as soon as the processor does, else true. */
  public boolean processClassesListValues(@NotNull Module module, boolean includeTests, @NotNull PairProcessor<IProperty, PsiClass> processor) {
    for (VirtualFile root : ModuleRootManager.getInstance(module).getSourceRoots(includeTests)) {
      VirtualFile bindersFile = root.findFileByRelativePath("META-INF/spring.binders");
      if (bindersFile == null) continue;
      for (IProperty property : new PropertiesFileImpl(bindersFile).getProperties()) {
        // The value "a.B, c.D" yields "a.B" and " c.D", and the second is trimmed below. A name
        // with no matching class is skipped without being reported.
        for (String className : property.getValue().split(",")) {
          PsiClass psiClass = JavaPsiFacade.findClass(className.trim(), module, includeTests);
          if (psiClass != null && !processor.process(property, psiClass)) return false;
        }
      }
    }
    return true;
  }
}
