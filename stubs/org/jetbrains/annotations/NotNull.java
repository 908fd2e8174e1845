// Host stand-in.
package org.jetbrains.annotations;

/**
 * Type-use only; JetBrains' annotation also targets declarations.
 */
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)
public @interface NotNull {}
