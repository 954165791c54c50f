/*
 * Repeats its body once for each page number in the current window and exposes each number and its
 * link as the page attributes "pageNum" and "pageUrl". doStartTag resets the counters, doInitBody
 * finds the window start, and each doAfterBody moves to the next number until maxNum numbers or
 * the last page are reached. All passes collect in the body buffer, which is written out once at
 * the end. It needs "maxNum" and "sumpages" to be set first, as ListControlTag does.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;
import com.solvitor.util.HTMLEncoder;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 列表页面标签,用于生成页码.
 */
public class ListPageTag extends TagBase {
  private HttpServletRequest request;
  private Hashtable paramTable =null;
  private int maxNum ;
  private int sum_page=1;
  private int page_num=1;//实际页数是根据现在页数与页容量计算出来
  private boolean finished =false;
  private int pcount=1;//计数器.

  public void doInitBody() throws JspException {
  	request = (HttpServletRequest) pageContext.getRequest();
	paramTable =new Hashtable();
	Enumeration paraNames=request.getParameterNames();
	while(paraNames.hasMoreElements())
	{
	String pName=(String)paraNames.nextElement();
	String pValue=request.getParameter(pName);
		paramTable.put(pName,pValue);
	}
	maxNum =Integer.parseInt((String)pageContext.getAttribute("maxNum"));

	String scount =request.getParameter("_pagecount");

	try{page_num=Integer.parseInt(scount);}
	catch(NumberFormatException e){page_num=1;}
	// Rounds down to the first page of the window: with maxNum 5, page 7 becomes 6/5*5+1 = 6.
	page_num=(page_num-1)/maxNum*maxNum+1;
	sum_page=Integer.parseInt((String)pageContext.getAttribute("sumpages"));

	//设置本页的url.
    paramTable.put("_pagecount",page_num+"");
    pageContext.setAttribute("pageUrl",request.getRequestURI()+HTMLEncoder.encodeUrlParameters(paramTable));
    pageContext.setAttribute("pageNum",page_num+"");
  }



  public int doStartTag() throws JspException {
    pcount=1;
    page_num=1;
    return EVAL_BODY_BUFFERED;//呼叫tag body.
  }



  public int doAfterBody() throws JspException {


    pcount++;
    page_num++;

    // With a window start of 6, maxNum 5 and 8 pages, the passes show 6, 7 and 8, and the loop
    // stops when page_num reaches 9.
    if ((pcount<=maxNum) && page_num<=sum_page){
    //如果是前maxNum页,就让paramTable[_pagecount]增加,写入body.

          paramTable.put("_pagecount",page_num+"");
          pageContext.setAttribute("pageUrl",request.getRequestURI()+HTMLEncoder.encodeUrlParameters(paramTable));
    	  pageContext.setAttribute("pageNum",page_num+"");
          return  EVAL_BODY_BUFFERED ;
          }
    else{
    //如果不是前maxNum页,就终止循环,不再写body.

    try {
        bodyOut.writeOut(bodyOut.getEnclosingWriter());
        }
         catch (Exception e){throw new JspTagException(e.toString());}

         return SKIP_BODY;
    }

  }

  public int doEndTag() throws JspException {
  	return EVAL_PAGE;
  }
}
