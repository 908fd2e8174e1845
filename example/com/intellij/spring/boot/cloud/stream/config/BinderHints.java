/*
 * Runs the binder hint provider over the properties file named by the first argument, and prints
 * one line for each reference the provider returns. Each key is matched to the provider's id
 * through HINT_PROVIDER_IDS. Each matching key gets a ProcessingContext that holds the metadata
 * key name and the full key text, plus one range covering the whole value.
 */
package com.intellij.spring.boot.cloud.stream.config;

import com.intellij.lang.properties.psi.impl.PropertiesFileImpl;
import com.intellij.lang.properties.psi.impl.PropertyImpl;
import com.intellij.microservices.jvm.config.MetaConfigKey;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiReference;
import com.intellij.spring.boot.application.config.SpringBootHintReferencesProvider;
import com.intellij.util.ProcessingContext;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public class BinderHints {
  private static final String BINDINGS_KEY = "spring.cloud.stream.bindings";
  // the host's metadata
  private static final Map<String, String> HINT_PROVIDER_IDS =
    Map.of(BINDINGS_KEY, "springCloudStreamBinder", "spring.cloud.stream.default-binder", "springCloudStreamBinder");

  public static void main(String[] args) {
    SpringCloudStreamBinderHintReferenceProvider provider = new SpringCloudStreamBinderHintReferenceProvider();
    for (PropertyImpl property : new PropertiesFileImpl(new VirtualFile(Path.of(args[0]).toAbsolutePath())).getProperties()) {
      String key = property.getKey();
      // Per-binding keys fold to the prefix: spring.cloud.stream.bindings.o.binder looks up
      // BINDINGS_KEY, while spring.cloud.stream.default-binder looks up itself. Any other key gets
      // null from the map, fails the equals check below and is skipped.
      String name = key.startsWith(BINDINGS_KEY + ".") ? BINDINGS_KEY : key;
      if (!provider.getId().equals(HINT_PROVIDER_IDS.get(name))) continue;
      ProcessingContext context = new ProcessingContext();
      context.put(SpringBootHintReferencesProvider.HINT_REFERENCES_CONFIG_KEY, (MetaConfigKey)() -> name);
      context.put(SpringBootHintReferencesProvider.HINT_REFERENCES_CONFIG_KEY_TEXT, key);
      List<TextRange> ranges = List.of(new TextRange(0, property.getValue().length()));
      for (PsiReference reference : provider.getReferences(property.getValueElement(), ranges, context)) {
        // A printed line looks like "spring.cloud.stream.default-binder=ghost -> unresolved;
        // offers [rabbit, kafka]". A resolved property shows its key and the name of its file.
        String target = reference.resolve() instanceof PropertyImpl p ? p.getKey() + " in " + p.getContainingFile().getVirtualFile().getName() : "unresolved";
        List<Object> offers = List.of(reference.getVariants()).stream().map(v -> v instanceof PropertyImpl p ? p.getKey() : v).toList();
        System.out.println(property.getText() + " -> " + target + "; offers " + offers);
      }
    }
  }
}
