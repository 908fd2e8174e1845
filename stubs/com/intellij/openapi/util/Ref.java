// Host stand-in.
package com.intellij.openapi.util;

import java.util.concurrent.atomic.AtomicReference;

public class Ref<T> extends AtomicReference<T> {}
