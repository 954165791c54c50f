<%-- Test page: takes hasnext straight from the request, so its case can be chosen. --%>
<%@ taglib uri="/WEB-INF/pages.tld" prefix="pages" %>
<% pageContext.setAttribute("hasnext", request.getParameter("hasnext")); %>
<pages:nextPage>[next]</pages:nextPage>
