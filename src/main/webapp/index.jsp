<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/pages.tld" prefix="pages" %>
<%
  String pageno = request.getParameter("_pagecount");
  if (pageno == null) pageno = "1";
  String sumpages = request.getParameter("sumpages");
  if (sumpages == null) sumpages = "12";
  pageContext.setAttribute("pageno", pageno);
  pageContext.setAttribute("sumpages", sumpages);
  pageContext.setAttribute("hasprev", String.valueOf(!pageno.equals("1")));
  pageContext.setAttribute("hasnext", String.valueOf(!pageno.equals(sumpages)));
%>
<html>
<body>
<pages:firstPage>[first]</pages:firstPage>
<pages:lastPage>[last]</pages:lastPage>
<pages:prevPage>[prev]</pages:prevPage>
<pages:nextPage>[next]</pages:nextPage>
<pages:listControl maxNum="5">
<pages:listPrevPage><a href="<%= pagePrevUrl %>">prev 5</a></pages:listPrevPage>
<pages:listPage><a href="<%= pageUrl %>"><%= pageNum %></a> </pages:listPage>
<pages:listNextPage><a href="<%= pageNextUrl %>">next 5</a></pages:listNextPage>
max=<%= maxNum %>
</pages:listControl>
</body>
</html>
