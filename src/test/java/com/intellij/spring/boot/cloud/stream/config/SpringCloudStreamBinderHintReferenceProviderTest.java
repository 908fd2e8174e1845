/*
 * Checks the output of BinderHints by pointing System.out at a buffer while main runs on a
 * testdata properties file, then comparing the printed lines exactly, including the newlines.
 */
package com.intellij.spring.boot.cloud.stream.config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SpringCloudStreamBinderHintReferenceProviderTest {
  private static final String PREFIX = "spring.cloud.stream.";

  private static String hints(String path) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out));
    BinderHints.main(new String[] {path});
    System.setOut(stdout);
    return out.toString();
  }

  @Test
  public void springBindersOfMainSources() {
    assertEquals(PREFIX + "bindings.o.binder=kafka -> kafka in spring.binders; offers [rabbit, kafka]\n"
      + PREFIX + "default-binder=ghost -> unresolved; offers [rabbit, kafka]\n", hints("testdata/module/src/main/resources/application.properties"));
    assertEquals("", hints("testdata/no-module.properties"));
  }

  @Test
  public void sameFileFirstThenTestSources() {
    // Under test resources, the binding resolves to a binder declared in the same file,
    // default-binder resolves to an entry in spring.binders, and only local2 is offered.
    assertEquals(PREFIX + "bindings.o.binder=local2 -> " + PREFIX + "binders.local2.type in application.properties; offers [local2]\n"
      + PREFIX + "default-binder=local -> local in spring.binders; offers [local2]\n", hints("testdata/module/src/test/resources/application.properties"));
  }
}
