/*
 * Computes links for moving between windows of page numbers, each window holding maxNum pages.
 * doInitBody copies the request parameters into a table and reads the current page from
 * "_pagecount" and the total from the "sumpages" page attribute. It then publishes maxNum,
 * pagePrevUrl, pageNextUrl, hasListPrev and hasListNext as page attributes, which ListPrevPageTag,
 * ListNextPageTag and ListPageTag read. The body is written out once, in doAfterBody.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;
import com.solvitor.util.HTMLEncoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 前后翻页控制标签.用于生成"前X页"与"后X页"按钮的URL.
 *
 * 系统变量"_pagecount"在URL中的值,一般在不指定(第一页)时为1.
 */
public class ListControlTag extends TagBase {
    //用于保存每次列出的网页数目
	int maxNum;
	//用于保存总页数
	int sumpages;

  /**
   * 设置每次列出的网页数目
   */
  public void setMaxNum(int max)
  {
  	maxNum=max;
  }

  /**
   * 设置每次列出的网页数目
   */
  public void setMaxNum(String max)throws NumberFormatException
  {
  	// A non-numeric string throws NumberFormatException to the caller and leaves the old value in
  	// place.
  	maxNum=Integer.parseInt(max);
  }

  public void doInitBody() throws JspException
  {
  	Hashtable paramTable=new Hashtable();
	HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

	Enumeration paraNames=request.getParameterNames();
	while(paraNames.hasMoreElements())
	{
	String pName=(String)paraNames.nextElement();
	String pValue=request.getParameter(pName);
		paramTable.put(pName,pValue);
	}

	  int count =1;

	  //读取请求参数-当前页数
	  try{count=Integer.parseInt(request.getParameter("_pagecount"));}
	  catch(NumberFormatException e){count=1;}
	  // "sumpages" must already be set as a numeric String attribute; if it is missing or not a
	  // number, parseInt throws.
	  sumpages =Integer.parseInt((String)pageContext.getAttribute("sumpages"));


	  // A copy of maxNum is clamped to the page count, so a reused handler keeps the configured
	  // value; it must be positive, since the window arithmetic below divides by it.
	  int maxNum=this.maxNum;
	  if(maxNum>=sumpages)//如果最大值大于总共的页数
	  {
	  	maxNum=sumpages;
	  }
	  pageContext.setAttribute("maxNum",maxNum+"");

  //创建"前X页'的url.
  //如果当前页已是第一列,就不能再前翻了,使url为"#",在jsp中判断后就可以不显示该连接.
      if(count-maxNum<1)
	  { paramTable.put("_pagecount","1");
        pageContext.setAttribute("hasListPrev","false");
		pageContext.setAttribute("pagePrevUrl","#");
      }
      else
	  { int listc=(count-1)/maxNum*maxNum ;
        paramTable.put("_pagecount",listc+"");
        pageContext.setAttribute("hasListPrev","true");
		pageContext.setAttribute("pagePrevUrl",request.getRequestURI()+HTMLEncoder.encodeUrlParameters(paramTable));
	  }

  //创建"后X页'的url.
  //如果已到头了,就不能再翻了,使url为"#".
	if(((count-1)/maxNum+1) *maxNum>=sumpages )
	{
        pageContext.setAttribute("hasListNext","false");
		pageContext.setAttribute("pageNextUrl","#");
	}
	else
	{
		// Points to the first page of the next window: with maxNum 5, count 7 and 12 pages, the
		// current window ends at 10, which is below 12, so listc is 11.
		int listc= ((count-1)/maxNum+1) *maxNum +1 ;

		paramTable.put("_pagecount",listc+"");
		pageContext.setAttribute("hasListNext","true");
		pageContext.setAttribute("pageNextUrl",
		request.getRequestURI()+HTMLEncoder.encodeUrlParameters(paramTable));
	}
  }

  public int doStartTag() throws JspException
  {
      return EVAL_BODY_BUFFERED;
  }

  public int doAfterBody() throws JspException
  {
    try
	{
		bodyOut.writeOut(bodyOut.getEnclosingWriter());
		return SKIP_BODY;
	}
	catch(IOException ex){throw new JspTagException(ex.toString());}
  }

}
