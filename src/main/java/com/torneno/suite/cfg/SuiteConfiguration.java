/*
 * Supplies the context path from a system property, or "suite" when it is unset.
 */
package com.torneno.suite.cfg;

public class SuiteConfiguration {

  public String getContextPath() {
    return System.getProperty("suite.contextPath", "suite");
  }
}
