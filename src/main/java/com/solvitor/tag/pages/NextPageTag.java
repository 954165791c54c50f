/*
 * Shows its buffered body only when the page attribute "hasnext" is "true" in any letter case; a
 * missing attribute or any other value discards the body.
 */
package com.solvitor.tag.pages;

import com.solvitor.tag.TagBase;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * 这个标签用于在相应情况下产生“下一页”并提供连接。
 *
 * 它读取本页变量hasnext，
 * 如果为true，就输出标签体。
 */
public class NextPageTag extends TagBase {

  public int doStartTag() throws JspException {
      return EVAL_BODY_BUFFERED;
      }

  public int doAfterBody() throws JspException {
    // The value must be stored as a String, or this cast fails.
    String next=(String)pageContext.getAttribute("hasnext");
    if(next!=null && next.equalsIgnoreCase("true"))
    {
    try {
        bodyOut.writeOut(bodyOut.getEnclosingWriter());
        }
         catch (Exception e){throw new JspTagException(e.toString());}
    }

    return SKIP_BODY;
   }

}
