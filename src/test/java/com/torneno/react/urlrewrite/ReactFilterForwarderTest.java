/*
 * Runs the application's urlrewrite.xml through the rewriter against mock requests, checking
 * forwards, the module request attribute and a 403 status, with the feature switch set or cleared
 * for each test.
 */
package com.torneno.react.urlrewrite;

import static org.junit.Assert.*;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.*;
import org.tuckey.web.filters.urlrewrite.*;

public class ReactFilterForwarderTest {

  private final MockHttpServletResponse response = new MockHttpServletResponse();

  // true when a rule of urlrewrite.xml kept the request from the chain
  private boolean rewrite(MockHttpServletRequest request) throws Exception {
    // The rules are read from a path relative to the working directory on each call, so the tests
    // must run from the project root.
    Conf conf = new Conf(new MockServletContext(), new FileInputStream("src/main/webapp/WEB-INF/urlrewrite.xml"), "urlrewrite.xml", "");
    MockFilterChain chain = new MockFilterChain();
    new UrlRewriter(conf).processRequest(request, response, chain);
    // The mock chain records a request only when one is passed on, so null means a rule handled
    // it.
    return chain.getRequest() == null;
  }

  /**
   * The switch is read on every request, so clearing it keeps one test's setting out of tests that
   * expect it off.
   */
  @After
  public void clearToggle() {
    System.clearProperty("enableAppianEngineeringFeatures");
  }

  @Test
  public void forwardsEachModuleToItsEntryPageWhileToggleIsOn() throws Exception {
    System.setProperty("enableAppianEngineeringFeatures", "true");
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/suite/react/design/a");
    assertTrue(rewrite(request));
    assertEquals("/sail-client/design-index.jsp", response.getForwardedUrl());
    assertEquals("design", request.getAttribute("module"));
    // The same response is reused, so the forwarded URL checked next comes from this second
    // request.
    request = new MockHttpServletRequest("GET", "/suite/react/sites");
    assertTrue(rewrite(request));
    assertEquals("/sail-client/sites-index.jsp", response.getForwardedUrl());
    assertEquals("sites", request.getAttribute("module"));
  }

  @Test
  public void answersForbiddenWhileToggleIsOff() throws Exception {
    assertTrue(rewrite(new MockHttpServletRequest("GET", "/suite/react/design")));
    assertEquals(403, response.getStatus());
  }

  @Test
  public void leavesLookalikeUrisUntouched() throws Exception {
    System.setProperty("enableAppianEngineeringFeatures", "true");
    // Designer starts with design, yet this request must still reach the chain.
    assertFalse(rewrite(new MockHttpServletRequest("GET", "/suite/react/designer")));
  }
}
