/*
 * Shows its buffered body only on the last page, by comparing the page attributes "pageno" and
 * "sumpages"; if either is missing, nothing is written.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 这是一个显示定位标签。
 *
 * 用于确定当前页是否为最后一页
 * 如果是，输出其中的标签体。
 */
public class LastPageTag extends TagBase {

  public int doStartTag() throws JspException {
      return EVAL_BODY_BUFFERED;
      }

  public int doAfterBody() throws JspException {
    String num =(String) pageContext.getAttribute("pageno");
    String sum =(String)pageContext.getAttribute("sumpages");
	if(num!=null && sum!=null) {
		// This is a plain text comparison, so both values must use one format: "3" matches "3" but
		// not "03".
		if(num.equals(sum)){
            //如果是最后一页，就输出，否则不输出.
            try {
              bodyOut.writeOut(bodyOut.getEnclosingWriter());
            }
            catch (Exception e){throw new JspTagException(e.toString());}
		}
	}

    return SKIP_BODY;
  }

}
