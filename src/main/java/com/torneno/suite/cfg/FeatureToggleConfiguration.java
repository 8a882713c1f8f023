/*
 * Reads a feature switch from a system property: true only for "true", in any letter case.
 */
package com.torneno.suite.cfg;

public class FeatureToggleConfiguration {

  public boolean enableAppianEngineeringFeatures() {
    return Boolean.getBoolean("enableAppianEngineeringFeatures");
  }
}
