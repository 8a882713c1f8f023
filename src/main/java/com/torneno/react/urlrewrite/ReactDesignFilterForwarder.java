/*
 * Sends requests for the context path's /react/design URL to the design entry page, tagging them
 * with the "design" module. Matching and the toggle-guarded forward come from
 * ReactFilterForwarder.
 */
package com.torneno.react.urlrewrite;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReactDesignFilterForwarder extends ReactFilterForwarder {
  /**
   * Built once when the class loads, from the suite's context path.
   */
  private static final String REACT_DESIGN_OBJECT_URL = "/" + SUITE_CONFIGURATION.getContextPath() + "/react/design";
  private static final String ENTRY_POINT_URL = "/sail-client/design-index.jsp";
  /**
   * Accepts the base alone, with one trailing slash, or followed by any subpath
   * (/ctx/react/design/x) but not /ctx/react/designer.
   */
  private static final String html5Pattern = "^" + REACT_DESIGN_OBJECT_URL + "(/?|/.*)$";
  private static final Pattern HTML5_URI_PATTERN = Pattern.compile(html5Pattern);

  protected boolean isValidUri(String requestUri) {
    Matcher m = HTML5_URI_PATTERN.matcher(requestUri);
    return m.matches();
  }

  @Override
  protected String getForwardUrl()
  {
    return ENTRY_POINT_URL;
  }

  protected String getBaseUrl()
  {
    return REACT_DESIGN_OBJECT_URL;
  }

  protected Pattern getHtml5Pattern()
  {
    return HTML5_URI_PATTERN;
  }

  @Override
  protected String getModuleAttribute() {
    return "design";
  }
}
