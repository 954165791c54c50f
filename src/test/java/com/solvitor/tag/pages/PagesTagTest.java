/*
 * Starts one embedded Jetty server for the class, fetches JSP pages over HTTP and checks their
 * paging links with regular expressions. The static server is started before all tests, read by
 * get for its bound port, and stopped after them; link, pageCount and pageLinks pull hrefs and
 * page numbers out of a response body.
 */
package com.solvitor.tag.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the tags through Jetty and Jasper by requesting the example page index.jsp.
 */
public class PagesTagTest {
  private static Server server;

  @BeforeClass
  public static void start() throws Exception {
    // Port 0 lets the operating system pick a free port; get later reads the port actually bound
    // from the first connector.
    server = new Server(0);
    // Annotation scanning is inserted ahead of jetty-web.xml processing so that
    // ServletContainerInitializers, which Jetty's JSP support uses to set up Jasper, are run.
    Configuration.ClassList.setServerDefault(server)
        .addBefore(JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
    WebAppContext context = new WebAppContext();
    context.setContextPath("/");
    // Paths are looked up in both directories in order, so a file in src/main/webapp wins over one
    // with the same path in src/test/webapp.
    context.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", "src/test/webapp"}));
    server.setHandler(context);
    server.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  private static String get(String path) throws Exception {
    int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    try (InputStream in = new URL("http://localhost:" + port + path).openStream()) {
      // The \A delimiter makes next return the whole body as one token; an empty body would throw
      // NoSuchElementException instead of giving an empty string.
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
  }

  private static String page(String query) throws Exception {
    return get("/index.jsp?" + query);
  }

  /** The href of the link with this text, or null when the page has none. */
  private static String link(String body, String text) {
    // Quoting makes texts such as prev 5 match literally; only an anchor whose sole attribute is
    // href matches, and the first one found wins.
    Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(body);
    return m.find() ? m.group(1) : null;
  }

  private static String pageCount(String href) {
    // Matches the parameter after either ? or &, so it is found in any position; a missing
    // parameter fails the test with the href as message.
    Matcher m = Pattern.compile("[?&]_pagecount=([^&]*)").matcher(href);
    assertTrue(href, m.find());
    return m.group(1);
  }

  private static List<String> pageLinks(String body) {
    List<String> pages = new ArrayList<String>();
    Matcher m = Pattern.compile("<a href=\"([^\"]*)\">(\\d+)</a>").matcher(body);
    while (m.find()) {
      // Each numbered link must point at the page its text names, for example text 7 needs
      // _pagecount=7.
      assertEquals(m.group(2), pageCount(m.group(1)));
      pages.add(m.group(2));
    }
    return pages;
  }

  @Test
  public void firstPageShowsOnlyOnPageOne() throws Exception {
    assertTrue(page("").contains("[first]"));
    assertFalse(page("_pagecount=7").contains("[first]"));
  }

  @Test
  public void lastPageShowsOnlyOnTheLastPage() throws Exception {
    assertTrue(page("_pagecount=12&sumpages=12").contains("[last]"));
    assertFalse(page("_pagecount=7").contains("[last]"));
  }

  @Test
  public void prevPageShowsWhenHasprevIsTrue() throws Exception {
    assertTrue(page("_pagecount=7").contains("[prev]"));
    assertFalse(page("").contains("[prev]"));
  }

  @Test
  public void nextPageShowsWhenHasnextIsTrueInAnyCase() throws Exception {
    assertTrue(page("_pagecount=7").contains("[next]"));
    assertFalse(page("_pagecount=12").contains("[next]"));
    assertTrue(get("/flags.jsp?hasnext=TRUE").contains("[next]"));
    assertFalse(get("/flags.jsp?hasnext=yes").contains("[next]"));
  }

  @Test
  public void listControlExposesMaxNum() throws Exception {
    assertTrue(page("_pagecount=7").contains("max=5"));
    // Clamping to a short list must not shrink the window of a reused handler.
    assertTrue(get("/reuse.jsp").contains("max=5"));
  }

  @Test
  public void listPageLinksEachPageOfTheWindow() throws Exception {
    // Page 7 lies in the second window of five, pages 6 to 10.
    assertEquals(Arrays.asList("6", "7", "8", "9", "10"), pageLinks(page("_pagecount=7")));
  }

  @Test
  public void listPrevPageLinksToTheLastPageOfThePreviousWindow() throws Exception {
    assertEquals("5", pageCount(link(page("_pagecount=7"), "prev 5")));
  }

  @Test
  public void listNextPageLinksToTheFirstPageOfTheNextWindow() throws Exception {
    assertEquals("11", pageCount(link(page("_pagecount=7"), "next 5")));
  }

  @Test
  public void windowsStopAtTheFirstAndLastPage() throws Exception {
    // On page 12 of 12 the window 11 to 15 is cut off at 12, and there is no later window to link
    // to.
    String last = page("_pagecount=12&sumpages=12");
    assertEquals(Arrays.asList("11", "12"), pageLinks(last));
    assertEquals("10", pageCount(link(last, "prev 5")));
    assertNull(link(last, "next 5"));

    // maxNum is clamped to sumpages, leaving one window and nothing to page to.
    String few = page("sumpages=3");
    assertTrue(few.contains("max=3"));
    assertEquals(Arrays.asList("1", "2", "3"), pageLinks(few));
    assertNull(link(few, "prev 5"));
    assertNull(link(few, "next 5"));
  }

  @Test
  public void linksKeepTheRequestParametersAndReplacePagecount() throws Exception {
    String body = page("_pagecount=7&sumpages=12&q=a%20b");
    Matcher m = Pattern.compile("<a href=\"([^\"]*)\">").matcher(body);
    int links = 0;
    while (m.find()) {
      String href = m.group(1);
      assertTrue(href, href.startsWith("/index.jsp?"));
      assertTrue(href, href.contains("q=a+b"));
      assertTrue(href, href.contains("sumpages=12"));
      // Equal first and last positions mean _pagecount occurs at most once, so the current value
      // was replaced rather than appended.
      assertEquals(href, href.indexOf("_pagecount="), href.lastIndexOf("_pagecount="));
      links++;
    }
    assertEquals(7, links);
  }

  @Test
  public void nonNumericPagecountCountsAsPageOne() throws Exception {
    String body = page("_pagecount=abc");
    // The value abc falls back to page 1, so the window is 1 to 5 and next 5 goes to 6.
    assertEquals(Arrays.asList("1", "2", "3", "4", "5"), pageLinks(body));
    assertEquals("6", pageCount(link(body, "next 5")));
  }
}
