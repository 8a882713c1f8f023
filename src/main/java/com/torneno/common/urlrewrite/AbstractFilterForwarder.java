/*
 * Base for custom URL rewrite rules: for each request the rewriter calls matches, which hands the
 * URI to the subclass's isValidUri check and, only when that passes, to doCustomRedirect with the
 * User-Agent header. A null result tells the rewriter this rule does not apply.
 */
package com.torneno.common.urlrewrite;

import com.torneno.services.ServiceContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suite.cfg.SuiteConfiguration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.tuckey.web.filters.urlrewrite.extend.RewriteMatch;
import org.tuckey.web.filters.urlrewrite.extend.RewriteRule;

public abstract class AbstractFilterForwarder extends RewriteRule {

  /**
   * Built once when the class loads, so a failure here makes class loading fail.
   */
  protected static final SuiteConfiguration SUITE_CONFIGURATION = (SuiteConfiguration) ConfigurationFactory.getConfiguration(SuiteConfiguration.class);

  protected abstract String getForwardUrl();

  protected abstract boolean isValidUri(String requestUri);

  protected abstract RewriteMatch doCustomRedirect(String requestUri, String userAgent);

  @Override
  public RewriteMatch matches(HttpServletRequest request, HttpServletResponse response) {
    String requestUri = request.getRequestURI();
    return isValidUri(requestUri) ? doCustomRedirect(requestUri, request.getHeader("User-Agent")) : null;
  }

  protected ServiceContext getServiceContext(HttpServletRequest request) {
    return new ServiceContext(request.getRemoteUser());
  }
}
