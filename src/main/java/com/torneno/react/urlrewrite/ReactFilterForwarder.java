/*
 * Supplies the shared rewrite action for the React URL forwarders. A matched request is either
 * forwarded to the subclass's entry page with a module attribute set, or refused with 403.
 * Subclasses supply the module name and forward URL, and the engineering-features toggle picks the
 * branch.
 */
package com.torneno.react.urlrewrite;

import com.torneno.common.urlrewrite.AbstractFilterForwarder;
import com.torneno.services.ServiceContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suite.cfg.FeatureToggleConfiguration;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.tuckey.web.filters.urlrewrite.extend.RewriteMatch;

public abstract class ReactFilterForwarder extends AbstractFilterForwarder {

  private static final Logger LOG = Logger.getLogger(ReactFilterForwarder.class);

  protected abstract String getModuleAttribute();

  /**
   * requestUri and userAgent are captured only for the log message. The toggle is read on each
   * execution, not when the match is built, so a configuration change applies to the next request.
   */
  protected final RewriteMatch doCustomRedirect(final String requestUri, final String userAgent) {
    return new RewriteMatch() {
      public boolean execute(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        FeatureToggleConfiguration featureToggle = (FeatureToggleConfiguration) ConfigurationFactory.getConfiguration(FeatureToggleConfiguration.class);
        if (featureToggle.enableAppianEngineeringFeatures()) {
          // Set before forward so the entry page can see which module was requested.
          request.setAttribute("module", getModuleAttribute());
          request.getRequestDispatcher(getForwardUrl())
                  .forward(request, response);
        } else {
          ServiceContext sc = ReactFilterForwarder.this.getServiceContext(request);
          // Logs the service context, URI and user agent so refused requests can be traced.
          LOG.error("Unauthorized user, " + sc + ", attempted to access " + requestUri + ".  User-Agent: " + userAgent);
          response.sendError(HttpServletResponse.SC_FORBIDDEN);
        }
        // True in both branches, so the request counts as handled whether it was forwarded or
        // refused.
        return true;
      }
    };

  }
}
