/*
 * Gives Spring Boot configuration values references to Spring Cloud Stream binder names, for both
 * resolution and completion. canProcess accepts a value under any known config key, except that
 * under the bindings key it requires the key text to bind to a binding's binder property. Each
 * reference first searches the enclosing properties file for keys under the binders prefix. If
 * that finds nothing, it asks SpringCloudStreamSpiManager for the values it reports, in test or
 * main scope depending on where the file lies. Completion variants follow the same order: binder
 * names declared in the file when there are any, otherwise the SPI-reported properties.
 */
package com.intellij.spring.boot.cloud.stream.config;

import com.intellij.lang.properties.IProperty;
import com.intellij.lang.properties.psi.impl.PropertiesFileImpl;
import com.intellij.lang.properties.psi.impl.PropertyImpl;
import com.intellij.microservices.jvm.config.MetaConfigKey;
import com.intellij.microservices.jvm.config.MetaConfigKeyManager;
import com.intellij.microservices.jvm.config.hints.HintReferenceBase;
import com.intellij.microservices.jvm.config.hints.HintReferenceProviderBase;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.spring.boot.application.config.SpringBootHintReferencesProvider;
import com.intellij.spring.boot.application.config.hints.SpringBootCustomHintReferenceProvider;
import com.intellij.spring.boot.application.metadata.SpringBootApplicationMetaConfigKeyManager;
import com.intellij.spring.boot.cloud.stream.spi.SpringCloudStreamSpiManager;
import com.intellij.util.ArrayUtil;
import com.intellij.util.ArrayUtilRt;
import com.intellij.util.PairProcessor;
import com.intellij.util.ProcessingContext;
import com.intellij.util.containers.ContainerUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SpringCloudStreamBinderHintReferenceProvider extends HintReferenceProviderBase implements SpringBootCustomHintReferenceProvider {
  private static final String ID = "springCloudStreamBinder";
  private static final String BINDINGS_KEY = "spring.cloud.stream.bindings";
  /**
   * The trailing dot lets callers take the prefix off and read the binder name as the next
   * segment: "spring.cloud.stream.binders.kafka1.type" leaves "kafka1.type".
   */
  private static final String SPRING_CLOUD_STREAM_BINDERS_KEY = "spring.cloud.stream.binders.";
  private static final String BINDER_PROPERTY = "binder";

  @Override
  public @NotNull String getId() {
    return ID;
  }

  @Override
  protected boolean canProcess(@NotNull PsiElement element,
                               @NotNull List<TextRange> textRanges,
                               @NotNull ProcessingContext context) {
    Module module = ModuleUtilCore.findModuleForPsiElement(element);
    // Values outside any module get no references at all.
    if (module == null) return false;

    MetaConfigKey metaConfigKey = context.get(SpringBootHintReferencesProvider.HINT_REFERENCES_CONFIG_KEY);
    if (metaConfigKey == null) return false;

    // for bindings, only the "binder" property of a binding refers to a binder
    if (metaConfigKey.getName().equals(BINDINGS_KEY)) {
      String key = context.get(SpringBootHintReferencesProvider.HINT_REFERENCES_CONFIG_KEY_TEXT);
      if (key == null) return false;

      MetaConfigKeyManager.ConfigKeyNameBinder keyNameBinder =
        SpringBootApplicationMetaConfigKeyManager.getInstance().getConfigKeyNameBinder(module);

      // A null result means the key text does not address the binder property, so other properties
      // of a binding are left without binder references.
      MetaConfigKey binderKey = keyNameBinder.bindsToKeyProperty(metaConfigKey, BINDER_PROPERTY, key);
      if (binderKey == null) return false;
    }
    // Any key other than the bindings map that reaches this point is accepted, since the hint
    // already tied it to this provider.
    return true;
  }

  @Override
  protected @NotNull PsiReference createReference(PsiElement element, TextRange textRange, ProcessingContext context) {
    return new BinderHintReference(element, textRange);
  }

  private static class BinderHintReference extends HintReferenceBase {
    BinderHintReference(@NotNull PsiElement element, TextRange rangeInElement) {
      super(element, rangeInElement);
    }

    @Override
    protected @Nullable PsiElement doResolve() {
      PsiElement element = getElement();
      Module module = ModuleUtilCore.findModuleForPsiElement(element);
      if (module == null) return null;

      String value = getValue();
      // A binder declared in the same file is checked first, so it wins over an SPI-reported value
      // with the same name.
      PsiElement resolved = resolveBinderInProperties(value, element);
      if (resolved != null) return resolved;
      return resolveInBindersConfig(value, module, element);
    }

    private static @Nullable PsiElement resolveBinderInProperties(String value, PsiElement element) {
      // Only .properties PSI has this parent; in any other file format this returns null and
      // resolution goes straight to the SPI lookup.
      PropertiesFileImpl propertiesFile = PsiTreeUtil.getParentOfType(element, PropertiesFileImpl.class);
      if (propertiesFile == null) return null;

      IProperty property = ContainerUtil.find(propertiesFile.getProperties(), p -> {
        String key = p.getKey();
        // The first property in file order of the binder that the value names is the target.
        return key != null && key.startsWith(SPRING_CLOUD_STREAM_BINDERS_KEY + value + ".");
      });

      return property != null ? property.getPsiElement() : null;
    }

    private static @Nullable PsiElement resolveInBindersConfig(String value, Module module, PsiElement element) {
      Ref<PsiElement> result = new Ref<>();
      // The key must equal the value exactly, and the property must be a PropertyImpl so that it
      // can serve as a PSI target. Returning false stops processing at the first such match, and
      // result stays null if nothing matches.
      PairProcessor<IProperty, PsiClass> processor = (property, psiClass) -> {
        if (value.equals(property.getKey()) && property instanceof PropertyImpl) {
          result.set((PropertyImpl)property);
          return false;
        }
        return true;
      };
      // The scope flag decides whether test-source definitions are considered, so a test resource
      // file can see test-only binders.
      SpringCloudStreamSpiManager.getInstance().processClassesListValues(module, isInTestScope(module, element), processor);
      return result.get();
    }


    @Override
    public @NotNull Object @NotNull [] getHintVariants() {
      PsiElement element = getElement();
      Module module = ModuleUtilCore.findModuleForPsiElement(element);
      if (module == null) return ArrayUtilRt.EMPTY_OBJECT_ARRAY;

      Object[] propertyFilesVariants = getBindersFromProperties(element);
      // Both null (not a properties file) and an empty array (no binders declared there) fall
      // through to the SPI-reported values.
      if (propertyFilesVariants != null && propertyFilesVariants.length > 0) return propertyFilesVariants;

      return getBindersFromConfig(module, element);
    }

    private static @NotNull Object @Nullable [] getBindersFromProperties(PsiElement element) {
      PropertiesFileImpl propertiesFile = PsiTreeUtil.getParentOfType(element, PropertiesFileImpl.class);
      if (propertiesFile == null) return null;

      return ContainerUtil.mapNotNull(propertiesFile.getProperties(), p -> {
        String key = p.getKey();
        if (key != null && key.startsWith(SPRING_CLOUD_STREAM_BINDERS_KEY)) {
          // For "spring.cloud.stream.binders.kafka1.environment.x" the suffix is
          // "kafka1.environment.x", and the text before its first dot, "kafka1", becomes the
          // variant.
          String binderSuffix = StringUtil.substringAfter(key, SPRING_CLOUD_STREAM_BINDERS_KEY);
          if (binderSuffix != null) {
            return StringUtil.substringBefore(binderSuffix, ".");
          }
        }
        return null;
      }).stream().distinct().toArray();
    }

    private static @NotNull Object @NotNull [] getBindersFromConfig(Module module, PsiElement element) {
      // The variants are the IProperty objects themselves rather than strings. The LinkedHashSet
      // keeps the processor's order and drops repeats, and every property is added because the
      // processor never stops early.
      Set<Object> result = new LinkedHashSet<>();
      PairProcessor<IProperty, PsiClass> processor = (property, psiClass) -> {
        result.add(property);
        return true;
      };
      SpringCloudStreamSpiManager.getInstance().processClassesListValues(module, isInTestScope(module, element), processor);
      return ArrayUtil.toObjectArray(result);
    }

    private static boolean isInTestScope(Module module, PsiElement element) {
      PsiFile psiFile = element.getContainingFile();
      // A missing file or virtual file, as with in-memory PSI, is treated as main scope.
      if (psiFile == null) return false;
      VirtualFile virtualFile = psiFile.getVirtualFile();
      if (virtualFile == null) return false;
      return ModuleRootManager.getInstance(module).getFileIndex().isInTestSourceContent(virtualFile);
    }
  }
}
