<%-- Test page: uses one ListControlTag for two requests' worth of pages, as a container may reuse
     a pooled handler without setting maxNum again when its value is unchanged. --%>
<%@ page import="com.solvitor.tag.pages.ListControlTag" %>
<% ListControlTag tag = new ListControlTag();
   tag.setPageContext(pageContext);
   tag.setMaxNum(5);
   pageContext.setAttribute("sumpages", "3");
   tag.doInitBody();
   pageContext.setAttribute("sumpages", "12");
   tag.doInitBody(); %>
max=<%= pageContext.getAttribute("maxNum") %>
