/*
 * Builds a new instance of the given class through its no-argument constructor on each call,
 * wrapping reflection failures in IllegalStateException.
 */
package com.torneno.suite.cfg;

public final class ConfigurationFactory {

  public static Object getConfiguration(Class<?> configurationClass) {
    try {
      return configurationClass.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
